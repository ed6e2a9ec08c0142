/*
 * Shows the game as a web page and ties it to PublicationSDK. onCreate loads the entry URL,
 * registers login, logout and pay callbacks that only log what they hear, and then starts login.
 * New intents, restarts and activity results are passed on to the SDK, and the back key goes
 * through the SDK's exit flow instead of closing the activity itself.
 */
package com.jz.moliyh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jz.publication.PublicationSDK;
import com.jz.publication.callback.ExitCallback;
import com.jz.publication.callback.LoginCallback;
import com.jz.publication.callback.LogoutCallback;
import com.jz.publication.callback.PayCallback;

/**
 * The game page in a WebView; PublicationSDK handles the channel's login, pay and exit.
 */
public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // WebView runs no page scripts unless this is switched on.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // going to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(BuildConfig.HTTP_ENTER_URL);

        // All three callbacks are set before login() so the first result already has somewhere to
        // go.
        PublicationSDK.setLoginCallback(new LoginCallback() {
            @Override
            public void onSuccess(String message) {
                Log.d(TAG, "登录成功:" + message);
            }

            @Override
            public void onFailure(String message, int code) {
                Log.d(TAG, "登录失败:" + message + ",code:" + code);
            }
        });
        PublicationSDK.setLogoutCallback(new LogoutCallback() {
            @Override
            public void onSuccess(String message) {
                Log.d(TAG, "注销:" + message);
            }

            @Override
            public void onFailure(String message, int code) {
                Log.d(TAG, "注销失败:" + message + ",code:" + code);
            }
        });
        PublicationSDK.setPayCallback(new PayCallback() {
            @Override
            public void onFailure(String message, int code) {
                Log.d(TAG, "下单失败:" + message + ",code:" + code);
            }
        });
        PublicationSDK.login(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The SDK gets each new intent, restart and activity result after super has done the
        // framework's own handling.
        PublicationSDK.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PublicationSDK.onRestart(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PublicationSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back alone never finishes the activity; the
        // SDK's exit flow decides, and ExitCallback declares no methods to hear the outcome.
        PublicationSDK.exit(this, new ExitCallback() {
        });
    }
}
