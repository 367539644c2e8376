/*
 * Tests the app-list and ad-list JSON parsers against the backend, with a Probe acting as both
 * their context and their listener. Each helper clears the record, starts a fetch, waits for a
 * callback and returns the first list given. A good reply yields the whole list. A false status,
 * an HTTP error, or one missing field in any entry yields null and no partial list. Fields are
 * dropped by editing the backend's data object in place between calls.
 */
package creative.tech.funnycamera.Splash_Exit.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContextWrapper;

import backend.BackendServer;
import creative.tech.funnycamera.Splash_Exit.Host;
import creative.tech.funnycamera.Splash_Exit.pubads.PubAdsList;
import creative.tech.funnycamera.Splash_Exit.pubads.PubAdsListJSONParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {
    /**
     * Path of the splash app list, which holds three apps.
     */
    private static final String SPLASH = "app_link/creative_tech_team_splash";

    /** The context the parsers call back, recording each list they give. */
    static class Probe extends ContextWrapper implements AppListJSONParser.AppListListener, PubAdsListJSONParser.PubAdsListListener {
        /**
         * Each callback appends what it got, null included, so one entry appears per reply and a
         * failed fetch still ends the wait in the helpers.
         */
        final List<List<?>> got = new ArrayList<>();

        Probe() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void OnAppListReceived(ArrayList<AppList> appLists, boolean isExit) {
            got.add(appLists);
        }

        @Override
        public void OnPubAdsListReceived(ArrayList<PubAdsList> pubads) {
            got.add(pubads);
        }
    }

    private final Probe probe = new Probe();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private List<?> apps(String path) throws Exception {
        probe.got.clear();
        // false selects the splash list, not the exit list.
        new AppListJSONParser().SelectAllApps(probe, path, false);
        Host.await(() -> !probe.got.isEmpty());
        return probe.got.get(0);
    }

    private List<?> ads(String path) throws Exception {
        probe.got.clear();
        new PubAdsListJSONParser().SelectAdsAllApps(probe, path);
        Host.await(() -> !probe.got.isEmpty());
        return probe.got.get(0);
    }

    @Test
    public void appListIsAllOrNothingAndNullOnStatusFalseMissingKeyOrHttpError() throws Exception {
        assertEquals(3, apps(SPLASH).size());
        // This path is answered with a false status, and "images" with an HTTP error; both give
        // null.
        assertNull(apps("app_link/creative_tech_team_none"));
        assertNull(apps("images"));
        // A missing top-level privacy_link nulls the whole list. It is put back before banner is
        // removed from one entry, so each null comes from exactly one missing key.
        Object privacy = backend.data.remove("privacy_link");
        assertNull(apps(SPLASH));
        backend.data.put("privacy_link", privacy);
        backend.data.getJSONObject("apps").getJSONObject("notes").remove("banner");
        assertNull(apps(SPLASH));
    }

    @Test
    public void adsListIsAllOrNothingAndNullOnStatusFalseOrHttpError() throws Exception {
        assertEquals(2, ads(Globals.adsstr).size());
        assertNull(ads("app_link/creative_tech_team_none"));
        assertNull(ads("images"));
        // One entry without a description nulls the whole ad list, not just that entry.
        backend.data.getJSONObject("apps").getJSONObject("sticker").remove("description");
        assertNull(ads(Globals.adsstr));
    }
}
