/*
 * Navigates to the detail destination with the tapped wallpaper in the Bundle under "wallpaper",
 * the same key the home screen uses; the wallpaper parcels through its Parcelable implementation.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.Wallpaper
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.favorites.FavoritesFragment

/** A tap on a favourite opens it. */
class FavoriteClickAction(i: Int, private val fragment: FavoritesFragment) : (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {
        NavHostFragment.findNavController(fragment)
            .navigate(R.id.detailFragment, bundleOf("wallpaper" to wallpaper))
    }
}
