/*
 * Bridges a game's Android app to the QuickSDK platform classes and to its own HTTP backend,
 * through static entry points backed by one lazily created instance. init reads the main
 * activity's class name from manifest metadata, forwards that activity's lifecycle to Sdk, and
 * registers the platform notifiers. login waits for both the protocol dialog and the platform's
 * init success before starting the platform login. A successful login is confirmed with the
 * backend before the game's LoginCallback hears of it. pay creates a signed order on the backend
 * first, then opens the platform payment. Role reports go to both the platform and the backend.
 */
package com.jz.publication;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mibelix.common.Initialization;
import com.mibelix.common.http.Convert;
import com.mibelix.common.http.HttpManager;
import com.mibelix.common.http.LzyResponse;
import com.mibelix.common.http.callback.JsonCallback;
import com.mibelix.common.task.HeaderUpdater;
import com.mibelix.common.utils.SPUtils;
import com.mibelix.common.utils.StringUtils;
import com.mibelix.quick.HttpConstant;
import com.mibelix.quick.pojo.LoginResult;
import com.mibelix.quick.pojo.OrderIdObtainListener;
import com.mibelix.quick.pojo.OrderResult;
import com.mibelix.quick.pojo.PayParams;
import com.mibelix.quick.pojo.Role;
import com.jz.publication.callback.ExitCallback;
import com.jz.publication.callback.LoginCallback;
import com.jz.publication.callback.LogoutCallback;
import com.jz.publication.callback.PayCallback;
import com.jz.publication.callback.ReportCallback;
import com.jz.publication.callback.VerifyCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * provides all methods needed for a successful integration.
 */
public class PublicationSDK {

    private static final String TAG = "PublicationSDK";
    /**
     * Last activity stored, either the main activity when it is created or the one passed to
     * login; notifiers, logout, pay, exit and onActivityResult all act on it.
     */
    private Activity activity;
    /**
     * Game-supplied callbacks; each setter refuses null, so once set they keep a non-null value.
     */
    private LoginCallback loginCallback;
    private LogoutCallback logoutCallback;
    private PayCallback payCallback;
    private Application application;
    /**
     * Created in init on the main looper so that work finished on background threads can be posted
     * back to the main thread.
     */
    private Handler handler;

    /**
     * Counts platform login failures across the instance's lifetime; LoginNotifier.onFailed
     * retries while it is below 3.
     */
    private int loginCount = 0;

    /**
     * Starts at 1 and is counted down only by InitNotifier.onSuccess. Until then every login task
     * blocks on it; afterwards await returns at once.
     */
    private CountDownLatch countDownLatch = new CountDownLatch(1);
    /**
     * A single thread, so queued login tasks run one after another, and each waits on the latch
     * off the main thread.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Empty until init reads the MAIN_ACTIVITY metadata; the lifecycle callbacks compare each
     * activity's class name against it.
     */
    String mainActivityName = "";

    /**
     * Private so that the holder class creates the only instance.
     */
    private PublicationSDK() {
    }

    /**
     * Package-private accessor; the first call loads SingletonHolder, which creates the instance.
     */
    static PublicationSDK getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Initializes the SDK and hooks the lifecycle of the main activity.
     *
     * @param application  Application context
     */
    public static void init(Application application) {

        // Must be called before login or pay, since those rely on the handler created here.
        getInstance().application = application;
        getInstance().handler = new Handler(Looper.getMainLooper());

        try {
            // GET_META_DATA is needed for info.metaData to hold the manifest meta-data entries.
            // The value must be the fully qualified class name, because it is compared with
            // getClass().getName().
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            getInstance().mainActivityName = info.metaData.getString("MAIN_ACTIVITY");
            System.out.println("code");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Every callback below acts only when the activity is the configured main activity, so
        // other activities in the app never reach Sdk.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity.getClass().getName().equals(getInstance().mainActivityName)) {

                    getInstance().activity = activity;

                    // Orientation and notifiers are set before Sdk.init, so the init result
                    // reaches the InitNotifier that releases the login latch.
                    QuickSDK.getInstance().setIsLandScape(false);

                    initQkNotifiers();
                    Sdk.getInstance().init(activity, "YOUR_QUICK_PRODUCT_CODE", "YOUR_QUICK_PRODUCT_KEY");
                    Sdk.getInstance().onCreate(activity);

                    // login defers its work through afterProtocolDialogShow, which ties it to this
                    // dialog.
                    Initialization.getInstance().showProtocolDialog(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (activity.getClass().getName().equals(getInstance().mainActivityName)) {
                    Sdk.getInstance().onStart(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity.getClass().getName().equals(getInstance().mainActivityName)) {
                    Sdk.getInstance().onResume(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity.getClass().getName().equals(getInstance().mainActivityName)) {
                    Sdk.getInstance().onPause(activity);
                }

            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity.getClass().getName().equals(getInstance().mainActivityName)) {
                    Sdk.getInstance().onStop(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                if (activity.getClass().getName().equals(getInstance().mainActivityName)) {
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity.getClass().getName().equals(getInstance().mainActivityName)) {
                    Sdk.getInstance().onDestroy(activity);
                }
            }
        });

        // Backend HTTP setup runs after the lifecycle hook is registered. It completes
        // synchronously within init, while the main activity's onCreate comes later.
        HttpManager.init(application);
        Initialization.getInstance().getInitialParamsAsync();
        HeaderUpdater.getInstance().init(application);
    }

    /**
     * Registers every platform notifier on QuickSDK. The login, logout and switch-account
     * notifiers call the game callbacks stored on the instance. Payment outcomes are only logged
     * here; payCallback is reached only from order creation in createOrderAsync.
     */
    private static void initQkNotifiers() {
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "初始化成功");
                        // Releases any login task waiting in login's executor.
                        getInstance().countDownLatch.countDown();
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        Log.d(TAG, "初始化失败");
                    }
                }).setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null userInfo leads to no callback at all.
                if (userInfo != null) {
                    //Call back information
                    JSONObject jsonObject = new JSONObject();
                    String token = userInfo.getToken();
                    String userId = userInfo.getUID();
                    // The platform channel type is sent as channel_code, alongside the token and
                    // uid, so the backend can check the token against the right channel.
                    int channelId = Extend.getInstance().getChannelType();
                    try {
                        jsonObject.put("token", token);
                        jsonObject.put("uid", userId);
                        jsonObject.put("channel_code", channelId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The game's loginCallback is called only after the backend replies, in
                    // notifyServerLogin.
                    notifyServerLogin(jsonObject.toString());
                }
            }

            @Override
            public void onCancel() {
                // After reporting the cancel, login is started again at once on the stored
                // activity, so the login UI reappears.
                getInstance().loginCallback.onFailure("登录取消", -1);
                login(getInstance().activity);
            }

            @Override
            public void onFailed(String message, String trace) {
                // Example: the first failure makes the count 1 and the second makes it 2, and both
                // retry. The third makes it 3, which reports the message with code -1. Every later
                // failure also reports, because the count stays at 3 or more.
                getInstance().loginCount++;
                if (getInstance().loginCount < 3) {
                    login(getInstance().activity);
                } else {
                    getInstance().loginCallback.onFailure(message, -1);
                }
            }

        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Logout results and account switches both go to logoutCallback.
                getInstance().logoutCallback.onSuccess("注销成功");
            }

            @Override
            public void onFailed(String message, String trace) {
                getInstance().logoutCallback.onFailure("注销失败:" + message, -1);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    // An account switch is reported as a logout success, with the new uid, user
                    // name and token joined by CR/LF pairs.
                    getInstance().logoutCallback.onSuccess("切换账号成功" + "\n\r" + "UserID:  " + userInfo.getUID()
                            + "\n\r" + "UserName:  " + userInfo.getUserName() + "\n\r" + "Token:  "
                            + userInfo.getToken());
                }

            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, "切换账号失败");

            }

            @Override
            public void onCancel() {
                Log.d(TAG, "取消切换账号");

            }

        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String addition) {
                Log.d(TAG, "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.d(TAG, "支付取消，cpOrderID:" + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                Log.d(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // Platform exit success closes the stored activity; exit's callback argument is
                // not used on this path.
                getInstance().activity.finish();
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, "退出失败：" + message);
            }
        });
    }

    /**
     * The Logout callback object.
     *
     * @param logoutCallback
     */
    public static void setLogoutCallback(LogoutCallback logoutCallback) {
        // Null is logged and ignored, so the earlier callback, if any, stays in place.
        if (logoutCallback == null) {
            Log.e(TAG, "logoutCallback cannot be null!");
            return;
        }
        getInstance().logoutCallback = logoutCallback;
    }

    /**
     * Set the login callback object.
     *
     * @param loginCallback
     */
    public static void setLoginCallback(LoginCallback loginCallback) {
        // Same null rule as setLogoutCallback; login checks this field and stops if it is still
        // unset.
        if (loginCallback == null) {
            Log.e(TAG, "loginCallback cannot be null!");
            return;
        }
        getInstance().loginCallback = loginCallback;
    }

    /**
     * The Login.
     *
     * @param activity the activity
     */
    public static void login(final Activity activity) {
        // Stored before the check, so a call that returns early still changes the activity used
        // elsewhere.
        getInstance().activity = activity;
        if (getInstance().loginCallback == null) {
            Log.e(TAG, "please call setLoginCallback() first in Activity#onCreate()!");
            return;
        }

        // Waits for the protocol dialog first, then for platform init on the executor, then
        // returns to the main thread for the platform login. The order matters, because the latch
        // wait would block if it ran on the main thread.
        Initialization.getInstance().afterProtocolDialogShow(activity, new Initialization.WaitProtocolShowListener() {
            @Override
            public void done() {
                getInstance().executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An interrupt is printed and the login still goes ahead, even if init
                            // has not finished.
                            getInstance().countDownLatch.await();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Posting on the main-looper handler runs the platform login on the UI
                        // thread rather than on the executor thread.
                        getInstance().handler.post(new Runnable() {
                            @Override
                            public void run() {
                                User.getInstance().login(activity);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Holder idiom: the JVM creates sInstance when this class is first loaded, which is
     * thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final PublicationSDK sInstance = new PublicationSDK();
    }

    /**
     * @Title: notifyServerLogin
     * @Description: 通知服务器登陆
     */
    private static void notifyServerLogin(String authInfo) {
        // Sends the login JSON as the single auth_info form field.
        PostRequest<LzyResponse<LoginResult>> request = OkGo.<LzyResponse<LoginResult>>post(HttpConstant.LOGIN)
                .params("auth_info", authInfo);
        request.execute(new JsonCallback<LzyResponse<LoginResult>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginResult>> response) {
                LzyResponse<LoginResult> body = response.body();
                // Code 0 means success, and data is passed to the game as a JSON string. Any other
                // code passes the backend's message and code through unchanged.
                if (body.code == 0) {
                    Log.d(TAG, "qk   success");
                    getInstance().loginCallback.onSuccess(Convert.toJson(body.data));
                } else {
                    getInstance().loginCallback.onFailure(body.message, body.code);
                }
            }

            @Override
            public void onError(String message, int code) {
                // Transport or parse errors also reach loginCallback, with the error's own code
                // instead of -1.
                getInstance().loginCallback.onFailure(message,code);
            }
        });
    }

    /**
     * The Logout.
     *
     * @param context the context
     */
    public static void logout(Context context) {
        try {
            // The context argument is ignored and the stored activity is used. Exceptions are
            // printed and swallowed, so the game sees only what the LogoutNotifier reports.
            User.getInstance().logout(getInstance().activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onActivityResult(int requestCode , int resultCode, Intent data) {
        // The game must forward its activity results here; they go to Sdk with the stored
        // activity, not the caller's.
        Sdk.getInstance().onActivityResult(getInstance().activity,requestCode, resultCode, data);
    }

    /**
     * Set the pay callback object.
     *
     * @param payCallback
     */
    public static void setPayCallback(PayCallback payCallback) {
        // Null is logged and ignored; pay refuses to run until this is set.
        if (payCallback == null) {
            Log.e(TAG, "payCallback cannot be null!");
            return;
        }
        getInstance().payCallback = payCallback;
    }

    public static void pay(final Context context, final String orderInfo) {
        // The check matters because every order-creation failure is reported through payCallback.
        if (getInstance().payCallback == null) {
            Log.e(TAG, "please call setPayCallback() first in Activity#onCreate()!");
            return;
        }

        // Runs in two steps: the backend order is created first, and its PayParams then drive the
        // platform payment on the main thread.
        createOrderAsync(context, orderInfo, new OrderIdObtainListener() {
            @Override
            public void obtained(PayParams payParams) {
                Log.d(TAG, "payParams: " + Convert.formatJson(payParams));

                // The network callback may arrive off the main thread, so the payment UI is opened
                // via the main-looper handler.
                getInstance().handler.post(new Runnable() {
                    @Override
                    public void run() {

                        GameRoleInfo gameRoleInfo = new GameRoleInfo();
                        //服务区ID //角色ID在游戏中必须唯一
                        gameRoleInfo.setServerID(payParams.serverId);
                        //服务器名称
                        gameRoleInfo.setServerName(payParams.serverName);
                        //角色名称 (请不要传入默认值"")
                        gameRoleInfo.setGameRoleName(payParams.roleName);
                        //角色ID (默认为"0")
                        gameRoleInfo.setGameRoleID(payParams.roleId);
                        //玩家角色等级，没有则填0
                        gameRoleInfo.setGameUserLevel("0");
                        //玩家VIP等级，没有填0
                        gameRoleInfo.setVipLevel("0");
                        //游戏币余额，没有填""
                        gameRoleInfo.setGameBalance("");
                        //玩家所在帮派，没有填""
                        gameRoleInfo.setPartyName("");
                        //游戏角色创建时间，请按照实例格式填写，为10位时间戳
                        gameRoleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000));

                        OrderInfo orderInfo = new OrderInfo();
                        //注意，在QuickSDK中cpOrderID为必填字段
                        orderInfo.setCpOrderID(payParams.orderId);
                        orderInfo.setGoodsName(payParams.productName);
                        // The count is fixed at 1 here, while the quantity from the order JSON
                        // stays in PayParams.
                        orderInfo.setCount(1);
                        orderInfo.setGoodsDesc(payParams.productDesc);
                        // amount is already in yuan (see createOrderAsync): "6.0" becomes 6.0
                        // here.
                        orderInfo.setAmount(Double.parseDouble(payParams.amount));
                        orderInfo.setGoodsID(payParams.producId);
                        orderInfo.setExtrasParams(payParams.extendData);

                        //支付接口
                        Payment.getInstance().pay(getInstance().activity, orderInfo, gameRoleInfo);
                    }
                });
            }
        });
    }

    /**
     * Parses the order JSON, signs the fields, and posts the order. On success the listener
     * receives PayParams. Malformed JSON or amount is reported to payCallback with code -1.
     */
    private static void createOrderAsync(Context context, String orderInfo, OrderIdObtainListener orderIdObtainListener) {
        try {
            JSONObject jsonObject = new JSONObject(orderInfo);
            // Missing keys fall back to the given defaults. A missing amount gives "", which fails
            // parseFloat and is reported as an order error.
            String orderId = jsonObject.optString("orderId", "");
            String amount = jsonObject.optString("amount", "");
            // amount is given in fen, converted to yuan
            String amountStr = String.valueOf(Float.parseFloat(amount) / 100);
            String productName = jsonObject.optString("productName", "");
            String productDesc = jsonObject.optString("productDesc", "");
            String productId = jsonObject.optString("productId", "0");
            int quantity = jsonObject.optInt("number", 1);
            String userInfo = jsonObject.optString("user_info");
            String productUnit = jsonObject.optString("productUnit");
            // When price is absent it takes the raw amount in fen, not the converted yuan value.
            String price = jsonObject.optString("price", amount);
            String callbackUrl = jsonObject.optString("callbackUrl", "");
            String attachData = jsonObject.optString("attach", "");
            String extendData = jsonObject.optString("extend_data", "");
            String serverId = jsonObject.optString("serverId", "");
            String serverName = jsonObject.optString("serverName", "");
            String roleId = jsonObject.optString("roleId", "");
            String roleName = jsonObject.optString("roleName", "");

            //签名参数
            TreeMap<String, String> treeMap = new TreeMap<>();
            // The sorted TreeMap gives the signing helper a fixed key order. The raw fen amount,
            // not amountStr, is signed and sent as value.
            treeMap.put("game_num", orderId);
            treeMap.put("value", amount);
            treeMap.put("props_name", productName);
            treeMap.put("callback_url", callbackUrl);
            treeMap.put("extend_data", extendData);
            treeMap.put("server_id", serverId);
            treeMap.put("server_name", serverName);
            treeMap.put("role_id", roleId);
            treeMap.put("role_name", roleName);

            // sign is computed over the nine fields before being inserted, so it is not part of
            // its own input. It is then sent along with them.
            treeMap.put("sign", StringUtils.encryptPaySign(context, treeMap));

            HttpParams httpParams = new HttpParams();
            // Copies every signed field plus sign into the form body.
            for (String key : treeMap.keySet()) {
                httpParams.put(key, treeMap.get(key));
            }

            // An error inside this network callback is outside the try block, so it is not
            // reported as an order error.
            PostRequest<LzyResponse<OrderResult>> request = OkGo.<LzyResponse<OrderResult>>post(HttpConstant.CREATE_ORDER)
                    .params(httpParams);

            request.execute(new JsonCallback<LzyResponse<OrderResult>>() {
                @Override
                public void onSuccess(Response<LzyResponse<OrderResult>> response) {
                    LzyResponse<OrderResult> body = response.body();
                    if (body.code == 0) {
                        OrderResult orderResult = body.data;

                        if (orderIdObtainListener != null) {
                            // The callback URL comes from preferences saved elsewhere rather than
                            // from the order JSON's callbackUrl, which is only signed and sent to
                            // the backend.
                            String order_callback_url = SPUtils.getString(context, "order_callback_url");
                            PayParams payParams = new PayParams(orderResult.getNumber(), amountStr, productName,
                                    productId, productDesc, productUnit, quantity,
                                    price, userInfo, order_callback_url, attachData,
                                    extendData, serverId, serverName, roleId, roleName);
                            orderIdObtainListener.obtained(payParams);
                        } else {
                            Log.e(TAG, "orderIdObtainListener cannot be null!");
                        }
                    } else {
                        // A non-zero backend code goes to payCallback with the backend's own
                        // message and code; the platform payment is not started.
                        getInstance().payCallback.onFailure(body.message, body.code);
                    }
                }

                @Override
                public void onError(String message, int code) {
                    getInstance().payCallback.onFailure(message,code);
                }
            });

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            // Malformed JSON or an unparsable amount are both reported with code -1 before any
            // request is made.
            getInstance().payCallback.onFailure("订单信息错误:" + e.getMessage(), -1);
        }
    }

    /**
     * Reports the role data.
     *
     * @param reportCallback 数据上传接口，游戏开发者需要在相关的界面调用此接口。
     *                       主要是在登录角色信息确认之后，创角成功，选择取角色进入游戏之后，角色升级的时候，
     */
    public static void reportUserGameInfoData(String roleJson, ReportCallback reportCallback) {
        // Defaults used whenever roleJson cannot be parsed. Only the JSONObject constructor can
        // throw here, so a parse failure leaves every field at its default, and the report is
        // still sent.
        String serverId = "";
        String serverName = "";
        String roleName = "";
        String roleId = "";
        String roleLevel = "";
        String roleZone = "";
        int roleTmTotal = 0;
        int userTmTotal = 0;
        String vipLevel = "";
        String rolePower = "";
        String currency = "";
        String bindCurrency = "";
        int gangsFlag = 0;
        int rechargeTimes = 0;
        int type = 0;
        int rechargeFlag = 0;
        try {
            JSONObject jsonObject = new JSONObject(roleJson);
            roleId = jsonObject.optString("roleId", "");
            roleName = jsonObject.optString("roleName", "");
            roleLevel = jsonObject.optString("roleLevel", "0");
            // The server id and name come from the realmId and realmName keys.
            serverId = jsonObject.optString("realmId", "");
            serverName = jsonObject.optString("realmName", "");
            rolePower = jsonObject.optString("rolePower", "0");
            vipLevel = jsonObject.optString("vipLevel", "0");
            currency = jsonObject.optString("currency", "");
            bindCurrency = jsonObject.optString("bindCurrency", "");
            type = jsonObject.optInt("type", 0);
            roleZone = jsonObject.optString("roleZone");
            roleTmTotal = jsonObject.optInt("roleTmTotal", 0);
            userTmTotal = jsonObject.optInt("userTmTotal", 0);
            gangsFlag = jsonObject.optInt("gangsFlag", 0);
            rechargeTimes = jsonObject.optInt("rechargeTimes", 0);
            rechargeFlag = jsonObject.optInt("rechargeFlag", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GameRoleInfo gameRoleInfo = new GameRoleInfo();

        gameRoleInfo.setServerID(serverId);
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleId);
        gameRoleInfo.setGameUserLevel(roleLevel);
        gameRoleInfo.setVipLevel(vipLevel);
        gameRoleInfo.setGameBalance(currency);
        gameRoleInfo.setGameUserLevel(roleLevel);
        gameRoleInfo.setPartyName("");//工会，必填
        gameRoleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000));
        gameRoleInfo.setPartyId("0");//工会id，必填
        gameRoleInfo.setGameRoleGender("男");//角色性别，必填
        gameRoleInfo.setGameRolePower(rolePower);//角色战力，必填
        gameRoleInfo.setPartyRoleId("0");//角色所在公会的权限。取值：1（帮主）、2（副帮主）、3（精英成员）、4（普通成员），必填
        gameRoleInfo.setPartyRoleName("");//角色所在公会的权限名称，必填
        gameRoleInfo.setProfessionId("0");//职业（战士:1，法师:2，坦克:3，射手:4，刺客:5牧师:6），，必填。不填写说明：0;多个职业用"|"分隔。
        gameRoleInfo.setProfession("无");//职业名称，必填。不填写说明：'无';多个职业用"|"分隔
        gameRoleInfo.setFriendlist("无");
        // The role is set on the platform first, with true passed as its third argument, and then
        // the same fields are posted to the backend.
        User.getInstance().setGameRoleInfo(getInstance().activity, gameRoleInfo, true);
        Role role = new Role.Builder()
                .roleName(roleName)
                .roleId(roleId)
                .rolePower(rolePower)
                .serverId(serverId)
                .serverName(serverName)
                .roleLevel(roleLevel)
                .vipLevel(vipLevel)
                .currency(currency)
                .bindCurrency(bindCurrency)
                .build();

        // type comes from the JSON, defaulting to 0, and is sent unchanged as the backend's type
        // field.
        uploadRoleAction(role, type);
    }


    public static void uploadRoleAction(Role role, int type) {
        // The request is tagged with its URL constant, so OkGo can cancel all such requests by
        // that tag.
        PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post(HttpConstant.CHANNEL_ROLE_ACTION)
                .tag(HttpConstant.CHANNEL_ROLE_ACTION)
                .params("server_id", role.serverId)
                .params("server_name", role.serverName)
                .params("role_id", role.roleId)
                .params("role_name", role.roleName)
                .params("role_level", role.roleLevel)
                .params("role_power", role.rolePower)
                .params("vip_level", role.vipLevel)
                .params("currency", role.currency)
                .params("bind_currency", role.bindCurrency)
                .params("type", type);
        // Only success is logged; nothing is reported back to the caller either way.
        request.execute(new JsonCallback<LzyResponse<Object>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
                Log.d(TAG, "uploadRoleAction success");
            }
        });
    }

    /**
     * The Exit.
     *
     * @param activity     the activity
     * @param exitCallback the exit callback
     */
    public static void exit(Activity activity, final ExitCallback exitCallback) {

        // If the platform has its own exit dialog, it is used directly; otherwise a local confirm
        // dialog is shown first. Both paths act on the stored activity, not the argument.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(getInstance().activity);
        } else {
            // Choosing cancel (null listener) just closes the dialog. Confirming calls the same
            // platform exit, whose notifier finishes the activity.
            new AlertDialog.Builder(getInstance().activity)
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(getInstance().activity);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * The Verify.
     *
     * @param activity       the activity
     * @param verifyCallback the verify callback
     */
    public static void verify(Activity activity, final VerifyCallback verifyCallback) {
    }

    /**
     * @param intent
     * @Title: onNewIntent
     * @Description: Activity的onNewIntent方法中调用
     */
    public static void onNewIntent(Intent intent) {
        // Forwards the main activity's new intents to the platform.
        Sdk.getInstance().onNewIntent(intent);
    }

    /**
     * @Title: onRestart
     * @Description: Activity的restart方法中调用
     */
    public static void onRestart(Activity activity) {
        // The lifecycle callbacks have no restart event, so the game must forward onRestart here
        // itself.
        Sdk.getInstance().onRestart(activity);
    }

}
