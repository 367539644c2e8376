/*
 * One test of the in-house interstitial, run with the home screen online so pubAdsList is already
 * fetched. A PublisherInterstitial built on home loads an entry, and onPubAdLoad is awaited before
 * showPubAds starts the ad screen, which is built here from the recorded intent. The test checks
 * the shown name, banner and icon, the install link, the info button toggling the policy text, and
 * the close button. Closing must call onPubAdClosed once and leave the ad no longer loaded.
 */
package creative.tech.funnycamera.Splash_Exit.pubads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;
import creative.tech.funnycamera.R;
import creative.tech.funnycamera.Splash_Exit.Host;
import creative.tech.funnycamera.Splash_Exit.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PublisherInterstitialTest {

    @Test
    public void loadsAnEntryOfTheFetchedListWithItsImagesAndShowsIt() throws Exception {
        BackendServer backend = Host.start();
        try {
            SplashActivity home = Host.home();
            // One-element arrays let the anonymous listener change values that the test reads
            // afterwards.
            final boolean[] loaded = {false};
            final int[] closed = {0};
            PublisherInterstitial ad = new PublisherInterstitial(home);
            ad.setPubAdListener(new PublisherInterstitial.OnPubAdListener() {
                @Override
                public void onPubAdLoad() {
                    loaded[0] = true;
                }

                @Override
                public void onPubAdClosed() {
                    closed[0]++;
                }
            });
            ad.loadPubAd();
            // Loading is asynchronous, so this waits on the flag set in onPubAdLoad.
            Host.await(() -> loaded[0]);
            ad.showPubAds();
            ActivityController<PublisherInterstitial> screen = Robolectric.buildActivity(PublisherInterstitial.class,
                    shadowOf(home).getNextStartedActivity()).setup();
            PublisherInterstitial shown = screen.get();
            String name = ((TextView) shown.findViewById(R.id.txtAdsAppName)).getText().toString();
            // Only the start is compared, as the shown text may carry more after the app name.
            assertTrue(name.startsWith(PublisherInterstitial.pubAdsList.get(0).getAdsAppName()));
            assertNotNull(((ImageView) shown.findViewById(R.id.ivAdsBanner)).getDrawable());
            assertNotNull(((ImageView) shown.findViewById(R.id.ivAdsIcon)).getDrawable());

            shown.findViewById(R.id.txtAdsInstall).performClick();
            assertEquals(PublisherInterstitial.pubAdsList.get(0).getAdsAppUrl(), shadowOf(shown).getNextStartedActivity().getDataString());
            // Each click on info flips the policy text, from hidden to shown and back.
            shown.findViewById(R.id.ivAdsInfo).performClick();
            assertEquals(View.VISIBLE, shown.findViewById(R.id.txtAdsPolicy).getVisibility());
            shown.findViewById(R.id.ivAdsInfo).performClick();
            assertEquals(View.GONE, shown.findViewById(R.id.txtAdsPolicy).getVisibility());
            shown.findViewById(R.id.ivAdsClose).performClick();
            assertTrue(shown.isFinishing());
            // The close count is read only after the screen is paused, stopped and destroyed, so
            // exactly one callback must have come out of the whole closing path.
            screen.pause().stop().destroy();
            assertEquals(1, closed[0]);
            assertFalse(ad.isAdLoaded());
        } finally {
            // There is no @After in this class, so the finally block stops the backend even when
            // an assertion fails.
            backend.stop();
        }
    }
}
