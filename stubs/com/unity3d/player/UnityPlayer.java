/* Stand-in for the game engine's player, a whole engine that is not rebuilt: only what the app calls. */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Log tag of every call that the app makes on the player. */
    public static final String TAG = "UnityPlayer";

    /** What the game has received, in order: {gameObject, methodName, message}. */
    public static final List<String[]> messages = new ArrayList<>();

    private final Bundle settings = new Bundle();

    /** A new player is a new game: it has received nothing yet. */
    public UnityPlayer(Context context) {
        super(context);
        messages.clear();
    }

    /**
     * Unity delivers this to the named GameObject's method; this stub only logs it and records it
     * in messages.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i(TAG, "UnitySendMessage " + gameObject + " " + methodName + " " + message);
        messages.add(new String[]{gameObject, methodName, message});
    }

    /** The engine's settings: none here, so the app's defaults apply. */
    public Bundle getSettings() {
        return settings;
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void quit() {
        Log.i(TAG, "quit");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    /** The player takes every key, touch and motion event. */
    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
        // Always true here; Unity reports whether the event was handled.
        return true;
    }
}
