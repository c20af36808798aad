/*
 * Covers the categories tab in three states: a loaded list whose first item opens home filtered to
 * its category, an offline start, and a stopped server. Each checks that no progress spinner or
 * refresh indicator is left running.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.categories.CategoriesFragment
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class CategoriesTest : AppTest() {

    @Test fun listsCategoriesAndOpensOneOnHome() {
        val activity = openTab(R.id.nav_categories)
        val list = activity.view(R.id.rvCategories) as RecyclerView
        // A click needs a laid-out holder, so the first row must exist as well as three
        // categories.
        waitUntil("categories") { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.GONE, activity.view(R.id.progressBar).visibility)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // Hearts, id 7
        waitUntil("home") { activity.screen() is HomeFragment }
        val home = activity.screen() as HomeFragment
        // Waits until five wallpapers are listed and no further page is loading, so the check
        // below sees a settled list.
        waitUntil("wallpapers") { home.wallpapersAdapter.itemCount == 5 && home.viewModel.loadingMore.value == false }
        assertTrue(home.viewModel.wallpapers.value!!.all { it.categoryId == 7 })
    }

    @Test fun offlineShowsCardWithoutSpinners() {
        // Set before opening the tab, so the screen's first load already sees no network.
        online(false)
        val activity = openTab(R.id.nav_categories)
        assertEquals(View.VISIBLE, activity.view(R.id.layoutNoInternet).visibility)
        assertEquals(View.GONE, activity.view(R.id.progressBar).visibility)
        assertFalse((activity.view(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing)
    }

    @Test fun serverErrorShowsMessageAndStopsSpinners() {
        // Stopped before opening the tab, so the first request fails to connect while the network
        // still reads online.
        server.stop()
        val activity = openTab(R.id.nav_categories)
        waitUntil("error") { (activity.screen() as CategoriesFragment).viewModel.error.value != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"))
        assertEquals(View.GONE, activity.view(R.id.progressBar).visibility)
        assertFalse((activity.view(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing)
    }
}
