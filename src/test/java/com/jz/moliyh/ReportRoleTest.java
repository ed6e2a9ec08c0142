/*
 * Reports a role through PublicationSDK and checks both places it goes: the server's record, keyed
 * by realm and role id, and the role info held by the channel's User.
 */
package com.jz.moliyh;

import static org.junit.Assert.assertEquals;

import com.jz.publication.PublicationSDK;
import com.jz.publication.callback.ReportCallback;
import com.quicksdk.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReportRoleTest extends AppTestBase {

    @Test
    public void roleReachesServerAndChannel() throws Exception {
        startPlaying();

        PublicationSDK.reportUserGameInfoData("{\"roleId\":\"r7\",\"roleName\":\"勇者\",\"roleLevel\":\"12\","
                + "\"realmId\":\"s3\",\"realmName\":\"三区\",\"rolePower\":\"900\",\"vipLevel\":\"2\","
                + "\"currency\":\"50\",\"bindCurrency\":\"5\",\"type\":2}", new ReportCallback() {
        });
        // The upload to the server is asynchronous, so the test polls until the role appears.
        waitFor(() -> server.getRole("s3", "r7") != null);

        Map<String, String> role = server.getRole("s3", "r7");
        // The game's field names become the server's snake_case keys, with realm becoming server,
        // and the numeric type 2 is stored as the string "2".
        assertEquals("勇者", role.get("role_name"));
        assertEquals("三区", role.get("server_name"));
        assertEquals("12", role.get("role_level"));
        assertEquals("900", role.get("role_power"));
        assertEquals("2", role.get("vip_level"));
        assertEquals("50", role.get("currency"));
        assertEquals("5", role.get("bind_currency"));
        assertEquals("2", role.get("type"));
        assertEquals("s3", User.getInstance().getGameRoleInfo().get("serverID"));
        assertEquals("三区", User.getInstance().getGameRoleInfo().get("serverName"));
    }
}
