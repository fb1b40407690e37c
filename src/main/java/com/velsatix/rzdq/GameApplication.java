/*
 * Application class for the game; its onCreate only runs QuickSdkApplication's own.
 */
package com.velsatix.rzdq;

import com.quicksdk.QuickSdkApplication;

/**
 * 应用程序入口
 */
public class GameApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
