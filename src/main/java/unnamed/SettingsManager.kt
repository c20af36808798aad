/*
 * Holds settings, loading and error fields and fills them: fetchSettings sets loading, requests
 * the settings on a main-dispatcher coroutine, then stores the result or an error message and
 * clears loading. getInstance keeps one manager per application context, and isNetworkAvailable
 * asks the connectivity service.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.ApiClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Both the settings screen's view binding (the 9-arg constructor) and the one settings manager of
 * the app (Companion.getInstance): [settings], the [loading] flag and the [error] message.
 */
class SettingsManager private constructor(
    @JvmField val root: Any?,
    @JvmField val btnRetry: Any?,
    @JvmField val cardMoreApps: Any?,
    @JvmField val cardPrivacy: Any?,
    @JvmField val cardRate: Any?,
    @JvmField val cardShare: Any?,
    @JvmField val layoutNoInternet: Any?,
    @JvmField val settingScrollView: Any?,
    @JvmField val swipeRefresh: Any?,
    private val context: Context?
) {
    /**
     * Binding form: context stays null, so isNetworkAvailable must not be called on such an
     * instance.
     */
    constructor(
        root: Any, btnRetry: Any, cardMoreApps: Any, cardPrivacy: Any, cardRate: Any, cardShare: Any,
        layoutNoInternet: Any, settingScrollView: Any, swipeRefresh: Any
    ) : this(root, btnRetry, cardMoreApps, cardPrivacy, cardRate, cardShare, layoutNoInternet, settingScrollView, swipeRefresh, null)

    private constructor(context: Context) : this(null, null, null, null, null, null, null, null, null, context)

    /**
     * Each instance, the binding form too, gets its own three.
     */
    @JvmField val settings = mz()
    @JvmField val loading = mz()
    @JvmField val error = mz()

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Below API 23 activeNetwork is unavailable, so the older network info decides.
        if (Build.VERSION.SDK_INT < 23) return connectivityManager.activeNetworkInfo?.isConnected == true
        val network = connectivityManager.activeNetwork ?: return false
        // Missing capabilities count as offline.
        return connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    companion object {
        private var instance: SettingsManager? = null

        /** One manager for the application. */
        fun getInstance(context: Context): SettingsManager {
            val app = context.applicationContext
            // Reused only while it was built for this same application context; otherwise a new
            // manager replaces the stored one.
            return instance?.takeIf { it.context === app } ?: SettingsManager(app).also { instance = it }
        }

        @JvmStatic fun fetchSettings(manager: SettingsManager) {
            // Set before launching, so loading already reads true when this returns.
            manager.loading.value = true
            MainScope().launch {
                try {
                    manager.settings.value = ApiClient.api.settings()
                    manager.error.value = null
                } catch (e: Exception) {
                    // A failure keeps the previous settings and falls back to fixed text when the
                    // message is null.
                    manager.error.value = e.message ?: "Could not load settings"
                }
                manager.loading.value = false
            }
        }
    }
}
