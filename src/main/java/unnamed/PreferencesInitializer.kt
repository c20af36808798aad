/*
 * When invoked, returns the app-private "favorites" preferences through the fragment's context, so
 * it throws if the fragment is not attached.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/** The "favorites" preferences: a boolean per image path. */
open class PreferencesInitializer(private val fragment: Fragment, i: Int) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = fragment.requireContext().getSharedPreferences("favorites", Context.MODE_PRIVATE)
}
