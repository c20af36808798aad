/*
 * Feeds a pager from a fixed list of intro pages: each item inflates item_intro_page and fills its
 * image, title and text from the page at its position, keeping no state beyond the list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R

/** The intro pages: image, title and text. */
class IntroPagerAdapter(private val pages: List<IntroPage>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = pages.size

    /**
     * The holder is an anonymous subclass that caches no views, so every bind looks the three
     * views up again with findViewById.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_intro_page, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val page = pages[position]
        holder.itemView.findViewById<ImageView>(R.id.ivWallpaper).setImageResource(page.image)
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = page.title
        holder.itemView.findViewById<TextView>(R.id.tvText).text = page.text
    }
}
