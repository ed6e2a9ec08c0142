package com.quicksdk;

import android.app.Application;

/**
 * Stand-in for the channel SDK (com.quicksdk), a sign-in and billing service that can't be had
 * here: the application class that a channel game extends.
 */
public class QuickSdkApplication extends Application {
}
