/*
 * Creates the adapter for the footer row appended to the home list. It shows one row while a next
 * page loads or after a later page has failed, and none otherwise.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.home.HomeFragment

/** Builds the home list's footer: a spinner while the next page loads, a retry button after it failed. */
class HomeInitFunction(i: Int, private val fragment: HomeFragment) : () -> Any {
    override fun invoke() = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val viewModel get() = fragment.viewModel
        // A failure with an empty list is a first-page failure, which the no-internet card
        // handles, so there is no footer then.
        val pageFailed get() = viewModel.error.value != null && viewModel.mutableWallpapers.value.orEmpty().isNotEmpty()

        override fun getItemCount() = if (viewModel.loadingMore.value == true || pageFailed) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_footer, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val loadingMore = viewModel.loadingMore.value == true
            holder.itemView.findViewById<View>(R.id.progressBar).visibility = if (loadingMore) View.VISIBLE else View.GONE
            val retry = holder.itemView.findViewById<View>(R.id.btnRetry)
            retry.visibility = if (loadingMore) View.GONE else View.VISIBLE
            // Retry asks for currentPage + 1, and a failure does not advance currentPage. After
            // page 3 loads and page 4 fails, retry asks for page 4 again.
            retry.setOnClickListener { viewModel.fetchWallpapers(true) }
        }
    }
}
