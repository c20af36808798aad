// androidx lifecycle, viewmodel and fragment-ktx helpers under the names the fragments use.
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

open class ObservableValue : MutableLiveData<Any?>()

class mz : ObservableValue() {
    fun e(owner: LifecycleOwner, observer: Observer<Any?>) = observe(owner, observer)
    fun d() = value
}

open class ObserverAdapter(private val fn: (Any?) -> Unit, i: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = fn(value)
}

class fa(fn: (Any?) -> Unit, i: Int) : ObserverAdapter(fn, i)

object LifecycleScopes {
    @JvmStatic fun scopeOf(owner: LifecycleOwner) = owner.lifecycleScope
}

typealias ValuePair<A, B> = Pair<A, B>

object KtxHelpers {
    fun viewModelScope(vm: ViewModel) = vm.viewModelScope
    fun bundleOf(vararg pairs: ValuePair<String, Any?>) = androidx.core.os.bundleOf(*pairs)
}

/** by viewModels() producers: the fragment itself, or the value of the producer handed in. */
class ProducerFunction(i: Int, private val source: Any) : () -> Any {
    override fun invoke() = if (source is Function0<*>) source()!! else source
}

/** Even index: the owner's ViewModelStore; odd: its default CreationExtras. */
class OwnerFunction(private val owner: Lazy<Any>, private val i: Int) : () -> Any {
    override fun invoke(): Any {
        val o = owner.value
        return if (i % 2 == 0) (o as ViewModelStoreOwner).viewModelStore
        else (o as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

class FactoryFunction(private val fragment: Fragment, private val owner: Lazy<Any>, i: Int) : () -> Any {
    override fun invoke() = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
