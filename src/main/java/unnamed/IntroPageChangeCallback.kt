/*
 * Relabels the intro button whenever a page is selected, by comparing the position with the
 * adapter's last index.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.intro.IntroFragment

/** The button reads "Next", and "Get Started" on the last page. */
class IntroPageChangeCallback(private val fragment: IntroFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val binding = fragment.binding ?: return
        // With 3 pages, position 2 is the last.
        val last = position == (binding.viewPager as ViewPager2).adapter!!.itemCount - 1
        (binding.btnGetStarted as MaterialButton).text = if (last) "Get Started" else "Next"
    }
}
