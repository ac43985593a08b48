package io.ktor.gson

import kotlin.reflect.KClass
import kotlin.reflect.jvm.jvmName
import kotlinx.coroutines.CopyableThrowable

/** Thrown when a type is excluded and so can't be used in receive. */
class ExcludedTypeGsonException(public val type: KClass<*>) : Exception("Type ${type.jvmName} is excluded so couldn't be used in receive"),
    CopyableThrowable<ExcludedTypeGsonException> {
    /**
     * Coroutines use this copy to recover stack traces; it keeps the same type and excluded class,
     * with the original exception as its cause.
     */
    override fun createCopy(): ExcludedTypeGsonException {
        val exception = ExcludedTypeGsonException(type)
        exception.initCause(this)
        return exception
    }
}
