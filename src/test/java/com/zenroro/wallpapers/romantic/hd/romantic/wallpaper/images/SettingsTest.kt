/*
 * Checks the settings tab: loaded settings reveal content whose cards start view, market and share
 * intents, an offline start shows the card until retry, and a stopped server also shows the card.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTest() {

    private fun MainActivity.clickFor(id: Int): Intent {
        view(id).performClick()
        // Takes the next started intent not yet consumed, so each click is checked on its own.
        return shadowOf(this).nextStartedActivity
    }

    @Test fun settingsArriveAndCardsStartTheirIntents() {
        val activity = openTab(R.id.nav_settings)
        waitUntil("content") { activity.view(R.id.settingScrollView).visibility == View.VISIBLE }
        assertEquals("https://example.com/privacy", activity.clickFor(R.id.cardPrivacy).dataString)
        // The rate card opens the market link built from the app's own package name.
        assertEquals("market://details?id=" + app.packageName, activity.clickFor(R.id.cardRate).dataString)
        val share = activity.clickFor(R.id.cardShare)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.packageName))
    }

    @Test fun offlineShowsCardAndRetryLoadsOnceOnline() {
        online(false)
        val activity = openTab(R.id.nav_settings)
        assertEquals(View.VISIBLE, activity.view(R.id.layoutNoInternet).visibility)
        online(true)
        activity.view(R.id.btnRetry).performClick()
        waitUntil("content") { activity.view(R.id.settingScrollView).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.view(R.id.layoutNoInternet).visibility)
    }

    @Test fun serverErrorShowsCard() {
        // A failed request while the network is up must also end on the no-internet card.
        server.stop()
        val activity = openTab(R.id.nav_settings)
        waitUntil("card") { activity.view(R.id.layoutNoInternet).visibility == View.VISIBLE }
    }
}
