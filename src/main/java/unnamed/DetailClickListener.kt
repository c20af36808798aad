/*
 * Each button shares this listener with its own index, and every action keys off the shown
 * wallpaper's image path. The favourite toggle writes through the fragment's preferences. Download
 * asks for storage permission first where the platform needs it.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.ApiClient
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.detail.WallpaperDetailFragment

/** The detail screen's buttons: 0 back, 1 set as, 2 favourite, 3 download, 4 share. */
class DetailClickListener(private val fragment: WallpaperDetailFragment, private val i: Int) : View.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(v: View?) {
        val image = fragment.wallpaper.image
        when (i) {
            0 -> NavHostFragment.findNavController(fragment).popBackStack()
            1 -> fragment.showSetAsDialog()
            2 -> {
                // The flag is toggled in memory first, so the stored value and the icon both
                // follow the new state.
                fragment.isFavorite = !fragment.isFavorite
                (fragment.prefs.value as SharedPreferences).edit().putBoolean(image, fragment.isFavorite).apply()
                (fragment.binding.btnFavorite as ImageButton)
                    .setImageResource(if (fragment.isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
            }
            3 -> {
                val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                // Below API 29, writing to shared storage needs WRITE_EXTERNAL_STORAGE; from 29
                // the download starts directly. Request code 100 identifies the permission result.
                if (Build.VERSION.SDK_INT < 29 &&
                    ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED
                ) fragment.requestPermissions(arrayOf(permission), 100)
                else fragment.downloadWallpaper()
            }
            // Shares the image's full URL as plain text, not the image itself.
            4 -> fragment.startActivity(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, ApiClient.imageUrl(image))
            )
        }
    }
}
