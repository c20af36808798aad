/*
 * Fetches categories through ApiClient into CategoriesViewModel. A success stores the list and
 * clears the error; a failure keeps the old list and stores a message.
 */
package unnamed

import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the categories into the view model, then clears its loading flag. */
class FetchCategoriesBlock(val viewModel: CategoriesViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.categories.value = ApiClient.api.categories()
            viewModel.error.value = null
        } catch (e: Exception) {
            viewModel.error.value = e.message ?: "Could not load categories"
        }
        // Runs after both paths, so the loading flag always ends false.
        viewModel.mutableLoading.value = false
    }
}
