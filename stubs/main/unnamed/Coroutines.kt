// kotlinx.coroutines under the names the fragments use; each hands on to the library.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Start is always DEFAULT, and a null context rather than the mask selects EmptyCoroutineContext.
 */
object CoroutineLauncher {
    /** The trailing int is the compiler's default-argument mask: ignored. */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend (CoroutineScope) -> Unit, i: Int) =
        scope.launch(context ?: EmptyCoroutineContext) { block(this) }
}

object CoroutineDispatchers {
    @JvmField val io = Dispatchers.IO
}
