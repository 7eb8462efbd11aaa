/*
 * Checks the server store against its database. Saving a server adds a row after the highest user
 * order, unless a row with the same host and port exists, in which case that row is updated in
 * place and keeps its id. Running the database init routine again after a save must add no rows.
 * Lookups go through AppUtils.findProfile by host and port, and the full list comes from the
 * profile DAO.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.profile.ProfileManager;
import app.util2.AppUtils;
import app.vpn.DbInitCoroutine;
import app.vpn.ProfileSaver;
import com.galvodex.powerfultool.v.ProxyProfile;
import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: the server store keeps one record per host and port, and finds it by them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileStoreTest {
    private static Profile find(String host, int port) {
        return AppUtils.INSTANCE.findProfile(ProfileManager.INSTANCE, host, port);
    }

    private static List<Profile> all() {
        return PrivateDatabase.Companion.getProfileDao().list();
    }

    @Test
    public void savingAServerTwiceKeepsOneRecordFoundByHostAndPort() {
        assertEquals("the shipped servers, stored at the start", 10, all().size());
        // The largest user order before the save; the new row is expected at that value plus one.
        long last = all().stream().mapToLong(Profile::getUserOrder).max().getAsLong();
        ProfileSaver.INSTANCE.saveProfile(new ProxyProfile("uk1.vpn.example", 1, 8390, "aes-256-gcm", "p", "London", "United Kingdom"));
        assertEquals(11, all().size());
        assertEquals("a new server goes last", last + 1, find("uk1.vpn.example", 8390).getUserOrder());
        // Running init again leaves 11 rows, so the shipped servers are not inserted a second
        // time.
        new DbInitCoroutine().run();
        assertEquals(11, all().size());

        // Port 8389 on this host is a shipped row; saving it with a new method and password keeps
        // the count and the id, and the name is built as country, " - ", city.
        long id = find("uk1.vpn.example", 8389).getId();
        ProfileSaver.INSTANCE.saveProfile(new ProxyProfile("uk1.vpn.example", 1, 8389, "aes-128-gcm", "new", "London", "United Kingdom"));
        assertEquals(11, all().size());
        Profile uk = find("uk1.vpn.example", 8389);
        assertEquals(id, uk.getId());
        assertEquals("new", uk.getPassword());
        assertEquals("aes-128-gcm", uk.getMethod());
        assertEquals("United Kingdom - London", uk.getName());
        // Port 8388 finds nothing although the host matches, and another host on the stored port
        // finds nothing either.
        assertNull("the port is part of the key", find("uk1.vpn.example", 8388));
        assertNull(find("uk2.vpn.example", 8389));
    }
}
