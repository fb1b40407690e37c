/* Stand-in for the channel SDK (com.quicksdk), which no registry serves: only what the app calls. */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

public class Sdk {
    static Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        QuickSDK.log("init " + productCode + " " + productKey);
        QuickSDK.answer(() -> QuickSDK.getInstance().getInitNotifier().onSuccess());
    }

    public void exit(Activity activity) {
        QuickSDK.log("exit");
        QuickSDK.answer(() -> QuickSDK.getInstance().getExitNotifier().onSuccess());
    }

    public void onCreate(Activity activity) {
        QuickSDK.log("onCreate");
    }

    public void onStart(Activity activity) {
        QuickSDK.log("onStart");
    }

    public void onRestart(Activity activity) {
        QuickSDK.log("onRestart");
    }

    public void onResume(Activity activity) {
        QuickSDK.log("onResume");
    }

    public void onPause(Activity activity) {
        QuickSDK.log("onPause");
    }

    public void onStop(Activity activity) {
        QuickSDK.log("onStop");
    }

    public void onDestroy(Activity activity) {
        QuickSDK.log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        QuickSDK.log("onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        QuickSDK.log("onActivityResult " + requestCode + " " + resultCode);
    }
}
