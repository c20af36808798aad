/*
 * Holds the home list and its paging state. fetchWallpapers either restarts at page 1 or asks for
 * the page after currentPage, then publishes the flags, the error and the list the home screen
 * observes.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.ApiClient
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.Wallpaper
import kotlinx.coroutines.launch

/** Pages the wallpapers from the API, optionally for one category. */
class HomeViewModel : ViewModel() {
    val mutableWallpapers = MutableLiveData<List<Wallpaper>>(emptyList())
    val wallpapers: LiveData<List<Wallpaper>> get() = mutableWallpapers
    val loading = MutableLiveData(false)
    val loadingMore = MutableLiveData(false)
    val error = MutableLiveData<String?>()
    var categoryId: Int? = null
    var currentPage = 0
    var hasMore = true

    /** Loads the first page again, replacing the list, or with [loadMore] appends the next page. */
    fun fetchWallpapers(loadMore: Boolean) {
        val flag = if (loadMore) loadingMore else loading
        // With currentPage 3, loadMore asks for page 4; a reload always asks for page 1.
        val page = if (loadMore) currentPage + 1 else 1
        flag.value = true
        // Clearing the error first also hides a retry footer left over from an earlier failed
        // page.
        error.value = null
        viewModelScope.launch {
            try {
                val result = ApiClient.api.wallpapers(page, categoryId)
                currentPage = result.currentPage
                // With current_page 4 and last_page 5, hasMore stays true; at 5 of 5 it turns
                // false.
                hasMore = result.currentPage < result.lastPage
                flag.value = false
                mutableWallpapers.value = (if (loadMore) mutableWallpapers.value.orEmpty() else emptyList()) + result.data
            } catch (e: Exception) {
                flag.value = false
                error.value = e.message ?: "Could not load wallpapers"
            }
        }
    }
}
