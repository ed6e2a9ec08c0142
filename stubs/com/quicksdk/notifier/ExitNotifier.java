package com.quicksdk.notifier;

/** Part of the channel SDK stand-in (stubs/). */
public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
