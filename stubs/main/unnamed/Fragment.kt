// androidx Fragment and Navigation under the names the fragments use: the real callbacks call these.
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

abstract class BaseFragment : Fragment() {
    /** Kept equal to the arguments. */
    @JvmField var mArguments: Bundle? = null
    /** A cache for the layout inflater. */
    @JvmField var mLayoutInflater: LayoutInflater? = null

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        mArguments = args
    }

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View
    open fun onViewCreated(view: View) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = onViewCreated(view)
}

abstract class eo : BaseFragment() {
    /** Marks that a lifecycle callback ran its super call. */
    @JvmField var M = false

    abstract fun v(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun H(view: View)
    open fun x() { M = true }
    open fun B() { M = true }
    open fun D() { M = true }
    open fun w() { M = true }
    fun L() = requireContext()
    fun K() = requireActivity()
    fun l(): Qo = object : Qo { override val lifecycle get() = viewLifecycleOwner.lifecycle }
    fun Q(intent: Intent) = startActivity(intent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?) = v(inflater, container)
    override fun onViewCreated(view: View) = H(view)
    override fun onDestroyView() { super.onDestroyView(); x() }
    override fun onResume() { super.onResume(); B() }
    override fun onStart() { super.onStart(); D() }
    override fun onPause() { super.onPause(); w() }
}

object NavigationUtils {
    fun findNavController(fragment: Fragment) = NavHostFragment.findNavController(fragment)
}
