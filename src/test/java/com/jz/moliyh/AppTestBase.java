package com.jz.moliyh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.jz.publication.callback.LoginCallback;
import com.jz.publication.callback.LogoutCallback;
import com.jz.publication.callback.PayCallback;
import com.mibelix.server.PublisherServer;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against the publisher server stand-in, started once on loopback before the app
 * reads publisher.api.host.
 */
public abstract class AppTestBase {
    static final String APP_KEY = "publisher_app_key_local";
    static PublisherServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new PublisherServer(0, APP_KEY);
            System.setProperty("publisher.api.host", server.getHost());
        }
    }

    /**
     * Runs the main looper, where the answers arrive, until the condition holds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Launches MainActivity; its login waits for the protocol dialog.
     */
    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Launches MainActivity, agrees, and waits until the login that MainActivity asks for has
     * answered, so that no login is left running into the next test.
     */
    static MainActivity startPlaying() throws InterruptedException {
        MainActivity activity = launch();
        agree();
        waitForLogin();
        return activity;
    }

    /**
     * MainActivity's own login callback logs what it hears.
     */
    static void waitForLogin() throws InterruptedException {
        waitFor(() -> !ShadowLog.getLogsForTag("MainActivity").isEmpty());
    }

    static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void agree() {
        click(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Records what a callback hears as "success:message" or "failure:code:message".
     */
    static class Recorder implements LoginCallback, LogoutCallback, PayCallback {
        final List<String> heard = new CopyOnWriteArrayList<>();

        @Override
        public void onSuccess(String message) {
            heard.add("success:" + message);
        }

        @Override
        public void onFailure(String message, int code) {
            heard.add("failure:" + code + ":" + message);
        }
    }
}
