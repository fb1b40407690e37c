/*
 * Robolectric tests drive MainActivity's U3D* entry points as the game calls them and check two
 * records: the messages collected by UnityPlayer (read through received) and the lines logged
 * under QuickSDK.TAG (read through sdk). launch grants both permissions, starts the activity, lets
 * the init answer run and then clears both records, so each test sees only its own calls. SDK
 * answers are posted to the main looper, so a test calls idle before it reads what the game
 * received. Calls that only log, such as pay, role reports and callFunction, can be checked
 * without idling.
 */
package com.velsatix.rzdq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

/** The U3D* calls of the game, launched as the app is, with both permissions held. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    /**
     * A fresh activity is launched before every test by launch.
     */
    private MainActivity activity;

    @Before
    public void launch() {
        // The permissions are granted before the build so the launch goes straight to init instead
        // of asking for permissions. LaunchTest shows that without them the init message is held
        // back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the posted init answer, and clearing afterwards drops the launch traffic so
        // that index 0 of received is the test's first message.
        idle();
        UnityPlayer.messages.clear();
        ShadowLog.clear();
    }

    private static void idle() {
        // Runs everything queued on the main looper, which is where the SDK posts its login,
        // logout, init, pay and exit answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the game received since launch, as "method text". */
    private static List<String> received() {
        List<String> lines = new ArrayList<>();
        // Each message is {object, method, text}; only method and text are kept, e.g.
        // "U3D_loginCallBack 0,登陆失败".
        for (String[] message : UnityPlayer.messages) lines.add(message[1] + " " + message[2]);
        return lines;
    }

    private static List<String> sdk() {
        return LaunchTest.logs(QuickSDK.TAG);
    }

    /**
     * Builds a UserInfo to hand straight to the login notifier, without going through User.login.
     */
    private static UserInfo user(String uid, String name, String token) {
        UserInfo user = new UserInfo();
        user.setUID(uid);
        user.setUserName(name);
        user.setToken(token);
        return user;
    }

    @Test
    public void loginSendsFailureFirstThenTheSignedInUser() {
        // Login sends a failure at once, then the SDK's posted answer arrives as a success. The
        // pattern accepts any numeric UID, the "player" name that goes with it and a 36-character
        // UUID token.
        activity.U3DSDKLogin();
        idle();
        assertEquals(List.of("login"), sdk());
        assertEquals(2, received().size());
        assertEquals("U3D_loginCallBack 0,登陆失败", received().get(0));
        assertTrue(received().get(1).matches("U3D_loginCallBack 1,登陆成功,\\d+,player\\d+,[-0-9a-f]{36}"));
        assertTrue(LaunchTest.logs("Unity3D_JX_MainActivity").isEmpty());
    }

    @Test
    public void loginResultBranches() {
        // Traced: the empty name for UID 7 is sent as NULL; a second success while the first still
        // stands is answered with a logout; the null name for UID 8 also becomes NULL; cancelling
        // is reported as a login failure.
        QuickSDK.getInstance().getLoginNotifier().onSuccess(user("7", "", "t7"));
        QuickSDK.getInstance().getLoginNotifier().onSuccess(user("7", "Ann", "t7"));
        QuickSDK.getInstance().getLoginNotifier().onSuccess(user("8", null, "t8"));
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertEquals(List.of("U3D_loginCallBack 1,登陆成功,7,NULL,t7", "U3D_logoutCallBack 1,注销成功",
                "U3D_loginCallBack 1,登陆成功,8,NULL,t8", "U3D_loginCallBack 0,登陆失败"), received());

        // A null user sends nothing to the game and starts a new SDK login.
        QuickSDK.getInstance().getLoginNotifier().onSuccess(null);
        assertEquals(List.of("login"), sdk());
    }

    @Test
    public void channel420WithoutLoginInitialisesAgain() {
        // On channel 420, login runs SDK init again instead of login. The repeated init callback
        // ends with the channel type three times, where LaunchTest's default launch shows
        // ",0,0,0".
        Extend.getInstance().setChannelType(420);
        activity.U3DSDKLogin();
        idle();
        assertFalse(sdk().contains("login"));
        assertTrue(sdk().contains("init YOUR_PRODUCT_CODE YOUR_PRODUCT_KEY"));
        assertTrue(received().get(0).startsWith("U3D_initCallBack 1,初始化完成|Velsatix Game,"));
        assertTrue(received().get(0).endsWith(",420,420,420"));
        assertEquals("U3D_loginCallBack 0,登陆失败", received().get(1));
    }

    @Test
    public void payHandsTheOrderAndRoleToTheSdkAndIsAnsweredUnpaid() {
        // The fourth argument is split on commas: its first field, ord1, becomes both cpOrderID
        // and extrasParams, and its last field, gold60, becomes goodsID. Price "6" gives the goods
        // name 6元套餐, count 1 and price and amount 6.0. The role fields are null because no role
        // was reported, and after idling the SDK's posted "unpaid" answer follows.
        activity.U3DSDKPay("6", "s1", "r1", "ord1,a,b,c,gold60");
        idle();
        assertEquals(List.of("pay {cpOrderID=ord1, goodsName=6元套餐, quantifier=个, goodsDesc=6元套餐, goodsID=gold60,"
                + " extrasParams=ord1, count=1, price=6.0, amount=6.0} role {serverID=null, serverName=null,"
                + " gameRoleName=null, gameRoleID=null, gameUserLevel=null, vipLevel=null, gameBalance=null,"
                + " partyName=null, roleCreateTime=null, gameRolePower=null}", "pay answer: unpaid ord1"), sdk());
    }

    @Test
    public void payOnChannel118CountsTenthsOfThePrice() {
        // On channel 118 the price is counted in tenths: price 6 gives count 60 at 0.1 each, and
        // the amount stays 6.0. pay logs synchronously, so no idle is needed here.
        Extend.getInstance().setChannelType(118);
        activity.U3DSDKPay("6", "s1", "r1", "ord2,a,b,c,gold60");
        assertTrue(sdk().get(0).contains("count=60, price=0.1, amount=6.0"));
    }

    @Test
    public void logoutReachesTheGame() {
        activity.U3DSDKLogout();
        idle();
        assertEquals(List.of("logout"), sdk());
        assertEquals(List.of("U3D_logoutCallBack 1,注销成功"), received());
    }

    @Test
    public void userCentreCallsFunction102() {
        // The user centre is opened with callFunction 102, logged without any posted answer.
        activity.U3DSDKCenter();
        assertEquals(List.of("callFunction 102"), sdk());
    }

    @Test
    public void toolbarLogoutResetsLoginState() {
        // After the first login, received holds the failure at 0 and the success at 1.
        // U3DSDKSToolShow(0, 0, 0) adds the logout at 2, so the second login's success lands at
        // index 4.
        activity.U3DSDKLogin();
        idle();
        activity.U3DSDKSToolShow(0, 0, 0);
        activity.U3DSDKLogin();
        idle();
        List<String> received = received();
        assertEquals("U3D_logoutCallBack 1,注销成功", received.get(2));
        assertTrue(received.get(4).startsWith("U3D_loginCallBack 1,登陆成功,"));
    }

    @Test
    public void exitWithoutChannelDialogShowsTheLocalDialog() {
        // With the channel's exit dialog off by default, MainActivity shows its own dialog. Its
        // negative button confirms the exit: SDK exit, then SDK onDestroy, the process killed and
        // the activity finishing.
        activity.U3DSDKExit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
        assertEquals("你走了谁来与我玩耍啊？", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(List.of("exit", "onDestroy"), sdk());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitWithChannelDialogGoesThroughTheSdk() {
        // With the channel dialog on, only the SDK exit is called, and its posted answer, once
        // idled, finishes the activity.
        QuickSDK.getInstance().setShowExitDialog(true);
        activity.U3DSDKExit();
        idle();
        assertEquals(List.of("exit"), sdk());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roleReportMapsTheTwelveFields() {
        // Field by field: 1002 selects the report, TRUE gives isCreateRole, then role ID r9, name
        // Hero, level 30, server s2 and Server2, VIP 5, balance 1000, party Guild, and the create
        // time 1700000000. "x" does not appear in the report, and power is sent as -1.
        activity.U3DSDKExtraFuntion("1002,TRUE,r9,Hero,30,s2,Server2,5,1000,Guild,x,1700000000");
        assertEquals(List.of("setGameRoleInfo {serverID=s2, serverName=Server2, gameRoleName=Hero, gameRoleID=r9,"
                + " gameUserLevel=30, vipLevel=5, gameBalance=1000, partyName=Guild, roleCreateTime=1700000000,"
                + " gameRolePower=-1} isCreateRole=true"), sdk());
    }

    @Test
    public void extraFunction1003CallsFunction107OrLogsIn() {
        // 1003 calls function 107 while the channel supports it, and falls back to login once 107
        // is marked unsupported.
        activity.U3DSDKExtraFuntion("1003");
        Extend.getInstance().setFunctionSupported(107, false);
        activity.U3DSDKExtraFuntion("1003");
        assertEquals(List.of("callFunction 107", "login"), sdk());
    }
}
