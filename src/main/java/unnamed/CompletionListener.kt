/*
 * Logs whether the review request task succeeded, with the exception message on failure; the
 * screen does not change either way.
 */
package unnamed

import android.util.Log
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.detail.WallpaperDetailFragment

/** The in-app review request finished; a failure (no Play Store) is only logged. */
class CompletionListener(i: Int, private val fragment: WallpaperDetailFragment) : (ReviewTask) -> Unit {
    override fun invoke(task: ReviewTask) {
        if (task.isSuccessful) Log.i("WallpaperDetail", "Review flow ready")
        else Log.i("WallpaperDetail", "Review flow unavailable: " + task.exception?.message)
    }
}
