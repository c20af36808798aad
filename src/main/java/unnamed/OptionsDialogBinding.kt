/*
 * Inflates the wallpaper-target sheet's layout and looks up its views once, at construction,
 * holding each as a plain Any that callers must cast before use.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R

/** The binding of the "Set Wallpaper As" sheet. */
class OptionsDialogBinding(@JvmField val root: View) {
    @JvmField val optionsLayout: Any = root.findViewById(R.id.optionsLayout)
    @JvmField val messageLayout: Any = root.findViewById(R.id.messageLayout)
    @JvmField val tvTitle: Any = root.findViewById(R.id.tvTitle)
    @JvmField val btnHome: Any = root.findViewById(R.id.btnHome)
    @JvmField val btnLock: Any = root.findViewById(R.id.btnLock)
    @JvmField val btnBoth: Any = root.findViewById(R.id.btnBoth)
    @JvmField val btnCancel: Any = root.findViewById(R.id.btnCancel)

    companion object {
        // Inflated with a null parent, so layout params from the root's XML are not applied here.
        @JvmStatic fun inflate(inflater: LayoutInflater) = OptionsDialogBinding(inflater.inflate(R.layout.dialog_options, null))
    }
}
