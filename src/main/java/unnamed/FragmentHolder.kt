/*
 * The four-argument form casts each untyped producer to the ViewModelStore, factory and
 * CreationExtras that ViewModelLazy expects. The view model is then created on the first read of
 * value and cached.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * The categories screen's view binding (7-arg constructor) and, under the 4-arg constructor, the
 * lazy view model of a fragment.
 */
class FragmentHolder private constructor(
    val root: Any?,
    val btnRetry: Any?,
    val layoutNoInternet: Any?,
    val progressBar: Any?,
    val rvCategories: Any?,
    val swipeRefreshLayout: Any?,
    private val viewModelLazy: Lazy<ViewModel>?
) : Lazy<ViewModel> {

    /**
     * Leaves the view-model slot null, so from Lazy only isInitialized, which returns false, is
     * usable on this form.
     */
    constructor(root: Any, btnRetry: Any, layoutNoInternet: Any, progressBar: Any, rvCategories: Any, swipeRefreshLayout: Any, i: Int) :
        this(root, btnRetry, layoutNoInternet, progressBar, rvCategories, swipeRefreshLayout, null)

    @Suppress("UNCHECKED_CAST")
    constructor(viewModelClass: KClass<*>, storeProducer: () -> Any, factoryProducer: () -> Any, extrasProducer: () -> Any) :
        this(null, null, null, null, null, null, ViewModelLazy(
            viewModelClass as KClass<ViewModel>,
            { storeProducer() as ViewModelStore },
            { factoryProducer() as ViewModelProvider.Factory },
            { extrasProducer() as CreationExtras }
        ))

    /**
     * Throws a NullPointerException on the binding form because of the !!.
     */
    override val value get() = viewModelLazy!!.value
    /**
     * False for the binding form, and until the view model is first read.
     */
    override fun isInitialized() = viewModelLazy?.isInitialized() == true
}
