/*
 * Writes false under the wallpaper's image path, toasts, then reruns FavoritesLoadJob on the IO
 * dispatcher.
 */
package unnamed

import android.content.SharedPreferences
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.Wallpaper
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.favorites.FavoritesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A long-press on a favourite removes it and lists the rest again. */
class FavoriteLongClickAction(i: Int, private val fragment: FavoritesFragment) : (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {
        (fragment.prefs.value as SharedPreferences).edit().putBoolean(wallpaper.image, false).apply()
        Toast.makeText(fragment.requireContext(), "Removed from favorites", Toast.LENGTH_SHORT).show()
        // Launched on the view's lifecycle scope, so the reload is cancelled if the view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = FavoritesLoadJob(fragment, null))
    }
}
