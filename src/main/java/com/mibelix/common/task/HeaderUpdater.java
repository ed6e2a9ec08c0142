/*
 * A lazily built singleton whose init looks up the version name through the PackageManager and
 * stores both names in OkGo's common-header map.
 */
package com.mibelix.common.task;

import android.app.Application;
import android.content.pm.PackageManager;

import com.lzy.okgo.OkGo;

/**
 * Puts the app's package name and version name on every request as common headers.
 */
public class HeaderUpdater {

    private HeaderUpdater() {
    }

    public static HeaderUpdater getInstance() {
        return SingletonHolder.sInstance;
    }

    public void init(Application application) {
        String versionName = "";
        try {
            versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // OkGo keeps headers in a map, so calling init again overwrites these two keys.
        OkGo.getInstance().addCommonHeader("package_name", application.getPackageName());
        OkGo.getInstance().addCommonHeader("version_name", versionName);
    }

    private static class SingletonHolder {
        private static final HeaderUpdater sInstance = new HeaderUpdater();
    }
}
