// androidx core, viewbinding and recyclerview helpers under the names the fragments use.
package unnamed

import android.content.Context
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.util.Preconditions
import java.util.WeakHashMap

object ViewLookup {
    @JvmStatic fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}

object aW {
    @JvmStatic fun h(root: View, id: Int) = ViewLookup.findChildViewById(root, id)
}

object ArgumentChecks {
    @JvmStatic fun findChildViewById(root: View, id: Int) = ViewLookup.findChildViewById(root, id)
    @JvmStatic fun <T> checkNotNull(o: T?, message: String): T = Preconditions.checkNotNull(o, message)
}

object InsetsHelper {
    @JvmStatic fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

object ZQ {
    @JvmStatic fun m(view: View, listener: OnApplyWindowInsetsListener) = InsetsHelper.setOnApplyWindowInsetsListener(view, listener)
}

object ViewRegistry {
    @JvmField val views = WeakHashMap<Any, Any>()
}

object iR {
    @JvmField val a = ViewRegistry.views
}

open class DecorViewHandle(@JvmField val view: View)
class Zq(view: View) : DecorViewHandle(view)

open class WindowAppearanceController(window: Window, handle: DecorViewHandle) {
    private val controller = WindowInsetsControllerCompat(window, handle.view)
    fun setLightStatusBars(light: Boolean) { controller.isAppearanceLightStatusBars = light }
    fun setLightNavigationBars(light: Boolean) { controller.isAppearanceLightNavigationBars = light }
}

/**
 * These four behave identically, each handing on to WindowInsetsControllerCompat, while androidx's
 * own per-API implementations set bar appearance differently.
 */
class WindowAppearanceControllerApi23(window: Window, handle: DecorViewHandle) : WindowAppearanceController(window, handle)
class WindowAppearanceControllerApi26(window: Window, handle: DecorViewHandle) : WindowAppearanceController(window, handle)
class WindowAppearanceControllerApi30(window: Window, handle: DecorViewHandle) : WindowAppearanceController(window, handle)
class WindowAppearanceControllerApi35(window: Window, handle: DecorViewHandle) : WindowAppearanceController(window, handle)

open class sT(window: Window, handle: Zq) : WindowAppearanceController(window, handle) {
    fun p(light: Boolean) = setLightStatusBars(light)
    fun o(light: Boolean) = setLightNavigationBars(light)
}

class tT(window: Window, handle: Zq) : sT(window, handle)
class uT(window: Window, handle: Zq) : sT(window, handle)
class vT(window: Window, handle: Zq) : sT(window, handle)
class wT(window: Window, handle: Zq) : sT(window, handle)

typealias ListItemAnimator = DefaultItemAnimator

object T30 {
    @JvmStatic fun p(context: Context, colorRes: Int) = ContextCompat.getColor(context, colorRes)
}
