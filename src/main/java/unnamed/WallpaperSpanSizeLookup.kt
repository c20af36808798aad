/*
 * Sizes the home grid's cells by comparing each position with the wallpapers adapter's item count.
 */
package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.home.HomeFragment

/** One span a wallpaper; the footer after them takes the whole row of 3. */
class WallpaperSpanSizeLookup(private val fragment: HomeFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // With no binding or a non-concat adapter, every position gets one span; with 10
        // wallpapers, position 10 gets 3.
        val list = fragment._binding?.rvWallpapers as RecyclerView?
        return if (list?.adapter is ConcatAdapter && position >= fragment.wallpapersAdapter.itemCount) 3 else 1
    }
}
