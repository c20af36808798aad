/*
 * Routes a tap on a settings button by index: retry reloads through the fragment, share sends a
 * plain-text intent naming the app's store page, and rate opens its market link.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.settings.SettingsFragment

/** The settings screen's buttons: 0 retry, 1 share the app, 2 rate it. */
class SettingsClickListener(private val fragment: SettingsFragment, private val i: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Read before the index is checked, so even retry needs the fragment attached.
        val packageName = fragment.requireContext().packageName
        when (i) {
            0 -> fragment.refreshSettings()
            1 -> fragment.startActivity(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
                    Intent.EXTRA_TEXT, "Try these wallpapers: https://play.google.com/store/apps/details?id=$packageName"
                )
            )
            2 -> fragment.openLink("market://details?id=$packageName")
        }
    }
}
