/*
 * Keeps the category state in a ViewModel, so the list, the flag and the error survive
 * configuration changes.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.WallpaperCategory

/** The categories, their loading flag and the last error; FetchCategoriesBlock fills them. */
class CategoriesViewModel : ViewModel() {
    val categories = MutableLiveData<List<WallpaperCategory>>()
    val mutableLoading = MutableLiveData<Boolean>()
    /**
     * A read-only view of mutableLoading for observers.
     */
    val loading: LiveData<Boolean> get() = mutableLoading
    val error = MutableLiveData<String?>()
}
