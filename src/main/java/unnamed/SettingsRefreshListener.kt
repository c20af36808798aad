/*
 * Forwards a swipe-to-refresh gesture to the settings fragment's refreshSettings, the same call
 * the retry button makes.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.settings.SettingsFragment

/** Swipe to refresh on the settings screen. */
class SettingsRefreshListener(i: Int, private val fragment: SettingsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.refreshSettings()
}
