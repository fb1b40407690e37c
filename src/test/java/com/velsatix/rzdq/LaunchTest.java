/*
 * Robolectric tests of MainActivity's start-up: the permission request and its retries, the single
 * init message sent to the game with device facts, lifecycle calls forwarded to the SDK and the
 * player, key events, and two resource helpers. launch builds and sets up the activity, then idles
 * the main looper so posted SDK answers, such as init success, have run before the assertions.
 * logs is shared with GameCallsTest, which also uses it to read SDK calls.
 */
package com.velsatix.rzdq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.quicksdk.QuickSDK;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Launch, permissions, lifecycle and the helpers the game calls. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The order matters: answer pairs these names, in this order, with the results it is given.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Message texts logged under one tag, oldest first.
     */
    static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.msg);
        return lines;
    }

    private ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void launchWithPermissionsSendsInitMessageAndRunsFunction1001() {
        // The app is created as GameApplication.
        assertTrue(app instanceof GameApplication);
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Stored before launch so the device ID in the init message is known.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        MainActivity activity = launch().get();

        // The UnityPlayer view is the first child of the content view, and the window is
        // fullscreen.
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(1, UnityPlayer.messages.size());
        // The init text traced: status 1 with 初始化完成, then the app name "Velsatix Game", the
        // ANDROID_ID a1b2c3, the package name, version 1.0, "android", the model, the OS release,
        // the MAC address, and the channel type three times, which is 0 here and 420 in
        // GameCallsTest.
        assertArrayEquals(new String[]{"QuickAndroidPlatform", U3DCallbackEvent.U3D_initCallBack,
                "1,初始化完成|Velsatix Game,a1b2c3,com.velsatix.rzdq,1.0,android," + Build.MODEL + ","
                        + Build.VERSION.RELEASE + ",02:00:00:00:00:00,0,0,0"}, UnityPlayer.messages.get(0));
        List<String> sdk = logs(QuickSDK.TAG);
        assertTrue(sdk.contains("init YOUR_PRODUCT_CODE YOUR_PRODUCT_KEY"));
        assertTrue(sdk.contains("onCreate"));
        // Function 109 is called during launch.
        assertTrue(sdk.contains("callFunction 109"));
    }

    /** The user answers the system's permission dialog; Android hands that to onRequestPermissionsResult. */
    private static void answer(MainActivity activity, int... results) {
        // Robolectric routes the permission request as an activity started for a result, and
        // receiveResult delivers the names and results to onRequestPermissionsResult. With no
        // results, the names array is empty too, which is how an interrupted request looks.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES,
                                results.length == 0 ? new String[0] : PERMISSIONS)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void missingPermissionsAreRequestedUntilGranted() {
        // With neither permission held, launch requests both with request code 1 and sends nothing
        // to the game.
        MainActivity activity = launch().get();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, first.requestedPermissions);
        assertEquals(1, first.requestCode);
        assertTrue(UnityPlayer.messages.isEmpty());

        // With a rationale to be shown for the first permission, a denial leads to a new request
        // for both permissions.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        answer(activity, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, again);
        assertArrayEquals(PERMISSIONS, again.requestedPermissions);
        assertTrue(UnityPlayer.messages.isEmpty());

        // Granting both finally sends the init message.
        answer(activity, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals(1, UnityPlayer.messages.size());
        assertEquals(U3DCallbackEvent.U3D_initCallBack, UnityPlayer.messages.get(0)[1]);
    }

    @Test
    public void initRunsWhenTheRequestIsInterruptedOrMayNotBeAskedAgain() {
        // An interrupted request, with no names and no results, still leads to init.
        answer(launch().get());
        assertEquals(U3DCallbackEvent.U3D_initCallBack, UnityPlayer.messages.get(0)[1]);

        MainActivity activity = launch().get();
        // Denied with no rationale (the default), the permissions are not asked for again: init
        // runs and no new request is started.
        answer(activity, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        assertEquals(U3DCallbackEvent.U3D_initCallBack, UnityPlayer.messages.get(0)[1]);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void lifecycleReachesSdkAndPlayerAndKeysGoToPlayer() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        ActivityController<MainActivity> controller = launch();
        // dispatchKeyEvent returns true, and the key is passed to the player as an injected event.
        assertTrue(controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(logs(UnityPlayer.TAG).get(logs(UnityPlayer.TAG).size() - 1).startsWith("injectEvent KeyEvent"));

        // Clearing the log keeps only the calls from the lifecycle sequence below.
        ShadowLog.clear();
        // The SDK logs each of the five steps, while the player logs four: stop and destroy
        // together add a single quit.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of("onPause", "onResume", "onPause", "onStop", "onDestroy"), logs(QuickSDK.TAG));
        assertEquals(List.of("pause", "resume", "pause", "quit"), logs(UnityPlayer.TAG));
    }

    @Test
    public void helpersFindResourcesAndAppName() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity activity = launch().get();
        // getResId looks up a resource by name and type and returns 0 when none exists; getAppName
        // returns the app's label.
        assertEquals(R.drawable.app_icon, activity.getResId("app_icon", "drawable"));
        assertEquals(0, activity.getResId("no_such_icon", "drawable"));
        assertEquals("Velsatix Game", activity.getAppName(app));
    }
}
