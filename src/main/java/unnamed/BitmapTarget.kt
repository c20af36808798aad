/*
 * Glide target for the detail image. It stores the decoded bitmap on the fragment for apply and
 * download, and updates the view only while the binding exists.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.detail.WallpaperDetailFragment

/** Keeps the loaded wallpaper for apply and download, shows it and hides the progress bar. */
class BitmapTarget(private val fragment: WallpaperDetailFragment) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Stored before the binding check, so the bitmap is kept even when the view is already
        // gone.
        fragment.bitmap = resource
        val binding = fragment.binding ?: return
        (binding.ivWallpaper as ImageView).setImageBitmap(resource)
        (binding.progressBar as View).visibility = View.GONE
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        (fragment.binding?.progressBar as View?)?.visibility = View.GONE
    }

    /**
     * Glide may reuse the resource once it is cleared, so the view swaps it for the placeholder.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        (fragment.binding?.ivWallpaper as ImageView?)?.setImageDrawable(placeholder)
    }
}
