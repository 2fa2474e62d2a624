/*
 * Shows one of 85 drawable wallpapers at a time, named wallpaper_1 to wallpaper_85, with previous
 * and next buttons that wrap around the list. Other buttons share the shown image, open a store
 * search or request an interstitial. The shown wallpaper's name lives in a static field, so the
 * throwaway MainActivity instances the click listeners create read and write the same value as the
 * activity itself. Names map to drawable IDs by reflection on R.drawable. A banner ad is added on
 * start, and CustomAds interstitials are requested on start, on back, from the top apps button and
 * on every tenth next click.
 */
package net.evmebex.imagenesdebobmarley;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.lang.reflect.Field;

public class MainActivity extends Activity {

	private int wallpapersNumber = 85;
	/**
	 * Sized from wallpapersNumber at construction and filled by setArrayValues in onCreate, so
	 * every entry is null before that.
	 */
	private String[] Wallpapers = new String[wallpapersNumber];
	private int image_counter = 0;
    /**
     * Static so that every MainActivity instance, including those created inside the click
     * listeners, shares one current wallpaper name.
     */
    static String currentWallpaper = null;
    private CustomAds customAds;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper);
		
		customAds = new CustomAds(MainActivity.this);
		setArrayValues();
		
		final ImageButton nextButton = (ImageButton) findViewById(R.id.next_button);
		final ImageButton previousButton = (ImageButton) findViewById(R.id.previous_button);
		final Button setWallpaper = (Button) findViewById(R.id.set_wallpaper);
		final ImageButton shareButton = (ImageButton) findViewById(R.id.share_button);
		final ImageButton moreButton = (ImageButton) findViewById(R.id.more_button);
		
		// The set-wallpaper button starts hidden, though its click listener below is still
		// attached.
		setWallpaper.setVisibility(View.INVISIBLE);
		
		final String[] wallpapersList = Wallpapers;
		//Code to set Adds
		String admobId = getResources().getString(R.string.admob_id);
		
		//Advertisement management
		AdView adView = new AdView(MainActivity.this,AdSize.SMART_BANNER,admobId);
		//Locate the layout with ad_layout layout
		LinearLayout layout = (LinearLayout) findViewById(R.id.ad_layout);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		// One interstitial is requested at start, and CustomAds shows it once it has loaded.
		customAds.startAdmobInterstitial();
		
		//Assign current wallpaper a default value
		setCurrentWallpaper("wallpaper_1");
		
		//Set the initial wallpaper 
		final ImageView iv = (ImageView) findViewById(R.id.wallpaper);
		iv.setImageResource(getResourceId(getCurrentWallpaper()));
		
		//More Button listener
		moreButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent intent;
				
				// The market: scheme is tried first; if no installed app handles it, startActivity
				// throws ActivityNotFoundException and the same search opens as a web URL instead.
				try {
					
				    intent = new Intent(Intent.ACTION_VIEW,
				    Uri.parse("market://search?q=%22example+studio%22+imagenes&c=apps&c=apps"));
				    startActivity(intent);
				    
				}  catch (ActivityNotFoundException e) {
					
				    intent = new Intent(Intent.ACTION_VIEW,
				    Uri.parse("http://play.google.com/store/search?q=%22example+studio%22+imagenes&c=apps"));
				    startActivity(intent);
				    
				}
			}
		});
		
		// Share button listener
		shareButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				shareWallpaper();
			}
		});
		
		//Previous Wallpaper Listener
		previousButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				// The new instance only serves to reach the static currentWallpaper; setNewId
				// moves that shared name one step back, and the view is updated from it.
				MainActivity wa = new MainActivity();
				wa.setNewId(wa.getCurrentWallpaper(),wallpapersList,"previous");
        		iv.setImageResource(getResourceId(wa.getCurrentWallpaper()));
			}
		});	
		
		
		//Next Wallpaper Listener
		nextButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				MainActivity wa = new MainActivity();
				wa.setNewId(wa.getCurrentWallpaper(),wallpapersList,"next");
        		iv.setImageResource(getResourceId(wa.getCurrentWallpaper()));
        		
        		// Counts next clicks over the activity's life, so an interstitial is requested on
        		// the 10th, 20th, 30th click and so on.
        		image_counter += 1;
        		
        		if ((image_counter % 10) == 0){
        			customAds.startAdmobInterstitial();
        		}
			}
		});	
		
		//Set wallpaper method
		
		setWallpaper.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				MainActivity wa = new MainActivity();
				WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
				Log.d("Current W",wa.getCurrentWallpaper());
				
				try {
					String tempWallpaper = wa.getCurrentWallpaper();
					Log.d("current_view_wallpaper", wa.getCurrentWallpaper());
					Log.d("current_set_wallpaper", tempWallpaper);
					
					// getResourceId uses no instance state, so calling it on the throwaway
					// instance gives the same drawable ID. An IOException is only printed, and the
					// toast below still shows.
					myWallpaperManager.setResource(wa.getResourceId(tempWallpaper));
					
					} catch (IOException e) {
				 
						e.printStackTrace();
				}
				
				Toast.makeText(getApplicationContext(), "Successfully Installed Wallpaper", Toast.LENGTH_LONG).show();
			}
		});
		
		Button topApps = (Button) findViewById(R.id.top_apps);
		topApps.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				customAds.startAdmobInterstitial();
			}
		});
		
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    // Runs after the default back handling; the ad shows whenever it finishes loading.
	    customAds.startAdmobInterstitial();
	}
	
	private void shareWallpaper(){
		
		String tempWallpaper = getCurrentWallpaper(); //Call current wallpaper
		int resourceId = getResourceId(tempWallpaper); //Get the correct resourceID
		Intent itSend = new Intent(Intent.ACTION_SEND);
		// The second setType replaces this one, so the intent goes out as image/png with an
		// android.resource URI built from the package name and drawable ID.
		itSend.setType("plain/text");
		itSend.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://" + getPackageName() + "/" + resourceId));
		itSend.setType("image/png");
		startActivity(itSend);
		
	}
	
	//Method to find out the array position of current wallpaper and set the new one
	public void setNewId(String wallpaper,String[] wallpapersList,String action){
		// Example with 85 names: from wallpaper_85 (index 84), next wraps to index 0, wallpaper_1;
		// from wallpaper_1 (index 0), previous wraps to index 84. Any other action string leaves
		// the current wallpaper unchanged.
		int wallpaperArrayId = getWallpaperArrayId(wallpaper,wallpapersList);
		int nextId;
		
		if (action.equals("previous")){ //Previous
			nextId = (wallpaperArrayId > 0) ? wallpaperArrayId - 1 : wallpapersList.length - 1;
			setCurrentWallpaper(wallpapersList[nextId]);
		}else if (action.equals("next")){ //Next
			nextId = (wallpaperArrayId < wallpapersList.length - 1) ? wallpaperArrayId + 1 : 0;
			setCurrentWallpaper(wallpapersList[nextId]);
		}
		
	}
	
	//Update the value of current wallpaper
	public void setCurrentWallpaper(String wallpaper){
		currentWallpaper = wallpaper;
	}
	
	//Returns the current wallpaper
	public String getCurrentWallpaper(){
		return currentWallpaper;
	}
	
	//Returns the current array id
	private int getWallpaperArrayId(String name, String[] walls){
		// A name not in the list, including null, yields index 0; with duplicates the last match
		// wins because the loop does not stop early.
		int wallpaperArrayId = 0;
		int size = walls.length;
		for(int i=0; i < size; i++){
			if(walls[i].equals(name)){
				wallpaperArrayId = i;
			}
		}
		
		return wallpaperArrayId;
	}
	
	//Returns the resource id of the given wallpaper
	private int getResourceId(String resourceName) {
		int drawableId = 0;
		try {
		    Class<R.drawable> res = R.drawable.class;
		    // Looks up the public static field named resourceName; any failure, such as no
		    // matching field, is logged and 0 is returned.
		    Field field = res.getField(resourceName);
		    drawableId = field.getInt(null);
		}
		catch (Exception e) {
		    Log.e("MyTag", "Failure to get drawable id.", e);
		}
		return drawableId;
	}
	
	//Fills the array with values
	private void setArrayValues(){
		for(int i=0; i < wallpapersNumber; i++){
			// Builds 1-based names, so i = 0 gives wallpaper_1 and i = 84 gives wallpaper_85;
			// these must match drawable field names for getResourceId to find them.
			Wallpapers[i] =  "wallpaper_" + (i + 1);
		}
	}
}
