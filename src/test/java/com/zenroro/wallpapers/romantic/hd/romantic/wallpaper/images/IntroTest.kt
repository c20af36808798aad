/*
 * Follows a first launch through the three intro pages: two taps advance the pager, a third on the
 * last page opens home, after which Back finishes the activity and a later launch skips the intro.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images

import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.home.HomeFragment
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.intro.IntroFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IntroTest : AppTest() {
    @Test fun firstLaunchShowsIntroUntilGetStarted() {
        val activity = launch(firstLaunch = true)
        assertTrue(activity.screen() is IntroFragment)
        val pager = activity.view(R.id.viewPager) as ViewPager2
        val button = activity.view(R.id.btnGetStarted) as Button
        assertEquals(3, pager.adapter!!.itemCount)
        button.performClick()
        button.performClick()
        waitUntil("last page") { pager.currentItem == 2 }
        assertEquals("Get Started", button.text.toString())
        button.performClick()
        waitUntil("home") { activity.screen() is HomeFragment }
        activity.onBackPressed()
        assertTrue(activity.isFinishing) // the intro is off the back stack
        // Even when asked for a first launch, the stored flag now says the intro was seen, so home
        // shows.
        assertTrue(launch(firstLaunch = true).screen() is HomeFragment)
    }
}
