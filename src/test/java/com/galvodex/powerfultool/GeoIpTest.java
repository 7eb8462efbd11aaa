/*
 * Points the app's base URL at a MockWebServer whose dispatcher records every GET path and answers
 * from a shared map, with 500 for paths not in it. By default only /geoip/ answers, so the lookup
 * the app runs at start stores its result. The second test swaps the map so that source fails,
 * another gives a blank IP and a third succeeds, then runs the fetcher directly. Stored values are
 * read back from NetworkStore.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.geo.NetworkInfoFetcher;
import app.geo.NetworkStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.test.TestBuildersKt;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The geo-IP lookup: sources in turn until one gives an IP, the result stored in NetworkStore. */
@RunWith(RobolectricTestRunner.class)
public class GeoIpTest {
    static MockWebServer server;
    static String oldBase;
    /**
     * Synchronized because the server thread appends while the test reads.
     */
    static final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    /**
     * Every access locks the map itself, since the dispatcher reads it on the server thread.
     */
    static final Map<String, MockResponse> answers = new HashMap<>();

    static void answerFirstSource() {
        synchronized (answers) {
            answers.clear();
            answers.put("/geoip/", new MockResponse().setBody("{\"ip\":\"203.0.113.5\",\"country_code\":\"DE\"}"));
        }
    }

    /** Set before any app starts, so the lookup the app starts itself comes here too. */
    @BeforeClass
    public static void serve() throws Exception {
        answerFirstSource();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Non-GET requests get an empty 200 and are not recorded, so asked lists lookups
                // only.
                if (!"GET".equals(request.getMethod())) return new MockResponse();
                asked.add(request.getPath());
                synchronized (answers) {
                    MockResponse answer = answers.get(request.getPath());
                    return answer != null ? answer : new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();
        oldBase = System.getProperty("app.baseUrl");
        System.setProperty("app.baseUrl", server.url("/").toString());
    }

    @AfterClass
    public static void stop() throws Exception {
        System.setProperty("app.baseUrl", oldBase);
        server.shutdown();
    }

    @After
    public void reset() {
        answerFirstSource();
        asked.clear();
    }

    static boolean stored(String ip, String country) {
        // The country code is compared with getNetworkCity, where the fetcher stores it.
        return ip.equals(NetworkStore.INSTANCE.getNetworkIp()) && country.equals(NetworkStore.INSTANCE.getNetworkCity());
    }

    @Test
    public void appStartStoresTheFirstSourcesAnswer() {
        assertTrue(Screens.waitFor(() -> stored("203.0.113.5", "DE")));
        // When the first source answers, no other source is asked.
        assertEquals(Arrays.asList("/geoip/"), asked);
    }

    @Test
    public void failingOrBlankSourcesMoveOnToTheNext() {
        assertTrue("the start-up lookup is done", Screens.waitFor(() -> stored("203.0.113.5", "DE")));
        synchronized (answers) {
            answers.clear();
            // /json/ answers with a blank query, which counts as no IP; / answers with ip and
            // country_short.
            answers.put("/json/", new MockResponse().setBody("{\"query\":\"\",\"countryCode\":\"FR\"}"));
            answers.put("/", new MockResponse().setBody("{\"ip\":\"198.51.100.9\",\"country_short\":\"JP\"}"));
        }
        asked.clear();
        // runTest drives the suspend fetch to its end, within 60 s, so asked is complete when it
        // returns.
        TestBuildersKt.runTest(EmptyCoroutineContext.INSTANCE, 60_000L,
            (scope, cont) -> new NetworkInfoFetcher().fetchNetworkInfo(cont));
        // Each 500 from /geoip/ leads to another try, four in all. /json/ is not retried after its
        // blank IP, and the success at / ends the walk.
        assertEquals("the first source is tried 1 + 3 times, the blank one once",
            Arrays.asList("/geoip/", "/geoip/", "/geoip/", "/geoip/", "/json/", "/"), asked);
        assertTrue(stored("198.51.100.9", "JP"));
    }
}
