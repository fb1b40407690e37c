/* Stand-in for the channel SDK (com.quicksdk), which no registry serves: only what the app calls. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    static Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    /** Takes the order and the role, and answers unpaid: no billing service stands behind it. */
    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        QuickSDK.log("pay " + orderInfo + " role " + roleInfo);
        QuickSDK.answer(() -> {
            QuickSDK.log("pay answer: unpaid " + orderInfo.getCpOrderID());
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", "");
        });
    }
}
