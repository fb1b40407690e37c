/*
 * Hosts the Unity player as the whole screen and bridges it to QuickSDK, the channel SDK. Unity
 * calls the public U3DSDK methods, and most of them move to the UI thread to start SDK login,
 * payment, logout, role reporting or exit. The SDK answers through notifiers registered in
 * QuickInit, which pass comma-separated strings back to Unity through sendMessageToU3d. QuickInit
 * must run before the other bridge calls, because it creates roleInfo and registers the notifiers;
 * onCreate runs it once the phone-state and storage permissions are settled. Lifecycle callbacks
 * go to the SDK and, where the player needs them, to Unity, while input goes only to Unity.
 */
package com.velsatix.rzdq;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends Activity {
    /**
     * Created in onCreate and set as the entire content view; the focus, configuration, pause,
     * resume and input forwards below use it, and onDestroy quits it.
     */
    protected UnityPlayer mUnityPlayer;

    private String TAG = "Unity3D_JX_MainActivity";						//打印日志所需的TAG标签
    /**
     * When true, turns on the verbose Log.v output and makes U3DSDKPay set the order amount to 1
     * instead of the parsed price.
     */
    private boolean isDebug = false;									//标识当前环境是否为debug环境

    private String productCode = "YOUR_PRODUCT_CODE";	//游戏唯一标识

    private String productKey = "YOUR_PRODUCT_KEY";							//游戏秘钥

    /**
     * Static reference to the running activity, assigned in onCreate; the SDK calls inside
     * notifiers and bridge methods pass it as their activity.
     */
    private static Activity mainActivity;

    /**
     * Built once in QuickInit and appended after the app name in the init message sent to Unity.
     */
    private String deviceAndPackageInfo;

    /**
     * Created in QuickInit, filled by request 1002 in U3DSDKExtraFuntion and passed with each
     * payment; it stays null until QuickInit has run.
     */
    private GameRoleInfo roleInfo;										//用户上传角色参数数据结构

    /**
     * Name of the Unity GameObject that receives every message sent through sendMessageToU3d.
     */
    private static final String _u3dName = "QuickAndroidPlatform";		//游戏u3d名称


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any content is set, because Android rejects window features requested
        // after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Removes any SurfaceHolder callback from the window and requests an opaque RGBX_8888
        // format for the Unity player's drawing.
        getWindow().takeSurface(null);
        getWindow().setFormat(PixelFormat.RGBX_8888);

        mUnityPlayer = new UnityPlayer(this);
        // The player's hide_status_bar setting defaults to true when it is absent, so the window
        // goes fullscreen unless Unity turns that off.
        if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initWindows();
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        if(isDebug){
            Log.v(TAG, "U3DSDKInit!!!");
        }

        // Both references are set before either path below can reach QuickInit, which hands
        // mainActivity to the SDK.
        DeviceInfoManager.mainActivity = this;
        mainActivity = this;

        try {
            // QuickInit runs at once only when both permissions are already granted. Otherwise it
            // waits for onRequestPermissionsResult, which handles request code 1.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat
                        .requestPermissions(this, new String[]{
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else
                QuickInit();
        } catch (Exception e) {
            // If the check throws, both permissions are requested anyway, so startup still
            // continues through onRequestPermissionsResult.
            ActivityCompat
                    .requestPermissions(this, new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only the first result, READ_PHONE_STATE, is checked. A denial requests both permissions
        // again while Android may still ask the user, so init waits until that one is granted.
        // When Android may no longer ask, or the request was interrupted (no results), init runs
        // without it.
        if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED
                || !ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_PHONE_STATE))
            QuickInit();
        else
            ActivityCompat
                    .requestPermissions(this, new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * On Lollipop and later, lays the content out under a transparent status bar and paints the
     * navigation bar black. The translucent flags are cleared and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because without them the window ignores
     * setStatusBarColor and setNavigationBarColor. Older versions are left as they are.
     */
    private void initWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    /**
     * 获取当前应用的名称
     */

    public String getAppName(Context context) {
        // Reads the app label through its string resource id. If the label was given as literal
        // text, labelRes is 0 and getString throws. That case, and any other failure, returns
        // null, and Java string joining then shows it as "null" in the init message.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm
                    .getPackageInfo(context.getPackageName(), 0);
            int labelRes = pi.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks up a name and type, such as ("app_icon", "drawable"), in this package; getIdentifier
     * returns 0 when no such resource exists.
     */
    public int getResId(String name, String defType) {
        return this.getApplicationContext().getResources().getIdentifier(name, defType, this.getApplicationContext().getPackageName());
    }

    /**
     * Set after a login is reported to Unity and cleared when a logout is reported; the login
     * notifier, U3DSDKLogin and U3DSDKSToolShow read or change it.
     */
    private boolean isLogin = false;

    /**
     * Builds the device info and a fresh roleInfo, and registers every notifier before
     * initialising the SDK, so callbacks raised during init find their handlers. The init message
     * goes to Unity straight after Sdk init and does not wait for InitNotifier. A second run from
     * U3DSDKLogin replaces roleInfo with an empty one.
     */
    private void QuickInit() {

        deviceAndPackageInfo = getDeviceAndPackageInfo();
        roleInfo = new GameRoleInfo();

        QuickSDK.getInstance()
                .setIsLandScape(false) //是否横屏
                .setInitNotifier(new InitNotifier() {
                    // On success, runs the request-1001 channel step, the same path Unity can
                    // start through U3DSDKExtraFuntion.
                    @Override
                    public void onSuccess() {
                        //初始化成功回调
                        U3DSDKExtraFuntion("1001");
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        //初始化失败回调
                    }
                })
                .setLoginNotifier(new LoginNotifier() {
                    // A non-null success while isLogin is false is reported as
                    // "1,登陆成功,uid,name,token", and an empty or null user name is sent as NULL. A
                    // success while isLogin is already true is reported as a logout and clears the
                    // flag, so non-null successes alternate between login and logout messages. A
                    // null userInfo starts the login again.
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        //登录成功回调
                        if(userInfo != null){
                            if (!isLogin) {
                                String uName = userInfo.getUserName();
                                if (uName == null || uName.equals("")) {
                                    uName = "NULL";
                                }
                                sendMessageToU3d(U3DCallbackEvent.U3D_loginCallBack, "1," + "登陆成功" + "," + userInfo.getUID() + "," + uName + "," + userInfo.getToken());
                                isLogin = true;
                            } else {
                                sendMessageToU3d(U3DCallbackEvent.U3D_logoutCallBack, "1," + "注销成功");
                                isLogin = false;
                            }
                        }
                        else{
                            User.getInstance().login(mainActivity);
                        }

                    }

                    // A cancelled login is reported to Unity as "0,登陆失败".
                    @Override
                    public void onCancel() {
                        //登录取消回调
                        sendMessageToU3d(U3DCallbackEvent.U3D_loginCallBack, "0," + "登陆失败");
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        //登录失败回调
                    }
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    // Handles SDK logouts, including one started through U3DSDKLogout, and resets
                    // isLogin so that the next login success is reported as a login.
                    @Override
                    public void onSuccess() {
                        //登出成功回调
                        sendMessageToU3d(U3DCallbackEvent.U3D_logoutCallBack, "1," + "注销成功");
                        isLogin = false;
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        //登出失败回调
                    }
                }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID,
                                  String extrasParams) {
                // 支付成功回调
            }

            @Override
            public void onCancel(String cpOrderID) {
                // 支付取消回调
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                // 支付失败回调
            }
        })
                .setExitNotifier(new ExitNotifier() {
                    // When the SDK confirms exit, including from the channel dialog that
                    // U3DSDKExit opens, the activity is closed here.
                    @Override
                    public void onSuccess() {
                        //退出游戏回调,执行游戏关闭操作
                        finish();
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        //取消退出回调
                    }
                });

        //初始化SDK
        Sdk.getInstance().init(mainActivity, productCode, productKey);
        // The SDK hears of the create step only here, after init, since QuickInit can run well
        // after the activity's own onCreate.
        Sdk.getInstance().onCreate(mainActivity);
        String appname =getAppName(getApplicationContext());
        // deviceAndPackageInfo starts with a comma, so with app name G the message reads
        // "1,初始化完成|G," followed by the device fields and then the channel type fields.
        sendMessageToU3d(U3DCallbackEvent.U3D_initCallBack, "1," + "初始化完成" + "|" + appname + deviceAndPackageInfo + "," +
                Extend.getInstance().getChannelType() + "," + Extend.getInstance().getChannelType() + ","
                + Extend.getInstance().getChannelType());
    }

    /**
     * 用于初始化SDK
     */
    public void U3DSDKInit() {
        runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * 用于用户登录
     */
    public void U3DSDKLogin() {

        if(isDebug){
            Log.v(TAG, "U3DSDKLogin!!!");
        }

        runOnUiThread(new Runnable() {
            public void run() {
                // On channel type 420, QuickInit runs again while no login has been reported.
                // Every other case opens the SDK login, whose result comes back through the
                // LoginNotifier.
                if (Extend.getInstance().getChannelType() == 420 && !isLogin) {
                    QuickInit();
                } else {
                    User.getInstance().login(mainActivity);
                }

                sendMessageToU3d(U3DCallbackEvent.U3D_loginCallBack, "0," + "登陆失败");
            }
        });
    }

    /**
     * 用于用户支付
     */
    public void U3DSDKPay(final String paramPrice, final String serverId, final String roleId, final String arg) {
        if(isDebug){
            Log.v(TAG, "U3DSDKPay!!!");
        }
        runOnUiThread(new Runnable() {
            public void run() {
                // arg is comma-separated and needs at least five fields: field 0 is used as both
                // the CP order id and the extras, and field 4 is the goods id.
                String[] array = arg.split(",");
                //商品购买参数
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setCpOrderID(array[0]);
                // paramPrice must be an integer string, since Integer.parseInt rejects "6.5"; the
                // price "6" names the goods "6元套餐".
                orderInfo.setGoodsName(Integer.parseInt(paramPrice) + "元套餐");
                orderInfo.setQuantifier("个");
                orderInfo.setGoodsDesc(Integer.parseInt(paramPrice) + "元套餐");

                // Channel type 118 sells the price as a count of 0.1 units, so "6" gives count 60
                // at 0.1 each. Any other channel sends count 1 at price 6.0.
                if(Extend.getInstance().getChannelType() == 118){
                    orderInfo.setCount(Integer.parseInt(paramPrice) * 10);
                    orderInfo.setPrice(0.1);
                }else {
                    orderInfo.setCount(1);
                    orderInfo.setPrice(Double.parseDouble(paramPrice));
                }
                // Outside debug the amount is always the full parsed price, 6.0 for "6", whatever
                // count and unit price were chosen above.
                if (isDebug)
                    orderInfo.setAmount(1);
                else
                    orderInfo.setAmount(Double.parseDouble(paramPrice));
                orderInfo.setGoodsID(array[4]);
                orderInfo.setExtrasParams(array[0]);

                //调用pay方法，同时上传游戏角色
                Payment.getInstance().pay(MainActivity.this, orderInfo, roleInfo);
            }
        });

    }

    /**
     * 用于用户账号注销
     */
    public void U3DSDKLogout() {
        // The result comes back through the LogoutNotifier registered in QuickInit, which informs
        // Unity and clears isLogin.
        runOnUiThread(new Runnable() {
            public void run() {
                User.getInstance().logout(mainActivity);
            }
        });
        if(isDebug){
            Log.v(TAG, "U3DSDKLogout!!!");
        }
    }

    /**
     * 打开用户中心
     */
    public void U3DSDKCenter() {
        // Unlike most bridge calls, this runs on the caller's thread. Function 102 opens only when
        // the channel reports it as supported; otherwise nothing happens.
        if(isDebug){
            Log.v(TAG, "U3DSDKCenter!!!");
        }

        // 102: 用户中心
        if (Extend.getInstance().isFunctionSupported(102)) {
            Extend.getInstance().callFunction(mainActivity, 102);
        }

    }

    /**
     * 用于创建工具栏
     */
    public void U3DSDKCreateToolBar(final int place) {
        runOnUiThread(new Runnable() {
            public void run() {

            }
        });

        if(isDebug){
            Log.v(TAG, "U3DSDKCreateToolBar!!!");
        }

    }
    /**
     * 向U3D发送注销成功消息并重置登录状态
     */

    public void U3DSDKSToolShow(final int status, final double x, final double y) {
        // Reports a logout to Unity and clears isLogin on the UI thread. This has the same effect
        // as the LogoutNotifier, but no SDK logout takes place.
        runOnUiThread(new Runnable() {
            public void run() {
                sendMessageToU3d(U3DCallbackEvent.U3D_logoutCallBack, "1," + "注销成功");
                isLogin = false;
            }
        });
    }

    /**
     * 用于向U3D传递数据
     */
    private void sendMessageToU3d(String messageName, String messageString) {
        // Logs the message only when isDebug is on, as it can hold the user's ID and token. The
        // Unity scene needs an object named _u3dName with a method named messageName.
        if(isDebug){
            Log.v(TAG, "sendMessageToU3d---callback---data:" + messageString);
        }
        UnityPlayer.UnitySendMessage(_u3dName, messageName, messageString);
    }

    /**
     * 获取当前设备信息
     */
    private String getDeviceAndPackageInfo() {

        // Both DeviceInfoManager arrays must hold at least two entries. The result has the form
        // ",udid,p0,p1,android,d0,d1,mac", and its leading comma lets it follow the app name
        // directly.
        String[] packArray = DeviceInfoManager.getPackageInfo();
        String[] deviceArray = DeviceInfoManager.getDeviceInfo();


        //对外接口：返回值格式
        String info = "," + DeviceInfoManager.getDeviceUdid() + "," + packArray[0] + "," + packArray[1] + "," +
                "android" + "," + deviceArray[0] + "," + deviceArray[1] + "," + DeviceInfoManager.getMacid();

        if(isDebug){
            Log.v(TAG, info);
        }

        return info;
    }

    /**
     * 用于退出游戏
     */
    public void U3DSDKExit() {
        runOnUiThread(new Runnable() {
            public void run() {
                // When the channel shows its own exit dialog, Sdk.exit opens it and the
                // ExitNotifier finishes the activity; otherwise the local dialog asks instead.
                if (QuickSDK.getInstance().isShowExitDialog()) {
                    Sdk.getInstance().exit(MainActivity.this);
                } else {
                    ExitDialog(MainActivity.this).show();
                }
            }
        });
    }

    /**
     * 当渠道不能显示退出框时使用
     */
    private Dialog ExitDialog(Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(R.drawable.app_icon);
        builder.setTitle("退出游戏");
        builder.setMessage("你走了谁来与我玩耍啊？");
        // The positive button only dismisses the dialog, and the game carries on.
        builder.setPositiveButton("再玩一会",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });

        builder.setNegativeButton("残忍拒绝",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Ends the SDK session and runs this activity's teardown, which quits the
                        // Unity player and tells the SDK. It then kills the process, so no further
                        // lifecycle steps run.
                        Sdk.getInstance().exit(MainActivity.this);
                        MainActivity.this.onDestroy();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });

        return builder.create();
    }


    /**
     * 用于执行额外的渠道功能及角色上报
     * arg以逗号分隔，第一项为请求号：1001初始化成功，1002上报角色，1003登录相关
     */
    public void U3DSDKExtraFuntion(final String arg) {
        if(isDebug){
            Log.v(TAG, "U3DSDKSubmitExtendData!!!");
        }
        runOnUiThread(new Runnable() {
            public void run() {
                // Field 0 picks the request, and unknown values do nothing. A string with no comma
                // still splits into one field, so "1001" on its own works.
                String[] array=arg.split(",");
                Log.e(TAG,arg);
                //初始化成功后，调用extend方法进行渠道接口的调用。
                if(array[0].equals("1001")){
                    // Request 1001 calls channel function 109 when the channel supports it.
                    if(Extend.getInstance().isFunctionSupported(109)){
                        Extend.getInstance().callFunction(mainActivity, 109);
                    }
                }
                //上报角色信息
                else if(array[0].equals("1002")){
                    // Request 1002 needs at least twelve fields: 1 is the flag for
                    // setGameRoleInfo, 2 the role id, 3 the name, 4 the level, 5 the server id, 6
                    // the server name, 7 the VIP level, 8 the balance, 9 the party and 11 the
                    // creation time. It also needs roleInfo, so QuickInit must have run first.
                    roleInfo.setServerID(array[5]);            		//区服ID
                    roleInfo.setServerName(array[6]);            	//区服名称
                    roleInfo.setGameRoleName(array[3]);            	//游戏角色名称
                    roleInfo.setGameRoleID(array[2]);            	//游戏角色ID
                    roleInfo.setGameUserLevel(array[4]);            //游戏角色等级
                    roleInfo.setVipLevel(array[7]);                //游戏角色VIP等级
                    roleInfo.setGameBalance(array[8]);            	//角色游戏币余额
                    roleInfo.setPartyName(array[9]);                //角色所属帮派
                    roleInfo.setRoleCreateTime(array[11]);        	//角色创建时间
                    roleInfo.setGameRolePower("-1");
                    Log.e(TAG,array[11]);
                    // Boolean.parseBoolean returns true only for "true" in any letter case; any
                    // other text, such as "1", passes false.
                    User.getInstance().setGameRoleInfo(mainActivity, roleInfo, Boolean.parseBoolean(array[1]));
                }
                else if(array[0].equals("1003")){

                    // Request 1003 calls channel function 107 when it is supported, and otherwise
                    // opens the SDK login directly.
                    if(Extend.getInstance().isFunctionSupported(107)){
                        Extend.getInstance().callFunction(mainActivity, 107);
                    }else{
                        User.getInstance().login(mainActivity);
                    }

                }
            }
        });
    }

    /**
     * 用于更新版本
     */
    public void U3DAppUpdate(final String updateType, final String versionId, final String updateUrl, final String isUpdate, final String downloadUrl) {
        runOnUiThread(new Runnable() {
            public void run() {
            }
        });

    }

    /**
     * Unity is paused after the activity's own pause and before the SDK is told; onResume follows
     * the same order.
     */
    @Override
    protected void onPause() {
        Log.i(TAG, "onPause!!!");
        super.onPause();
        mUnityPlayer.pause();
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "onResume!!!");
        super.onResume();
        mUnityPlayer.resume();
        Sdk.getInstance().onResume(this);
    }

    @Override
    public void onStart() {
        Log.i(TAG, "onStart!!!");
        super.onStart();
        Sdk.getInstance().onStart(this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop!!!");
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy!!!");
        // The Unity player quits before the activity's own teardown, and the SDK is told last.
        // ExitDialog also calls this method directly before it kills the process.
        mUnityPlayer.quit();
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    /**
     * Passes results of activities the SDK started back to it, with the request code unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    /**
     * Only ACTION_MULTIPLE events, which carry repeated keys or a character string, go straight to
     * Unity. Other key events follow normal dispatch and reach onKeyDown or onKeyUp below.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * None of these handlers call the superclass, so Activity's default key handling, such as Back
     * finishing the activity, never runs; Unity's result is returned as the handled flag.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override
    public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
}
