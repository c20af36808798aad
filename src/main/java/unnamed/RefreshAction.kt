package unnamed

import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.home.HomeFragment

/** Swipe to refresh on the home screen: the same as Retry. */
class RefreshAction(i: Int, fragment: HomeFragment) : ClickAction(i, fragment)
