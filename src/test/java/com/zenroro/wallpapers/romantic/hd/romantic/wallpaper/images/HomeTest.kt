/*
 * Exercises the home grid against the server: paging to the last page, long-press favouriting and
 * tap-to-detail, the offline card and its retry, a failed next page that keeps the list, and an
 * error with nothing listed. listed counts only wallpapers, while the grid's adapter count adds
 * the footer.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.Wallpaper
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.detail.WallpaperDetailFragment
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class HomeTest : AppTest() {
    private fun MainActivity.home() = screen() as HomeFragment
    private fun MainActivity.list() = view(R.id.rvWallpapers) as RecyclerView
    private fun MainActivity.listed() = home().wallpapersAdapter.itemCount

    @Test fun pagesTapsAndFavourites() {
        val activity = launch()
        waitUntil("first page") { activity.listed() >= 6 }
        // Once wallpapers are listed the grid uses a ConcatAdapter, which both paging and the
        // full-row footer need.
        assertTrue(activity.list().adapter is ConcatAdapter)
        // Scrolling to the end loads the next pages until last_page.
        while (activity.home().viewModel.hasMore) {
            val before = activity.listed()
            // Scrolling to the last wallpaper triggers the pagination listener's posted check.
            activity.list().scrollToPosition(before - 1)
            waitUntil("next page") { activity.listed() > before }
        }
        // Paging must end at 15 wallpapers, reached on page 3.
        assertEquals(15, activity.listed())
        assertEquals(3, activity.home().viewModel.currentPage)

        activity.list().scrollToPosition(0)
        waitUntil("top") { activity.list().findViewHolderForAdapterPosition(0) != null }
        val first = activity.list().findViewHolderForAdapterPosition(0)!!.itemView
        // Long-press stores the first wallpaper's image name as a favourite, read back straight
        // from preferences.
        first.performLongClick()
        assertTrue(app.getSharedPreferences("favorites", 0).getBoolean("w1.png", false))
        first.performClick()
        waitUntil("detail") { activity.screen() is WallpaperDetailFragment }
        // The detail screen receives the tapped wallpaper as its "wallpaper" argument; the first
        // has id 1.
        assertEquals(1, activity.screen().requireArguments().getParcelable<Wallpaper>("wallpaper")!!.id)
    }

    @Test fun offlineShowsCardAndRetryLoadsOnceOnline() {
        online(false)
        val activity = launch()
        assertEquals(View.VISIBLE, activity.view(R.id.layoutNoInternet).visibility)
        activity.view(R.id.btnRetry).performClick()
        // Retry while still offline must leave the card up.
        assertEquals(View.VISIBLE, activity.view(R.id.layoutNoInternet).visibility)
        online(true)
        activity.view(R.id.btnRetry).performClick()
        waitUntil("first page") { activity.listed() >= 6 }
        assertEquals(View.GONE, activity.view(R.id.layoutNoInternet).visibility)
    }

    @Test fun failedNextPageShowsFooterRetry() {
        val activity = launch()
        waitUntil("first pages") { activity.listed() >= 6 && activity.home().viewModel.loadingMore.value == false }
        val listed = activity.listed()
        server.stop()
        // Called directly rather than by scrolling, with the server already stopped, so this
        // next-page fetch must fail.
        activity.home().viewModel.fetchWallpapers(true)
        waitUntil("error") { activity.home().viewModel.error.value != null }
        assertEquals(listed + 1, activity.list().adapter!!.itemCount) // the footer
        assertFalse(activity.home().viewModel.loadingMore.value!!)
        // A failed next page keeps the wallpapers on screen instead of the no-internet card.
        assertEquals(View.GONE, activity.view(R.id.layoutNoInternet).visibility)
    }

    @Test fun serverErrorWithNothingListedShowsMessageAndCard() {
        val activity = launch()
        // Navigating with category 99 makes the server answer 404, as the toast below shows,
        // before anything is listed.
        NavHostFragment.findNavController(activity.screen()).navigate(R.id.homeFragment, bundleOf("category_id" to 99))
        waitUntil("error") { activity.home().viewModel.error.value != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"))
        assertEquals(View.VISIBLE, activity.view(R.id.layoutNoInternet).visibility)
    }
}
