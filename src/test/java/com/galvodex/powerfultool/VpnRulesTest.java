/*
 * Tests the VPN layer under the screens directly. A test connector subclass records applied
 * profiles and stop calls, while the shared VpnStateManager drives timeouts, super-server
 * substitution and the connection timer on the main looper. VpnTest.idle advances that looper in
 * 100 ms steps. Further cases cover ProgressController restarts and minimum time, the state
 * manager's repeat filtering and stop behaviour, and profile parsing, display names, flags, state
 * labels and duration formatting. VpnStateManager and the default profile are singletons, so
 * tearDown resets them through VpnTest.reset.
 */
package com.galvodex.powerfultool;

import static com.galvodex.powerfultool.v.ConnectionState.Connected;
import static com.galvodex.powerfultool.v.ConnectionState.Connecting;
import static com.galvodex.powerfultool.v.ConnectionState.Stopped;
import static com.galvodex.powerfultool.v.ConnectionState.Stopping;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import app.animation.ProgressController;
import app.ui.ViewActivityKt;
import app.vpn.BaseProxyConnector;
import app.vpn.ProxyProfiles;
import app.vpn.ServerConfig;
import app.vpn.VpnStateManager;
import com.galvodex.powerfultool.app.TranslateApp;
import com.galvodex.powerfultool.v.ConnectionState;
import com.galvodex.powerfultool.v.ProxyProfile;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the VPN jobs rest on: the connector's timeout and super-server branches, the state manager's timer, profiles, states, durations. */
@RunWith(RobolectricTestRunner.class)
public class VpnRulesTest {
    @After
    public void tearDown() {
        VpnTest.reset();
    }

    /**
     * Connector that starts no real service: applyProfile and stopService are only recorded.
     * isRunning returns a flag the test sets, and that flag decides between the timeout branch and
     * the connected branch.
     */
    static class Connector extends BaseProxyConnector {
        boolean running;
        int stops;
        final List<ProxyProfile> applied = new ArrayList<>();

        @Override public void applyProfile(ProxyProfile profile) { applied.add(profile); }
        @Override public void stopService() { stops++; }
        @Override public boolean isRunning() { return running; }
        @Override public void onAttached() {}
        @Override public void disconnect() {}
    }

    @Test
    public void connectorTimesOutOrConnectsTheDefaultThroughASuperServer() {
        VpnStateManager m = VpnStateManager.INSTANCE;
        MMKV mmkv = TranslateApp.getMmkv();
        List<String> told = new ArrayList<>();
        Connector c = new Connector();
        // Each state callback is logged as "sending/connected" so the sequence can be compared as
        // strings.
        c.setStateCallback((sending, connected) -> told.add(sending + "/" + connected));
        CoroutineScope scope = CoroutineScopeKt.MainScope();

        // A picked server with its own host; it is applied exactly as given, unlike the default
        // profile later.
        ProxyProfile uk = new ProxyProfile("uk1.vpn.example", 1, 8389, "m", "p", "London", "United Kingdom");
        m.setActiveProfile(uk);
        m.setState(Connecting);
        c.setEnabled(scope, true);
        // 9.9 s of looper time is still short of the 10 s timeout, so nothing has been reported
        // yet.
        VpnTest.idle(9900);
        assertEquals("a picked server is used as it is", Arrays.asList(uk), c.applied);
        assertTrue(told.isEmpty());
        // The extra 200 ms crosses 10 s with running false. The connector reports true/false,
        // stops the service once, and the state falls back to Stopped.
        VpnTest.idle(200);
        assertEquals("10 s without the service running", Arrays.asList("true/false"), told);
        assertEquals(1, c.stops);
        assertEquals(Stopped, m.getState());

        // With running now true, the default profile is replaced by one of the super profiles. Its
        // host and city are copied into the default, which stays the selected profile.
        ProxyProfile d = ProxyProfiles.INSTANCE.getDefaultProfile();
        m.setActiveProfile(d);
        c.running = true;
        c.setEnabled(scope, true);
        VpnTest.idle(500);
        ProxyProfile chosen = c.applied.get(1);
        assertTrue(ServerConfig.INSTANCE.getSuperProfiles().contains(chosen));
        assertEquals(chosen.getHost(), d.getHost());
        assertEquals(chosen.getCity(), d.getCity());
        assertEquals(Connected, m.getState());
        assertSame(d, m.getSelectedProfile());
        assertEquals("true/true", told.get(1));
        // After 1.1 s more the timer has ticked once, storing 1000 ms in conn_time.
        VpnTest.idle(1100);
        assertEquals("the timer runs", 1000L, mmkv.getLong("conn_time"));

        // Disabling reports false/true, calls stopService a second time and sets Stopped.
        c.setEnabled(scope, false);
        assertEquals(Arrays.asList("true/false", "true/true", "false/true"), told);
        assertEquals(2, c.stops);
        assertEquals(Stopped, m.getState());

        // Enabling then disabling at once cancels the pending connect, so no third profile is
        // applied.
        c.setEnabled(scope, true);
        c.setEnabled(scope, false);
        VpnTest.idle(1000);
        assertEquals("a disconnect cancels the pending connect", 2, c.applied.size());
        assertEquals(Stopped, m.getState());
        // Cancelled so the scope's coroutines do not keep running into later tests.
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void progressRunsAgainAndKeepsItsMinimumTime() {
        ProgressController progress = new ProgressController(null);
        List<Integer> ends = new ArrayList<>();
        Function0<Unit> end = () -> { ends.add(ends.size()); return Unit.INSTANCE; };
        // A 1000 ms run with no end condition; the end callback fires once per finished run.
        progress.start(end, null, null, null, false, 1000, 0, true);
        VpnTest.idle(1100);
        // A second start after the first has finished must run and end again, so ends grows to 2.
        progress.start(end, null, null, null, false, 1000, 0, true);
        VpnTest.idle(1100);
        assertEquals("a second start runs again", 2, ends.size());

        long startedAt = SystemClock.uptimeMillis();
        long[] endedAfter = {0};
        // The end condition is true from the start, with 3000 ms total and a 1000 ms minimum. The
        // end must therefore come at or after 1 s but before the full 3 s.
        progress.start(() -> { endedAfter[0] = SystemClock.uptimeMillis() - startedAt; return Unit.INSTANCE; }, () -> true, null, null, false, 3000, 1000, true);
        VpnTest.idle(3100);
        assertTrue("a met end condition waits for the minimum time: " + endedAfter[0], endedAfter[0] >= 1000 && endedAfter[0] < 3000);
    }

    @Test
    public void stateManagerIgnoresARepeatAndKeepsTheLastTimeOnStop() {
        VpnStateManager m = VpnStateManager.INSTANCE;
        MMKV mmkv = TranslateApp.getMmkv();
        List<Object> heard = new ArrayList<>();
        // One list collects both states and times, so their relative order can be checked.
        m.getListeners().add(new VpnStateManager.StateListener() {
            @Override public void onStateChanged(ConnectionState state) { heard.add(state); }
            @Override public void onConnectionTime(long time) { heard.add(time); }
        });
        m.setState(Connecting);
        // The repeated Connecting is not passed on to listeners.
        m.setState(Connecting);
        assertEquals(Arrays.asList(Connecting), heard);

        // A marker value in conn_pre_time shows whether a stop stores the last connection time.
        mmkv.putLong("conn_pre_time", 1L);
        Job timer = JobKt.Job(null);
        m.setTimerJob(timer);
        m.setConnectionTime(5000L);
        // stopTimer(true) cancels and forgets the timer job and leaves conn_pre_time untouched.
        // Listeners hear 5000 from the setter, then 0 from the stop.
        m.stopTimer(true);
        assertTrue(timer.isCancelled());
        assertNull(m.getTimerJob());
        assertEquals(1L, mmkv.getLong("conn_pre_time"));
        m.setConnectionTime(7000L);
        // stopTimer(false) keeps the last time (7000) in conn_pre_time and resets conn_time to 0.
        m.stopTimer(false);
        assertEquals(7000L, mmkv.getLong("conn_pre_time"));
        assertEquals(0L, mmkv.getLong("conn_time"));
        assertEquals(Arrays.asList(Connecting, 5000L, 0L, 7000L, 0L), heard);
    }

    @Test
    public void profilesStatesAndDurations() throws Exception {
        ProxyProfiles p = ProxyProfiles.INSTANCE;
        // An empty object gives empty strings, port 0 and -1 as the second constructor value.
        ProxyProfile empty = p.fromJson(new JSONObject());
        assertEquals(new ProxyProfile("", -1, 0, "", "", "", ""), empty);
        // Each wet_v_ key fills its matching field; the second value stays -1 here as well.
        ProxyProfile uk = p.fromJson(new JSONObject("{\"wet_v_host\":\"h\",\"wet_v_port\":8389,\"wet_v_met\":\"m\","
                + "\"wet_v_psd\":\"s\",\"wet_v_city\":\"London\",\"wet_v_country\":\"United Kingdom\"}"));
        assertEquals(new ProxyProfile("h", -1, 8389, "m", "s", "London", "United Kingdom"), uk);
        // Display name is the country, a dash, then the city.
        assertEquals("United Kingdom - London", p.getDisplayName(uk));
        assertEquals(R.mipmap.unitedkingdom, p.getFlagResource(uk));
        // A profile with no country gets the speed icon instead of a flag.
        assertEquals(R.mipmap.speed, p.getFlagResource(empty));
        // The same default object comes back each time, which is why VpnTest.reset must blank its
        // host and city.
        assertSame(p.getDefaultProfile(), p.getDefaultProfile());
        assertEquals("Super Fast Server", p.getDisplayName(p.getDefaultProfile()));

        // The fourth state's label is "Connect", the text the connect button shows when stopped.
        assertEquals(Arrays.asList("Connecting", "Connected", "Stopping", "Connect"),
                Arrays.stream(ConnectionState.values()).map(ConnectionState::getLabel).collect(java.util.stream.Collectors.toList()));
        // Only Connecting and Stopping are transitional.
        for (ConnectionState s : ConnectionState.values()) assertEquals(s == Connecting || s == Stopping, s.getTransitional());

        // 3 723 000 ms is 1 h 2 min 3 s, giving 01:02:03 with the given separator.
        assertEquals("01:02:03", ViewActivityKt.formatDuration(3_723_000L, ":"));
        // 90 000 000 ms is 1 day 1 h; only the hours left over after whole days show, so 01:00:00.
        assertEquals("days are dropped", "01:00:00", ViewActivityKt.formatDuration(90_000_000L, ":"));
    }
}
