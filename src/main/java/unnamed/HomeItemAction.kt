/*
 * Toggles a wallpaper's favourite on long-press, in SharedPreferences under its image path, and
 * toasts which way it went.
 */
package unnamed

import android.widget.Toast
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.Wallpaper
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.home.HomeFragment

/** Long-press on a home wallpaper: toggles its favourite in the store the detail screen uses. */
class HomeItemAction(i: Int, private val fragment: HomeFragment) : (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {
        val prefs = PreferencesInitializer(fragment, 0).invoke()
        // A missing key reads false, so the first long-press adds the favourite; true marks a
        // favourite and false a removed one.
        val favorite = !prefs.getBoolean(wallpaper.image, false)
        prefs.edit().putBoolean(wallpaper.image, favorite).apply()
        val message = if (favorite) "Added to favorites" else "Removed from favorites"
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
