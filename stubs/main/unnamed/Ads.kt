// Stand-in for AdMob interstitials. There is no ad network here: every load reports "no ad",
// on the main thread.
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class AdRequestBuilder(i: Int)

class AdLoadRequest(builder: AdRequestBuilder)

/** What a load reports to. */
interface AdLoadCallback {
    fun onAdLoaded(ad: InterstitialLoader)
    fun onAdFailedToLoad(message: String)
}

/**
 * show displays nothing and runs onClosed at once, while AdMob waits for the user to close the ad.
 */
class InterstitialLoader(@JvmField val adUnitId: String) {
    /** Shows the ad full screen; [onClosed] runs when the user closes it. */
    fun show(activity: Activity, onClosed: () -> Unit) = onClosed()

    companion object {
        @JvmStatic fun load(context: Context, adUnitId: String, request: AdLoadRequest, callback: AdLoadCallback) {
            Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad("No ad to show.") }
        }
    }
}
