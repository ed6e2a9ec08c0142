package com.jz.moliyh;

import com.mibelix.common.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Not one of the tests: the README's start command. The app comes up under Robolectric against
 * the publisher server stand-in, the player agrees, and the app's log is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @BeforeClass
    public static void printLog() {
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() throws Exception {
        System.out.println("publisher.api.host=" + server.getHost());
        MainActivity activity = launch();
        waitFor(() -> !SPUtils.getString(activity, "order_callback_url").isEmpty());
        agree();
        waitForLogin();
    }
}
