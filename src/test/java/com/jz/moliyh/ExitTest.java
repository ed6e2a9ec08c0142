/*
 * Checks the back key's exit flow on a running MainActivity. The confirm dialog either finishes or
 * keeps the activity, and the channel's own exit dialog skips it. Only MainActivity's lifecycle
 * events are passed to the channel SDK, in order.
 */
package com.jz.moliyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExitTest extends AppTestBase {

    /**
     * Plays first, so the protocol dialog is gone and login has answered before back is pressed.
     */
    private MainActivity pressBack() throws Exception {
        MainActivity activity = startPlaying();
        activity.onBackPressed();
        return activity;
    }

    @Test
    public void backAsksAndConfirmFinishes() throws Exception {
        MainActivity activity = pressBack();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
        click(DialogInterface.BUTTON_POSITIVE);
        // The finish comes only from the dialog's confirm, since onBackPressed never calls super.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelKeepsPlaying() throws Exception {
        MainActivity activity = pressBack();

        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void channelDialogExitsAtOnce() throws Exception {
        // The SDK instance is shared across tests, so the finally block resets this flag.
        QuickSDK.getInstance().setShowExitDialog(true);
        try {
            MainActivity launched = startPlaying();
            Dialog protocol = ShadowDialog.getLatestDialog();
            launched.onBackPressed();

            assertTrue(launched.isFinishing());
            // The latest dialog is still the protocol one, so no exit dialog was shown.
            assertEquals(protocol, ShadowDialog.getLatestDialog());
        } finally {
            QuickSDK.getInstance().setShowExitDialog(false);
        }
    }

    @Test
    public void onlyMainActivityEventsReachChannel() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        agree();
        waitForLogin();
        // Drops the calls recorded while starting, so only the events below are compared.
        Sdk.getInstance().getCalls().clear();

        // A plain Activity's full lifecycle must add nothing to the recorded calls.
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        // restart() gives onRestart and then onStart, which is why both appear in the expected
        // list.
        controller.pause().stop().restart().newIntent(new Intent());
        controller.get().onActivityResult(1, Activity.RESULT_OK, null);
        controller.destroy();

        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onNewIntent",
                "onActivityResult", "onDestroy"), Sdk.getInstance().getCalls());
    }
}
