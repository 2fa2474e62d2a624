/*
 * Robolectric tests drive a freshly set-up MainActivity by clicking its views, then check the
 * wallpaper shown, the intents started, the wallpaper installed and how many interstitials were
 * shown. Interstitials are counted from the log lines the stub InterstitialAd writes in show().
 * Before counting, the main looper is idled so the load callbacks it posts can run. The
 * interstitial shown at launch is included in every count.
 */
package net.evmebex.imagenesdebobmarley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new instance for each test, so each test starts from a just-launched activity
	 * at the first wallpaper with one interstitial already counted.
	 */
	private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	private int wallpaperShown() {
		ImageView iv = (ImageView) activity.findViewById(R.id.wallpaper);
		// getCreatedFromResId gives the drawable resource the image was loaded from, so it can be
		// compared directly with R.drawable ids.
		return shadowOf(iv.getDrawable()).getCreatedFromResId();
	}

	private void click(int id, int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(id).performClick();
		}
	}

	private int interstitialsShown() {
		// Idling runs the onReceiveAd callbacks that the stub loadAd posts to the main looper, so
		// any show() they lead to is logged before the count is taken.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	@Test
	public void launchShowsFirstWallpaperBannerAndInterstitial() {
		assertEquals(R.drawable.wallpaper_1, wallpaperShown());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.set_wallpaper).getVisibility());
		LinearLayout adLayout = (LinearLayout) activity.findViewById(R.id.ad_layout);
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
		assertEquals(1, interstitialsShown());
	}

	@Test
	public void nextShowsFollowingWallpaper() {
		click(R.id.next_button, 1);
		assertEquals(R.drawable.wallpaper_2, wallpaperShown());
	}

	@Test
	public void previousShowsPrecedingWallpaper() {
		click(R.id.next_button, 2);
		click(R.id.previous_button, 1);
		assertEquals(R.drawable.wallpaper_2, wallpaperShown());
	}

	@Test
	public void pagingWrapsBothWays() {
		// From the first wallpaper, previous wraps to the last one, wallpaper_85, and next from
		// there wraps back to wallpaper_1.
		click(R.id.previous_button, 1);
		assertEquals(R.drawable.wallpaper_85, wallpaperShown());
		click(R.id.next_button, 1);
		assertEquals(R.drawable.wallpaper_1, wallpaperShown());
	}

	@Test
	public void everyTenthNextShowsAnInterstitialAndNoOtherDoes() {
		// Counts include the launch interstitial: 9 clicks keep it at 1, the 10th makes 2, and
		// clicks 11 to 20 add exactly one more, making 3.
		click(R.id.next_button, 9);
		assertEquals(1, interstitialsShown());
		click(R.id.next_button, 1);
		assertEquals(2, interstitialsShown());
		click(R.id.next_button, 10);
		assertEquals(3, interstitialsShown());
	}

	@Test
	public void shareSendsCurrentWallpaper() {
		click(R.id.next_button, 1);
		click(R.id.share_button, 1);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("image/png", sent.getType());
		assertEquals(Uri.parse("android.resource://net.evmebex.imagenesdebobmarley/" + R.drawable.wallpaper_2),
				sent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void moreOpensMarketSearch() {
		click(R.id.more_button, 1);
		assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
	}

	@Test
	public void moreFallsBackToWebSearchWithoutMarket() {
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/search?q=%22example+studio%22+imagenes&c=apps"));
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		// With activity checking on, Robolectric throws for intents that nothing resolves, so the
		// market intent fails and only the registered web search can start; the assertNull then
		// shows no second intent was recorded.
		shadowOf(activity.getApplication()).checkActivities(true);
		click(R.id.more_button, 1);
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void setWallpaperInstallsCurrentWallpaper() {
		click(R.id.next_button, 1);
		click(R.id.set_wallpaper, 1);
		assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.wallpaper_2));
		assertEquals("Successfully Installed Wallpaper", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void topAppsShowsAnInterstitial() {
		click(R.id.top_apps, 1);
		// 2 is the launch interstitial plus the one from the click.
		assertEquals(2, interstitialsShown());
	}

	@Test
	public void backFinishesAndShowsAnInterstitial() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals(2, interstitialsShown());
	}
}
