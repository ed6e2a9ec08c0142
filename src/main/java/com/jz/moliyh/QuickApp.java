/*
 * Application class that runs the parent SDK setup, then initializes the publication SDK and tries
 * its onAppCreate hook by reflection, ignoring any failure.
 */
package com.jz.moliyh;

import android.app.Application;

import com.jz.moliyh.util.ReflectUtils;
import com.jz.publication.PublicationSDK;
import com.quicksdk.QuickSdkApplication;

public class QuickApp extends QuickSdkApplication {
    @Override
    public void onCreate() {
        // The parent setup runs first, before either publication SDK call.
        super.onCreate();
        PublicationSDK.init(this);

        try {
            //通过反射调用 PublicationSDK.onAppCreate，失败时忽略
            ReflectUtils.invokeMethod("com.jz.publication.PublicationSDK", "onAppCreate", new Class[]{Application.class}, new Object[]{this});
        } catch (Exception e) {
        }

    }
}
