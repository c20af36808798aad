/*
 * Dispatches home screen values by index; index 4 only navigates and needs no views, and the rest
 * stop if the binding is gone. Until index 0 installs a ConcatAdapter of the wallpapers and the
 * footer, the list keeps whatever adapter it had. Loading-more and error changes refresh the
 * footer so its row count of one or zero is recomputed.
 */
package unnamed

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.Wallpaper
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.home.HomeFragment

/** The home screen's observers (0 list, 1 loading, 2 loading more, 3 error) and its wallpaper tap (4). */
class HomeCallback(private val fragment: HomeFragment, private val i: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (i == 4) {
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.detailFragment, bundleOf("wallpaper" to value))
            return
        }
        val binding = fragment._binding ?: return
        val list = binding.rvWallpapers as RecyclerView
        val footer = fragment.retryAdapter.value as RecyclerView.Adapter<*>
        when (i) {
            0 -> {
                val wallpapers = value as List<Wallpaper>
                // The shimmer stays until the first page arrives or loading ends without one.
                if ((wallpapers.isNotEmpty() || fragment.viewModel.loading.value != true) && list.adapter !is ConcatAdapter) {
                    list.adapter = ConcatAdapter(fragment.wallpapersAdapter, footer)
                }
                fragment.wallpapersAdapter.submit(wallpapers)
            }
            1 -> if (value != true) (binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
            // The footer's row count depends on loadingMore, so each change must refresh it.
            2 -> footer.notifyDataSetChanged()
            3 -> {
                footer.notifyDataSetChanged()
                if (value != null) {
                    Toast.makeText(fragment.requireContext(), value as String, Toast.LENGTH_SHORT).show()
                    // A failed first page leaves nothing to show, so the no-internet card takes
                    // over; a failed later page leaves the footer's retry instead.
                    if (fragment.wallpapersAdapter.itemCount == 0) fragment.showNoInternetView()
                }
            }
        }
    }
}
