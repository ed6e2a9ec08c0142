/*
 * Sends orders through PublicationSDK.pay from a running MainActivity and checks where each one
 * lands. The server records the game's order, and the channel payment gets the converted amount
 * and the role's server. Server errors and a missing amount reach PayCallback, and the sign
 * matches a fixed MD5.
 */
package com.jz.moliyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jz.publication.PublicationSDK;
import com.mibelix.common.utils.StringUtils;
import com.quicksdk.Payment;
import com.quicksdk.entity.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTestBase {
    /**
     * The failure tests blank the orderId or drop the amount from this JSON.
     */
    private static final String ORDER = "{\"orderId\":\"G1001\",\"amount\":\"600\",\"productName\":\"60钻石\","
            + "\"productDesc\":\"钻石礼包\",\"productId\":\"p60\",\"serverId\":\"s1\",\"serverName\":\"一区\","
            + "\"roleId\":\"r1\",\"roleName\":\"勇者\",\"extend_data\":\"ext\"}";

    @Test
    public void orderFromRunningAppReachesChannelPaymentWithServerNumber() throws Exception {
        MainActivity activity = startPlaying();
        // The old OrderInfo reference is kept, so the wait below ends only when pay has replaced
        // it, not merely when one exists.
        OrderInfo before = Payment.getInstance().getOrderInfo();

        PublicationSDK.pay(activity, ORDER);
        waitFor(() -> Payment.getInstance().getOrderInfo() != before);

        OrderInfo orderInfo = Payment.getInstance().getOrderInfo();
        // The channel's cpOrderID is the server's order number, which is how the server's copy is
        // found.
        Map<String, String> order = server.getOrder(orderInfo.getCpOrderID());
        assertEquals("G1001", order.get("game_num"));
        assertEquals("600", order.get("value"));
        // The game's amount "600" reaches the channel as 6.0, a factor of 100, while the server
        // keeps "600".
        assertEquals(6.0, orderInfo.getAmount(), 0);
        assertEquals("60钻石", orderInfo.getGoodsName());
        assertEquals("p60", orderInfo.getGoodsID());
        assertEquals("ext", orderInfo.getExtrasParams());
        assertEquals("s1", Payment.getInstance().getGameRoleInfo().get("serverID"));
    }

    @Test
    public void serverErrorCodeReachesPayCallback() throws Exception {
        MainActivity activity = startPlaying();
        Recorder recorder = new Recorder();
        PublicationSDK.setPayCallback(recorder);

        PublicationSDK.pay(activity, ORDER.replace("G1001", ""));
        waitFor(() -> !recorder.heard.isEmpty());

        assertEquals("failure:1003:缺少game_num", recorder.heard.get(0));
    }

    @Test
    public void orderWithoutAmountReachesPayCallback() throws Exception {
        MainActivity activity = startPlaying();
        Recorder recorder = new Recorder();
        PublicationSDK.setPayCallback(recorder);

        PublicationSDK.pay(activity, ORDER.replace("\"amount\":\"600\",", ""));

        // Checked right after pay() returns, without waiting, so this -1 failure is reported
        // synchronously, without a server round trip.
        assertEquals(1, recorder.heard.size());
        assertTrue(recorder.heard.get(0).startsWith("failure:-1:"));
    }

    @Test
    public void signIsMd5OfSortedFieldsAndAppKey() {
        // Inserted out of order; the TreeMap still yields a before b.
        TreeMap<String, String> fields = new TreeMap<>();
        fields.put("b", "");
        fields.put("a", "1");

        // md5("a=1&b=&key=publisher_app_key_local"), worked out by hand
        assertEquals("10aaf1673a462fd4c63b8f57eeeebdd0", StringUtils.encryptPaySign(RuntimeEnvironment.getApplication(), fields));
    }
}
