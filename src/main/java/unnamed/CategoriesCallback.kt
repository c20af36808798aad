/*
 * Dispatches one observed value per index to the categories screen. Indices 0 and 1 need no views
 * and run first; the rest read the binding and stop silently once the view is destroyed. Index 1
 * starts the ad flow that InterstitialLoadCallback ends by opening the category.
 */
package unnamed

import android.app.ProgressDialog
import android.view.View
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.SettingsResponse
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.WallpaperCategory
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.categories.CategoriesFragment

/** The categories screen: 0 settings arrived, 1 category tapped, 2 list, 3 loading, 4 error. */
class CategoriesCallback(private val fragment: CategoriesFragment, private val i: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(value: Any?) {
        if (i == 0) {
            // An interstitial loaded for another ad unit is dropped.
            val adUnitId = (value as SettingsResponse?)?.admobs?.intersialId
            // A null settings response counts as a null ad id, so an existing helper is dropped in
            // that case too.
            if (fragment.interstitialAdHelper?.adUnitId != adUnitId) fragment.interstitialAdHelper = null
            return
        }
        if (i == 1) {
            fragment.selectedCategoryId = (value as WallpaperCategory).id
            // The dialog stays up until InterstitialLoadCallback dismisses it when the ad loads or
            // fails.
            fragment.progressDialog = ProgressDialog.show(fragment.requireContext(), null, "Loading...")
            fragment.showInterstitialAd()
            return
        }
        val binding = fragment._binding ?: return
        val progressBar = binding.progressBar as View
        val swipeRefreshLayout = binding.swipeRefreshLayout as SwipeRefreshLayout
        when (i) {
            2 -> {
                fragment.categoriesAdapter.submit(value as List<WallpaperCategory>)
                (binding.layoutNoInternet as View).visibility = View.GONE
                (binding.rvCategories as View).visibility = View.VISIBLE
            }
            3 -> {
                // Anything but true, including null, counts as not loading.
                val loading = value == true
                // The progress bar is for the first load; a refresh shows the swipe spinner.
                progressBar.visibility = if (loading && fragment.categoriesAdapter.itemCount == 0) View.VISIBLE else View.GONE
                if (!loading) swipeRefreshLayout.isRefreshing = false
            }
            // A null error is the reset FetchCategoriesBlock writes on success, and it changes
            // nothing here.
            4 -> if (value != null) {
                Toast.makeText(fragment.requireContext(), value as String, Toast.LENGTH_SHORT).show()
                progressBar.visibility = View.GONE
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
