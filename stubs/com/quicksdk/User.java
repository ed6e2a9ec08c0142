package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Part of the channel SDK stand-in (stubs/), a plain sign-in service: every login signs in this
 * device's guest account (the same uid each time, a new token each login). A test's own call may
 * make the next logins cancel or fail.
 */
public class User {
    private static final User INSTANCE = new User();
    private static final String PREFS = "quicksdk_guest";
    private static final String KEY_UID = "uid";

    private boolean cancelNextLogin;
    private int failingLogins;
    private GameRoleInfo gameRoleInfo;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        if (cancelNextLogin) {
            cancelNextLogin = false;
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        } else if (failingLogins > 0) {
            failingLogins--;
            QuickSDK.getInstance().getLoginNotifier().onFailed("渠道登录失败", "");
        } else {
            QuickSDK.getInstance().getLoginNotifier().onSuccess(signIn(activity, false));
        }
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    /**
     * The channel's own switch of account: a new guest account is signed in.
     */
    public void switchAccount(Activity activity) {
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(signIn(activity, true));
    }

    public void cancelNextLogin() {
        cancelNextLogin = true;
    }

    public void failNextLogins(int count) {
        failingLogins = count;
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole) {
        this.gameRoleInfo = gameRoleInfo;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    private UserInfo signIn(Context context, boolean newAccount) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs.getString(KEY_UID, null);
        if (uid == null || newAccount) {
            uid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_UID, uid).apply();
        }
        return new UserInfo(uid, "游客" + uid.substring(0, 6), UUID.randomUUID().toString());
    }
}
