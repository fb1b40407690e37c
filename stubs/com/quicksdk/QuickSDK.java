/* Stand-in for the channel SDK (com.quicksdk), which no registry serves: only what the app calls. */
package com.quicksdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;

public class QuickSDK {
    /** Log tag of every call that the app makes on the SDK. */
    public static final String TAG = "QuickSDK";

    static QuickSDK instance = new QuickSDK();

    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;
    private boolean showExitDialog;

    public static QuickSDK getInstance() {
        return instance;
    }

    static void log(String call) {
        Log.i(TAG, call);
    }

    /** Like the real SDK, which shows its own screens first, results come later on the main thread. */
    static void answer(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    public QuickSDK setIsLandScape(boolean landScape) {
        log("setIsLandScape " + landScape);
        return this;
    }

    public QuickSDK setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public QuickSDK setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public QuickSDK setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public QuickSDK setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
        return this;
    }

    public QuickSDK setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }

    /** False: the channel has no exit dialog of its own, unless a test says otherwise. */
    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    public void setShowExitDialog(boolean show) {
        showExitDialog = show;
    }
}
