/*
 * Advances the intro pager one page per tap. On the last page it clears the first-launch flag,
 * makes home the graph's start and navigates there, popping the intro off the back stack.
 */
package unnamed

import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.intro.IntroFragment

/** The intro button: the next page, or on the last one marks the intro seen and opens home in its place. */
class GetStartedClickListener(i: Int, private val fragment: IntroFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        val pager = fragment.binding.viewPager as ViewPager2
        // With 3 pages, taps on items 0 and 1 advance; a tap on item 2 finishes the intro.
        if (pager.currentItem < pager.adapter!!.itemCount - 1) {
            pager.currentItem = pager.currentItem + 1
            return
        }
        fragment.prefs.isFirstLaunch = false
        val navController = NavHostFragment.findNavController(fragment)
        navController.graph.setStartDestination(R.id.nav_home)
        navController.navigate(R.id.nav_home, null, NavOptions.Builder().setPopUpTo(R.id.introFragment, true).build())
    }
}
