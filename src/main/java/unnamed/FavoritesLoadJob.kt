/*
 * Rebuilds the favourites list from SharedPreferences, then on the main thread toggles the empty
 * state against the list and submits it to the adapter.
 */
package unnamed

import android.content.SharedPreferences
import android.view.View
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.Wallpaper
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.favorites.FavoritesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Reads the favourites (image paths stored true) and lists them, or shows the empty state. */
class FavoritesLoadJob(private val fragment: FavoritesFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = fragment.prefs.value as SharedPreferences
        // Only Boolean true entries count; keys are sorted and wrapped with id 0 and no type or
        // category. For example, {"b.jpg": true, "a.jpg": true, "c.jpg": false} gives a.jpg, then
        // b.jpg.
        val favorites = prefs.all.filterValues { it == true }.keys.sorted().map { Wallpaper(0, it, null, null) }
        withContext(Dispatchers.Main) {
            // If the view is gone by now, the list is dropped.
            val binding = fragment.binding ?: return@withContext
            (binding.emptyStateContainer as View).visibility = if (favorites.isEmpty()) View.VISIBLE else View.GONE
            (binding.rvFavorites as View).visibility = if (favorites.isEmpty()) View.GONE else View.VISIBLE
            fragment.wallpaperAdapter.submit(favorites)
        }
    }
}
