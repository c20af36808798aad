/*
 * Always reports twelve items, each inflated from the wallpaper cell layout and never bound, so
 * the grid fills with empty cells.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R

/** Grey placeholder cells shown while the first page loads. */
class ShimmerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = 12

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false)
    ) {}

    /**
     * Binding does nothing, so each cell shows only its layout's defaults.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
