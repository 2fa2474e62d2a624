// Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which SDK 35 lacks:
// without it WallpaperManager.getInstance fails with NoClassDefFoundError. Empty on purpose.
package android.app.wallpaper;

/**
 * Package and class name must stay exactly as they are.
 */
public class WallpaperDescription {
}
