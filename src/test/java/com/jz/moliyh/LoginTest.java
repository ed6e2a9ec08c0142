/*
 * Drives login through a running MainActivity, with the channel's User and notifier under test
 * control and a Recorder as the login callback. The first success carries the server's account,
 * while server errors and cancels reach onFailure. Repeated channel failures are retried before
 * one is reported, logout and account switching reach the logout callback, and LoginResult
 * survives a Parcel.
 */
package com.jz.moliyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.publication.PublicationSDK;
import com.mibelix.quick.pojo.LoginResult;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    private final Recorder recorder = new Recorder();

    /**
     * Launches MainActivity and hears its login, which starts once the player agrees.
     */
    private MainActivity launchAndAgree() throws Exception {
        MainActivity activity = launch();
        // Set between launch and agree: onCreate has already installed MainActivity's logging
        // callback, and login waits for agreement, so this recorder is in place before any result
        // arrives.
        PublicationSDK.setLoginCallback(recorder);
        agree();
        return activity;
    }

    @Test
    public void loginFromStartReachesCallbackWithServerAccount() throws Exception {
        launchAndAgree();
        waitFor(() -> !recorder.heard.isEmpty());

        String heard = recorder.heard.get(0);
        assertTrue(heard, heard.startsWith("success:"));
        JsonObject result = JsonParser.parseString(heard.substring("success:".length())).getAsJsonObject();
        assertFalse(result.get("slug").getAsString().isEmpty());
        assertFalse(result.get("token").getAsString().isEmpty());
        assertFalse(result.get("account_id").getAsString().isEmpty());
    }

    @Test
    public void serverErrorCodeReachesOnFailure() throws Exception {
        launchAndAgree();
        // Waits out the first login, so that the next entry is the one caused below.
        waitFor(() -> recorder.heard.size() == 1);

        // An empty uid and token sent as a channel login success make the server answer with code
        // 1001.
        QuickSDK.getInstance().getLoginNotifier().onSuccess(new UserInfo("", "", ""));
        waitFor(() -> recorder.heard.size() == 2);
        assertEquals("failure:1001:缺少uid或token", recorder.heard.get(1));
    }

    @Test
    public void cancelReportsAndLogsInAgain() throws Exception {
        User.getInstance().cancelNextLogin();
        launchAndAgree();
        // Two entries: the cancel reported with code -1, then the success of the login started
        // again.
        waitFor(() -> recorder.heard.size() == 2);

        assertEquals("failure:-1:登录取消", recorder.heard.get(0));
        assertTrue(recorder.heard.get(1).startsWith("success:"));
    }

    @Test
    public void thirdFailureIsReportedAfterTwoRetries() throws Exception {
        User.getInstance().failNextLogins(3);
        launchAndAgree();
        waitFor(() -> !recorder.heard.isEmpty());
        // Gives any late retry or report time to arrive; the list must still hold only the third
        // failure.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("failure:-1:渠道登录失败"), recorder.heard);
    }

    @Test
    public void logoutAndSwitchAccountReachLogoutCallback() throws Exception {
        MainActivity activity = launchAndAgree();
        waitFor(() -> !recorder.heard.isEmpty());
        Recorder logout = new Recorder();
        PublicationSDK.setLogoutCallback(logout);

        // Both results are read back at once without waitFor, so these callbacks are delivered
        // synchronously.
        PublicationSDK.logout(activity);
        User.getInstance().switchAccount(activity);

        assertEquals("success:注销成功", logout.heard.get(0));
        assertTrue(logout.heard.get(1), logout.heard.get(1).matches(
                "success:切换账号成功\n\rUserID:  \\w+\n\rUserName:  游客\\w+\n\rToken:  [-\\w]+"));
    }

    @Test
    public void loginResultSurvivesParcelThroughBothReaders() {
        LoginResult result = new LoginResult();
        result.setUid("slug-1");
        result.setToken("token-1");
        result.setAccount_id("42");
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);

        // Each reader starts from position 0, since reading moves the Parcel's position past the
        // fields.
        parcel.setDataPosition(0);
        LoginResult created = LoginResult.CREATOR.createFromParcel(parcel);
        parcel.setDataPosition(0);
        LoginResult read = new LoginResult();
        read.readFromParcel(parcel);

        for (LoginResult copy : Arrays.asList(created, read)) {
            assertEquals("slug-1", copy.getUid());
            assertEquals("token-1", copy.getToken());
            assertEquals("42", copy.getAccount_id());
        }
    }
}
