/*
 * Runs the app from a console: main runs the single JUnit method play under Robolectric, which
 * grants both permissions, launches MainActivity and then reads standard input line by line. Each
 * line names a public MainActivity method and its arguments, which call invokes by reflection.
 * After the launch and after each line, step runs the main looper and prints the log lines tagged
 * by UnityPlayer or QuickSDK that are new since the last step. At end of input the activity is
 * paused, stopped and destroyed, and step prints the final lines.
 */
package com.velsatix.rzdq;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The game's side, for the README's start command: Android (Robolectric) launches the app, then
 * each line of standard input, "U3DMethodName arg1 arg2 ...", is called on MainActivity as the game
 * would call it. After each step it prints what the game received and what the SDK was asked.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {

    public static void main(String[] args) {
        // Set before runClasses, so it is in place when the Robolectric runner starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(GameHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit status 0 only if play finished without failures; any failure trace is printed
        // first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Index of the first ShadowLog entry not yet printed; step advances it so each line is printed
     * once. This relies on the log not being cleared during play.
     */
    private int shown;

    @Test
    public void play() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        step();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Blank lines are skipped; reading stops at end of input.
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line);
            try {
                // Words are split on runs of spaces, so an argument cannot contain a space. For
                // example, "U3DSDKPay 6 s1 r1 ord1,a,b,c,gold60" gives a name and four arguments.
                // An exception from a bad line is printed and reading goes on.
                call(controller.get(), line.trim().split(" +"));
            } catch (Exception e) {
                System.out.println("bad line: " + e);
            }
            step();
        }
        System.out.println("> (end of input)");
        // Ending the lifecycle lets the SDK and the player log pause, stop and destroy, which the
        // last step prints.
        controller.pause().stop().destroy();
        step();
    }

    private static void call(MainActivity activity, String[] words) throws Exception {
        for (Method method : MainActivity.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // A method is matched by name and argument count only, and the first match in
            // getMethods order is called.
            if (!method.getName().equals(words[0]) || types.length != words.length - 1) continue;
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = words[i + 1];
                // int and double parameters are parsed from the word, and every other parameter
                // gets the String. For example, "U3DSDKSToolShow 0 0 0" passes three ints, and a
                // word like "a" for an int throws NumberFormatException, which play reports as a
                // bad line.
                values[i] = types[i] == int.class ? Integer.valueOf(word)
                        : types[i] == double.class ? Double.valueOf(word) : word;
            }
            method.invoke(activity, values);
            return;
        }
        throw new NoSuchMethodException(words[0] + " with " + (words.length - 1) + " argument(s)");
    }

    /** Runs what is posted on the main thread, then prints the player's and the SDK's new lines. */
    private void step() {
        // Idling first lets the SDK's posted answers run and log before the printing below.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; shown < logs.size(); shown++) {
            ShadowLog.LogItem item = logs.get(shown);
            if (item.tag.equals(UnityPlayer.TAG)) System.out.println("  game:  " + item.msg);
            if (item.tag.equals(QuickSDK.TAG)) System.out.println("  sdk:   " + item.msg);
        }
    }
}
