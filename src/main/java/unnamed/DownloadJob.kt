/*
 * Saves the detail screen's loaded bitmap to the gallery through DetailHelper. It then hides the
 * progress bar, re-enables the download button and toasts the result on the main thread.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.detail.WallpaperDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Saves the loaded wallpaper to the gallery, then reports on the main thread. */
class DownloadJob(private val fragment: WallpaperDetailFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext()
        // One helper is created lazily and kept on the fragment for later downloads.
        val helper = fragment.helper ?: DetailHelper().also { fragment.helper = it }
        // The image path serves as both the title and the description of the saved picture.
        val saved = helper.saveToGallery(context, fragment.bitmap, fragment.wallpaper.image)
        withContext(Dispatchers.Main) {
            val binding = fragment.binding ?: return@withContext
            (binding.progressBar as View).visibility = View.GONE
            (binding.btnDownload as View).isEnabled = true
            Toast.makeText(context, if (saved) "Wallpaper saved to gallery" else "Could not save wallpaper", Toast.LENGTH_SHORT).show()
        }
    }
}
