/*
 * One class serves three observers of the settings screen, the index picking which value it
 * handles; while the fragment has no binding, every value is dropped.
 */
package unnamed

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.SettingsResponse
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.settings.SettingsFragment

/** The settings screen's observers: 0 settings arrived, 1 loading, 2 error. */
class SettingsCallback(private val fragment: SettingsFragment, private val i: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        when (i) {
            0 -> {
                // A null settings value leaves the screen as it is; otherwise the card is hidden,
                // the content is shown and both links use the new values.
                val settings = value as SettingsResponse? ?: return
                (binding.layoutNoInternet as View).visibility = View.GONE
                (binding.settingScrollView as View).visibility = View.VISIBLE
                (binding.cardPrivacy as View).setOnClickListener { fragment.openLink(settings.privacyPolicy) }
                (binding.cardMoreApps as View).setOnClickListener { fragment.openLink(settings.moreApps) }
            }
            // Anything but true, null included, stops the spinner.
            1 -> (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = value == true
            2 -> if (value != null) fragment.showNoInternet()
        }
    }
}
