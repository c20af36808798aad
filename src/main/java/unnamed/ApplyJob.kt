/*
 * Applies the fragment's loaded bitmap as the device wallpaper, then switches to the main thread
 * to hide the progress bar, re-enable the apply button and toast the outcome.
 */
package unnamed

import android.app.WallpaperManager
import android.os.Build
import android.view.View
import android.widget.Toast
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.detail.WallpaperDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Sets the loaded wallpaper on the screens that [which] names (WallpaperManager flags), then reports. */
class ApplyJob(private val which: Int, completion: Continuation<*>?, private val fragment: WallpaperDetailFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext()
        val manager = WallpaperManager.getInstance(context)
        // Any exception from setBitmap becomes false, which picks the failure toast.
        val applied = try {
            // From API 24 the flags in which pick home, lock or both screens, with no crop hint
            // and backup allowed; older releases only set the system wallpaper.
            if (Build.VERSION.SDK_INT >= 24) manager.setBitmap(fragment.bitmap, null, true, which) else manager.setBitmap(fragment.bitmap)
            true
        } catch (e: Exception) {
            false
        }
        withContext(Dispatchers.Main) {
            // If the view is gone by now, the progress bar, the button and the toast are all
            // skipped.
            val binding = fragment.binding ?: return@withContext
            (binding.progressBar as View).visibility = View.GONE
            (binding.btnApply as View).isEnabled = true
            Toast.makeText(context, if (applied) "Wallpaper applied" else "Could not apply wallpaper", Toast.LENGTH_SHORT).show()
        }
    }
}
