package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/** Part of the channel SDK stand-in (stubs/). */
public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
