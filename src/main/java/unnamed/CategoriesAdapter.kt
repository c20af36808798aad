/*
 * Shows categories in a RecyclerView. submit swaps the whole list, each row loads its image from
 * ApiClient.imageUrl with Glide, and a tap passes the WallpaperCategory to onClick, typed only as
 * Any?.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.ApiClient
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.WallpaperCategory

/** The category list: image and title; a tap hands the category to [onClick]. */
class CategoriesAdapter(private val onClick: (Any?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var categories = emptyList<WallpaperCategory>()

    fun submit(list: List<WallpaperCategory>) {
        categories = list
        // The list is replaced wholesale, so every row is rebound; there is no per-item diff.
        notifyDataSetChanged()
    }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = categories[position]
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = category.title
        // Glide ties the request to the row's view, so a recycled row cancels its old load before
        // starting this one.
        Glide.with(holder.itemView).load(ApiClient.imageUrl(category.image))
            .into(holder.itemView.findViewById<ImageView>(R.id.ivWallpaper))
        holder.itemView.setOnClickListener { onClick(category) }
    }
}
