package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the channel SDK stand-in (stubs/): init and exit answer their notifiers at once, and
 * every call is kept in order, so that a run can see what reached the channel.
 */
public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    private final List<String> calls = new ArrayList<>();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public List<String> getCalls() {
        return calls;
    }

    public void init(Activity activity, String productCode, String productKey) {
        calls.add("init");
        QuickSDK.getInstance().getInitNotifier().onSuccess();
    }

    public void onCreate(Activity activity) {
        calls.add("onCreate");
    }

    public void onStart(Activity activity) {
        calls.add("onStart");
    }

    public void onResume(Activity activity) {
        calls.add("onResume");
    }

    public void onPause(Activity activity) {
        calls.add("onPause");
    }

    public void onStop(Activity activity) {
        calls.add("onStop");
    }

    public void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }

    public void onRestart(Activity activity) {
        calls.add("onRestart");
    }

    public void onNewIntent(Intent intent) {
        calls.add("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult");
    }

    public void exit(Activity activity) {
        calls.add("exit");
        QuickSDK.getInstance().getExitNotifier().onSuccess();
    }
}
