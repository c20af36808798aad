/*
 * Serves both the retry button and pull-to-refresh: each calls onRefresh, which checks the network
 * before reloading page one.
 */
package unnamed

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.home.HomeFragment

/** Retry on the home screen: online, reloads the first page; offline, shows the no-internet card. */
open class ClickAction(i: Int, private val fragment: HomeFragment) : View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onClick(v: View?) = onRefresh()

    override fun onRefresh() {
        // Nothing happens once the view is destroyed.
        val binding = fragment._binding ?: return
        if (!fragment.isNetworkAvailable()) {
            fragment.showNoInternetView()
            return
        }
        (binding.layoutNoInternet as View).visibility = View.GONE
        (binding.rvWallpapers as View).visibility = View.VISIBLE
        // false asks for page 1 and replaces the list rather than appending.
        fragment.viewModel.fetchWallpapers(false)
    }
}
