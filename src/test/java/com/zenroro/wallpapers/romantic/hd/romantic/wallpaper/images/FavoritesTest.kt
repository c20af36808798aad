/*
 * Seeds the favorites preferences directly, then checks that the favourites tab lists only the
 * entries set true and that long-presses remove them until the empty state replaces the list.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test

class FavoritesTest : AppTest() {
    @Test fun listsFavouritesAndLongPressRemoves() {
        // w3.png is stored false, so listing two shows that a false entry is not a favourite.
        app.getSharedPreferences("favorites", 0).edit().putBoolean("w1.png", true).putBoolean("w2.png", true)
            .putBoolean("w3.png", false).apply()
        val activity = openTab(R.id.nav_favorites)
        val list = activity.view(R.id.rvFavorites) as RecyclerView
        waitUntil("two favourites") { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        // Each long-press removes one; the wait also needs a new first holder before the next
        // press.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        waitUntil("one left") { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        waitUntil("empty") { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, activity.view(R.id.emptyStateContainer).visibility)
        assertEquals(View.GONE, list.visibility)
    }
}
