/*
 * Stores the first-launch flag in private shared preferences; it reads true until false is
 * written, so a fresh install starts on the intro.
 */
package unnamed

import android.content.Context

/** App flags: whether the intro is still to be shown. */
class AppPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    var isFirstLaunch: Boolean
        get() = prefs.getBoolean("first_launch", true)
        set(value) = prefs.edit().putBoolean("first_launch", value).apply()
}
