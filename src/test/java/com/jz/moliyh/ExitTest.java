package com.jz.moliyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.quicksdk.QuickSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest extends AppTestBase {

    private MainActivity pressBack() {
        MainActivity activity = launch();
        agree();
        activity.onBackPressed();
        return activity;
    }

    @Test
    public void backAsksAndConfirmFinishes() {
        MainActivity activity = pressBack();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelKeepsPlaying() {
        MainActivity activity = pressBack();

        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void channelDialogExitsAtOnce() {
        QuickSDK.getInstance().setShowExitDialog(true);
        try {
            MainActivity launched = launch();
            agree();
            Dialog protocol = ShadowDialog.getLatestDialog();
            launched.onBackPressed();

            assertTrue(launched.isFinishing());
            assertEquals(protocol, ShadowDialog.getLatestDialog());
        } finally {
            QuickSDK.getInstance().setShowExitDialog(false);
        }
    }
}
