/*
 * Shows a list of wallpapers as image cells: submit swaps the whole list and redraws, and each
 * bind loads the image URL into the cell and wires tap and long-press to the callbacks given at
 * construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.ApiClient
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.Wallpaper

/** The wallpaper grid of home and favourites: a tap opens one, a long-press acts on it. */
class WallpapersAdapter(private val onClick: (Wallpaper) -> Unit, private val onLongClick: (Wallpaper) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var wallpapers = emptyList<Wallpaper>()

    fun submit(list: List<Wallpaper>) {
        wallpapers = list
        // The list is kept, not copied, and every row redraws because no diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = wallpapers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wallpaper = wallpapers[position]
        // The item view itself must be the ImageView; Glide cancels any earlier load into a reused
        // view.
        Glide.with(holder.itemView).load(ApiClient.imageUrl(wallpaper.image)).into(holder.itemView as ImageView)
        holder.itemView.setOnClickListener { onClick(wallpaper) }
        // Returning true consumes the long-press.
        holder.itemView.setOnLongClickListener { onLongClick(wallpaper); true }
    }
}
