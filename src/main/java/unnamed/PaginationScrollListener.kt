/*
 * Watches the home grid's scrolling and asks the home fragment's view model to fetch the next
 * page, reading its hasMore, loading, loadingMore and error state on each event.
 */
package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.home.HomeFragment

/** Loads the next page when the list nears its end, unless a load runs, a page failed or none is left. */
class PaginationScrollListener(private val fragment: HomeFragment, private val layoutManager: GridLayoutManager) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel = fragment.viewModel
        // Posted, as the list may not change inside a scroll callback.
        recyclerView.post {
            // Only a grid with a ConcatAdapter pages; with itemCount 20, a fetch starts once the
            // last visible position reaches 16, and a null loading flag counts as idle.
            if (recyclerView.adapter is ConcatAdapter && viewModel.hasMore && viewModel.loading.value != true &&
                viewModel.loadingMore.value != true && viewModel.error.value == null &&
                layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 4
            ) viewModel.fetchWallpapers(true)
        }
    }
}
