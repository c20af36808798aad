/*
 * Ends the ad flow that CategoriesCallback starts: either way the loading dialog is dismissed and
 * the selected category opens, after the ad when one loaded. The loaded ad is kept on the
 * fragment.
 */
package unnamed

import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.categories.CategoriesFragment

/** Shows the interstitial once loaded, then opens the tapped category; without an ad, opens it at once. */
class InterstitialLoadCallback(i: Int, private val fragment: CategoriesFragment) : AdLoadCallback {
    override fun onAdLoaded(ad: InterstitialLoader) {
        fragment.interstitialAdHelper = ad
        fragment.progressDialog?.dismiss()
        // Nothing opens if no category was selected.
        ad.show(fragment.requireActivity()) { fragment.selectedCategoryId?.let(fragment::openCategory) }
    }

    override fun onAdFailedToLoad(message: String) {
        fragment.progressDialog?.dismiss()
        fragment.selectedCategoryId?.let(fragment::openCategory)
    }
}
