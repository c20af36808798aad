// Kotlin standard library helpers under the names the fragments use; each hands on to the stdlib.
package unnamed

import kotlin.jvm.internal.Intrinsics

object NullChecks {
    @JvmStatic fun checkNotNullParameter(o: Any?, name: String) = Intrinsics.checkNotNullParameter(o, name)
    @JvmStatic fun checkNotNull(o: Any?) = Intrinsics.checkNotNull(o)
    @JvmStatic fun checkNotNullExpressionValue(o: Any?, expr: String) = Intrinsics.checkNotNullExpressionValue(o, expr)
    @JvmStatic fun throwUninitialized(name: String) = Intrinsics.throwUninitializedPropertyAccessException(name)
    @JvmStatic fun areEqual(a: Any?, b: Any?) = Intrinsics.areEqual(a, b)
}

object ct {
    @JvmStatic fun f(o: Any?, name: String) = NullChecks.checkNotNullParameter(o, name)
    @JvmStatic fun c(o: Any?) = NullChecks.checkNotNull(o)
    @JvmStatic fun e(o: Any?, expr: String) = NullChecks.checkNotNullExpressionValue(o, expr)
    @JvmStatic fun P(name: String) = NullChecks.throwUninitialized(name)
}

object Cb {
    @JvmStatic fun O(array: Array<Any?>): List<Any?> = array.asList()
}

typealias LazyMode = LazyThreadSafetyMode

object LazyUtils {
    fun <T> lazy(mode: LazyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)
}

open class LazyValue(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
class SyncLazy(initializer: () -> Any?) : LazyValue(initializer)

object ReflectionUtils {
    fun classOf(cls: Class<*>) = cls.kotlin
}

object EmptyListValue {
    val INSTANCE: List<Nothing> = emptyList()
}
