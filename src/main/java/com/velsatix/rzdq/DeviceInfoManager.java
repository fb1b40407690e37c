/*
 * Static helpers that read device and app facts through the Activity stored in mainActivity: the
 * ANDROID_ID secure setting, the package and version names, the model and OS release, and the
 * Wi-Fi MAC address. Every helper except getDeviceInfo dereferences mainActivity, so it must be
 * set before they run. LaunchTest shows their results joined into the init message sent to the
 * game.
 */
package com.velsatix.rzdq;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备与应用信息，用于初始化时上报给U3D
 */
public class DeviceInfoManager {

    /**
     * Set by MainActivity.onCreate before QuickInit; every read goes through it.
     */
    public static Activity mainActivity;

    /**
     * 设备唯一标识 (ANDROID_ID)
     */
    public static String getDeviceUdid() {
        // LaunchTest stores "a1b2c3" under ANDROID_ID and finds that value in the init message.
        return Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * {包名, 版本名}
     */
    public static String[] getPackageInfo() {
        String packageName = mainActivity.getPackageName();
        // versionName stays null if the lookup throws, so the caller still gets {packageName,
        // null}.
        String versionName = null;
        try {
            PackageInfo pi = mainActivity.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String[]{packageName, versionName};
    }

    /**
     * {机型, 系统版本}
     */
    public static String[] getDeviceInfo() {
        return new String[]{Build.MODEL, Build.VERSION.RELEASE};
    }

    /**
     * WiFi MAC地址
     */
    public static String getMacid() {
        WifiManager wifi = (WifiManager) mainActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Under Robolectric this gives 02:00:00:00:00:00, as the init message checked in
        // LaunchTest shows.
        return wifi.getConnectionInfo().getMacAddress();
    }
}
