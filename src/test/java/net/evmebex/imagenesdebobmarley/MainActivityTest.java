package net.evmebex.imagenesdebobmarley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	private int wallpaperShown() {
		ImageView iv = (ImageView) activity.findViewById(R.id.wallpaper);
		return shadowOf(iv.getDrawable()).getCreatedFromResId();
	}

	private int interstitialsShown() {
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
}
