/*
 * Drives the wallpaper detail screen from the home grid: openFirst taps the first cell and waits
 * for the detail fragment's bitmap, then each test sets the wallpaper, toggles a favourite or
 * downloads, and reads the outcome from toasts, shadowed WallpaperManager state or the fragment's
 * fields.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images

import android.app.WallpaperManager
import androidx.recyclerview.widget.RecyclerView
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.detail.WallpaperDetailFragment
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class DetailTest : AppTest() {
    private fun MainActivity.openFirst(): WallpaperDetailFragment {
        val list = view(R.id.rvWallpapers) as RecyclerView
        waitUntil("wallpapers") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("detail") { screen() is WallpaperDetailFragment }
        val detail = screen() as WallpaperDetailFragment
        // Apply and download need the bitmap, so every test waits for it first.
        waitUntil("bitmap") { detail.bitmap != null }
        return detail
    }

    private fun lastToast(what: String): String {
        // Only waits for some toast to exist; the text compared is whichever is latest.
        waitUntil(what) { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test fun setAsHomeGivesWallpaperManagerTheBitmap() {
        val detail = launch().openFirst()
        detail.requireView().findViewById<android.view.View>(R.id.btnApply).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnHome).performClick()
        assertEquals("Wallpaper applied", lastToast("applied"))
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        assertEquals(detail.bitmap.width, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.width)
        // Home alone must leave the lock screen's bitmap unset.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test fun favouritePersistsAndBackReturns() {
        val activity = launch()
        activity.openFirst().requireView().findViewById<android.view.View>(R.id.btnFavorite).performClick()
        // Back on the detail screen returns to home; reopening the same first wallpaper must show
        // it still favourited.
        activity.view(R.id.btnBack).performClick()
        waitUntil("home") { activity.screen() is HomeFragment }
        assertTrue(activity.openFirst().isFavorite)
    }

    @Test fun downloadSavesAndRefusals() {
        val detail = launch().openFirst()
        detail.requireView().findViewById<android.view.View>(R.id.btnDownload).performClick()
        assertEquals("Wallpaper saved to gallery", lastToast("saved"))
        // Empty permission and grant arrays go straight to the permission callback, and the
        // refusal toast must follow.
        detail.onRequestPermissionsResult(100, arrayOf(), intArrayOf())
        assertEquals("Storage permission is required to download wallpapers", ShadowToast.getTextOfLatestToast())
        // With the bitmap cleared, applying to any target must only toast.
        detail.bitmap = null
        detail.applyWallpaper(WallpaperManager.FLAG_LOCK)
        assertEquals("Wallpaper not loaded yet", ShadowToast.getTextOfLatestToast())
    }
}
