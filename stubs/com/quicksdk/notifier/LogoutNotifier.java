package com.quicksdk.notifier;

/** Part of the channel SDK stand-in (stubs/). */
public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
