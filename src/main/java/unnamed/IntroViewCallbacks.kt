/*
 * Serves the intro screen twice: as an insets listener that pads a view by the system bars, and as
 * a tab strategy that labels each indicator tab.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** 23: pads the intro's root by the system bars; 24: the dots indicator's tabs. */
class IntroViewCallbacks(i: Int) : OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Padding set here replaces any padding the view had before.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Positions start at zero, so the first tab reads "Page 1".
        tab.contentDescription = "Page ${position + 1}"
    }
}
