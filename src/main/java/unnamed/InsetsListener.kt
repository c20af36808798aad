/*
 * Pads a view by the system-bar insets on one side only and returns the insets unconsumed, so
 * other views still receive them.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Pads the detail screen's bars: 10 the top bar below the status bar, 12 the bottom bar above the navigation bar. */
class InsetsListener(private val i: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Any index other than 10 pads the bottom. Padding is set, not added, so repeated
        // dispatches do not stack.
        if (i == 10) v.setPadding(v.paddingLeft, bars.top, v.paddingRight, v.paddingBottom)
        else v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
        return insets
    }
}
