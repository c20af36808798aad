/*
 * Plain untyped public fields that start null and are set from outside.
 */
package unnamed;

/** The detail screen's view binding. */
public final class WallpaperDetailBinding {
    public Object bottomActions, btnApply, btnBack, btnDownload, btnFavorite, btnShare, ivPremiumBadge, ivWallpaper, progressBar, topBar;
}
