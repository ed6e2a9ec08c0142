package com.quicksdk.notifier;

/** Part of the channel SDK stand-in (stubs/). */
public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String addition);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String message, String trace);
}
