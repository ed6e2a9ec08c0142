/*
 * Launches the app once and checks the whole start. The channel SDK is initialised before the
 * activity's lifecycle, the protocol dialog shows over the WebView's entry page, and the init
 * params arrive in SPUtils.
 */
package com.jz.moliyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mibelix.common.utils.SPUtils;
import com.quicksdk.Sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void appStartsInitialisesChannelAndShowsProtocolAndGame() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuickApp);
        // Clears the calls made while the application started, so the list shows only what
        // launching adds.
        Sdk.getInstance().getCalls().clear();

        MainActivity activity = launch();

        assertEquals(Arrays.asList("init", "onCreate", "onStart", "onResume"), Sdk.getInstance().getCalls());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("同意", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(BuildConfig.HTTP_ENTER_URL, shadowOf(webView).getLastLoadedUrl());
        // The init params arrive asynchronously, hence the wait before the stored callback URL is
        // checked.
        waitFor(() -> !SPUtils.getString(activity, "order_callback_url").isEmpty());
        assertEquals(server.getHost() + "/publisher/pay/callback", SPUtils.getString(activity, "order_callback_url"));
        agree();
        // Ends only after login answers, so no request runs into the next test.
        waitForLogin();
    }
}
