package unnamed

import androidx.fragment.app.Fragment

/** The favourites store of the favourites screen: the same preferences the detail screen writes. */
class Vl(i: Int, fragment: Fragment) : PreferencesInitializer(fragment, i)
