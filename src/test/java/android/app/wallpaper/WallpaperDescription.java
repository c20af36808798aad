// Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which android-all 35 lacks:
// without it WallpaperManager can't load in tests.
package android.app.wallpaper;

/**
 * Has no members; only its package and name are needed.
 */
public final class WallpaperDescription {
}
