/*
 * Scaffolding for the screen tests: each test starts with a fresh server and an online network
 * before any activity exists, so a test changes either only afterwards. waitUntil polls a
 * condition while draining the main looper.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.WallpaperServer
import unnamed.AppPreferences

/** Starts stubs/server, points the app at it, sets the network and drives the main looper. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: WallpaperServer
    val app get() = RuntimeEnvironment.getApplication()

    @Before fun startServer() {
        server = WallpaperServer()
        System.setProperty("server.url", server.url)
        online(true)
    }

    @After fun stopServer() = server.stop()

    fun online(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The internet capability is added because a network without it counts as offline in
        // SettingsManager.isNetworkAvailable.
        shadowOf(cm).setDefaultNetworkActive(on)
        if (on) shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    fun waitUntil(what: String, cond: () -> Boolean) {
        // Polls every 10 ms for up to 15 seconds of wall time, failing the test with the awaited
        // name.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Idling first runs posted work, such as the pagination check, before each look at the
            // condition.
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Launches the app; unless [firstLaunch], the intro counts as seen. */
    fun launch(firstLaunch: Boolean = false): MainActivity {
        // Written before the activity is built, so it decides whether the intro shows; a first
        // launch leaves the stored flag as it is.
        if (!firstLaunch) AppPreferences(app).isFirstLaunch = false
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun openTab(itemId: Int): MainActivity {
        val activity = launch()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = itemId
        waitUntil("tab") { activity.screen().view != null }
        return activity
    }

    /**
     * The current screen is the nav host's primary navigation fragment; the !! fails if none is
     * set.
     */
    fun MainActivity.screen(): Fragment = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    fun MainActivity.view(id: Int): View = screen().requireView().findViewById(id)
}
