/* Stand-in for the channel SDK (com.quicksdk), which no registry serves: only what the app calls. */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {

    /** Starts a fresh SDK session for this process: no notifiers, default channel. */
    @Override
    public void onCreate() {
        super.onCreate();
        QuickSDK.instance = new QuickSDK();
        Sdk.instance = new Sdk();
        User.instance = new User();
        Payment.instance = new Payment();
        Extend.instance = new Extend();
        QuickSDK.log("application onCreate");
    }
}
