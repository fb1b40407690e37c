/* Stand-in for the channel SDK (com.quicksdk), which no registry serves: only what the app calls. */
package com.quicksdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class Extend {
    static Extend instance = new Extend();

    private int channelType;
    /** 102 用户中心, 107 and 109: the functions that this channel offers. */
    private final Set<Integer> supported = new HashSet<>(Set.of(102, 107, 109));

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int type) {
        channelType = type;
    }

    public boolean isFunctionSupported(int functionType) {
        return supported.contains(functionType);
    }

    public void setFunctionSupported(int functionType, boolean isSupported) {
        if (isSupported) supported.add(functionType);
        else supported.remove(functionType);
    }

    public void callFunction(Activity activity, int functionType) {
        QuickSDK.log("callFunction " + functionType);
    }
}
