/*
 * Handles a tap on one of the sheet's target buttons: it closes the dialog first, then applies the
 * wallpaper with the flags chosen by the button's index.
 */
package unnamed

import android.app.Dialog
import android.app.WallpaperManager
import android.view.View
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.detail.WallpaperDetailFragment

/** "Set Wallpaper As": 4 home screen, 5 lock screen, 6 both. */
class SetAsClickListener(private val fragment: WallpaperDetailFragment, private val dialog: Dialog, private val i: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Any index other than 4 or 5 falls to both flags combined, FLAG_SYSTEM or FLAG_LOCK.
        fragment.applyWallpaper(
            when (i) {
                4 -> WallpaperManager.FLAG_SYSTEM
                5 -> WallpaperManager.FLAG_LOCK
                else -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
            }
        )
    }
}
