// Stand-in for Play in-app review. No Play Store service runs here, so a ReviewService has no
// connector and every review request ends in a failed task.
package unnamed

import android.content.Context
import android.os.Handler
import android.util.Log
import com.google.android.gms.common.api.Status

class PlayLogger(@JvmField val tag: String) {
    fun info(format: String, args: Array<Any?>) = log(tag, format, args)

    companion object {
        @JvmStatic fun log(tag: String, format: String, args: Array<Any?>) = Log.i(tag, String.format(format, *args))
    }
}

class ServiceConnector(private val handler: Handler) {
    fun getHandler() = handler
}

class ReviewService(context: Context) {
    @JvmField val packageName: String = context.packageName
    @JvmField val connector: ServiceConnector? = null

    companion object {
        @JvmField val LOGGER = PlayLogger("ReviewService")
    }
}

class ReviewClient(@JvmField val service: Any)

object ReviewErrorCodes {
    @JvmField val messages = hashMapOf(-1 to "The Play Store app is either not installed or not the official version.")
    @JvmField val anchors = hashMapOf(-1 to "PLAY_STORE_NOT_FOUND")
}

class ReviewException(@JvmField val status: Status) : Exception(status.statusMessage)

class ReviewTask {
    private var done = false
    private var error: Exception? = null
    private val listeners = ArrayList<(ReviewTask) -> Unit>()
    val exception get() = error
    val isSuccessful get() = done && error == null

    /**
     * A second call overwrites the error and reruns no listeners, while a completed Play Task
     * throws on a second setException.
     */
    fun setException(e: Exception) {
        error = e
        done = true
        listeners.forEach { it(this) }
        listeners.clear()
    }

    /**
     * Listeners run on the calling thread, at once if the task is already done, while Play's Tasks
     * deliver them on the main thread.
     */
    fun addOnCompleteListener(listener: (ReviewTask) -> Unit): ReviewTask {
        if (done) listener(this) else listeners.add(listener)
        return this
    }
}

class ReviewTaskSource {
    @JvmField val task = ReviewTask()
}

class ReviewFlowCallback(service: ReviewService, @JvmField val source: ReviewTaskSource, source2: ReviewTaskSource)

/** Asks the Play Store for a review flow; here the store never answers with one. */
class ReviewFlowRequest(connector: ServiceConnector, private val source: ReviewTaskSource, source2: ReviewTaskSource,
                        callback: ReviewFlowCallback) : Runnable {
    override fun run() = source.task.setException(ReviewException(Status(-1, "Play Store unavailable", null, null)))
}
