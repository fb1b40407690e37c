/* Stand-in for the channel SDK (com.quicksdk), which no registry serves: only what the app calls. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    static User instance = new User();

    private int lastUid = 10000;

    public static User getInstance() {
        return instance;
    }

    /** Signs in a new account of the stand-in's own and answers with it. */
    public void login(Activity activity) {
        QuickSDK.log("login");
        UserInfo user = new UserInfo();
        user.setUID(String.valueOf(++lastUid));
        user.setUserName("player" + lastUid);
        user.setToken(UUID.randomUUID().toString());
        QuickSDK.answer(() -> QuickSDK.getInstance().getLoginNotifier().onSuccess(user));
    }

    public void logout(Activity activity) {
        QuickSDK.log("logout");
        QuickSDK.answer(() -> QuickSDK.getInstance().getLogoutNotifier().onSuccess());
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        QuickSDK.log("setGameRoleInfo " + roleInfo + " isCreateRole=" + isCreateRole);
    }
}
