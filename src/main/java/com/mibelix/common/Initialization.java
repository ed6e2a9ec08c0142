/*
 * A single shared instance does two jobs. It posts to the init endpoint and copies every field of
 * a good answer into SPUtils. It also gates work behind the agreement: afterProtocolDialogShow
 * runs a listener at once or queues it, and the dialog's agree button saves the flag and drains
 * the queue in order. The saved flag persists, so the dialog and the queueing last only until the
 * first agreement.
 */
package com.mibelix.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.mibelix.common.http.LzyResponse;
import com.mibelix.common.http.callback.JsonCallback;
import com.mibelix.common.utils.SPUtils;
import com.mibelix.quick.HttpConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fetches the initial params from the publisher server and holds the game back until the player
 * has agreed to the user agreement and privacy policy.
 */
public class Initialization {
    private static final String TAG = "Initialization";
    private static final String KEY_PROTOCOL_AGREED = "protocol_agreed";

    /**
     * Those waiting for the player's agreement, in the order they asked.
     */
    private final List<WaitProtocolShowListener> waitingListeners = new ArrayList<>();

    private Initialization() {
    }

    public static Initialization getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Stores each field of the answer's data with SPUtils, such as order_callback_url.
     */
    public void getInitialParamsAsync() {
        // The context comes from OkGo, which holds it only after HttpManager.init has run.
        final Context context = OkGo.getInstance().getContext();
        OkGo.<LzyResponse<Map<String, String>>>post(HttpConstant.INIT)
                .execute(new JsonCallback<LzyResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Map<String, String>>> response) {
                        LzyResponse<Map<String, String>> body = response.body();
                        // A nonzero code or missing data stores nothing; a transport or parse
                        // failure goes to JsonCallback's onError, which only logs.
                        if (body.code != 0 || body.data == null) {
                            Log.e(TAG, "获取初始化参数失败:" + body.message);
                            return;
                        }
                        // Keys are stored as the server names them; StartTest, for example,
                        // expects order_callback_url to be the server host followed by
                        // /publisher/pay/callback.
                        for (Map.Entry<String, String> entry : body.data.entrySet()) {
                            SPUtils.putString(context, entry.getKey(), entry.getValue());
                        }
                        Log.d(TAG, "获取初始化参数成功:" + body.data);
                    }
                });
    }

    public void showProtocolDialog(final Activity activity) {
        if (isAgreed(activity)) {
            return;
        }
        // Not cancelable, so back or a touch outside cannot dismiss it; agreeing is the only way
        // out.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请您仔细阅读《用户协议》和《隐私政策》，点击“同意”即表示您已阅读并同意上述条款。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saved before the listeners run, so any of them that checks isAgreed gets
                        // true.
                        SPUtils.putString(activity, KEY_PROTOCOL_AGREED, "1");
                        // Iterating a copy of a list that is cleared first means a done() that
                        // touches the list cannot break the loop, and each queued listener runs
                        // exactly once.
                        List<WaitProtocolShowListener> listeners = new ArrayList<>(waitingListeners);
                        waitingListeners.clear();
                        for (WaitProtocolShowListener listener : listeners) {
                            listener.done();
                        }
                    }
                })
                .show();
        Log.d(TAG, "显示协议弹窗");
    }

    /**
     * Calls done() at once when the player has agreed, else when they agree.
     */
    public void afterProtocolDialogShow(Activity activity, WaitProtocolShowListener listener) {
        if (isAgreed(activity)) {
            listener.done();
        } else {
            waitingListeners.add(listener);
        }
    }

    private boolean isAgreed(Context context) {
        // The stored value must be exactly "1"; SPUtils returns "" when nothing is stored, which
        // counts as not agreed.
        return "1".equals(SPUtils.getString(context, KEY_PROTOCOL_AGREED));
    }

    public interface WaitProtocolShowListener {
        void done();
    }

    /**
     * The instance is built on the first getInstance(), and class initialisation makes that
     * thread-safe.
     */
    private static class SingletonHolder {
        private static final Initialization sInstance = new Initialization();
    }
}
