/*
 * Provides doubles for testing middleware and the store without a device or network. Proxied
 * interfaces answer calls by method name, Rx work is forced onto the calling thread, and stored
 * preferences live in a plain map. The Rx handlers are global and stay set until replaced, so
 * every later test in the same JVM runs with them.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.repository.LocalRepository
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy

/** An interface whose calls go to [answer] by method name; unanswered calls return a never-ending Rx source or an empty value. */
inline fun <reified T> fake(noinline answer: (String, List<Any?>) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "fake"
            else -> answer(method.name, args?.toList().orEmpty()) ?: when (method.returnType) {
                // An unanswered Single or Completable never emits, so a chain waiting on it stays
                // silent instead of failing.
                Single::class.java -> Single.never<Any>()
                Completable::class.java -> Completable.never()
                String::class.java -> ""
                List::class.java -> emptyList<Any>()
                else -> null
            }
        }
    } as T

/**
 * The main-thread schedulers default to trampoline, so work runs immediately on the caller.
 * Passing a TestScheduler instead holds main-thread work until triggerActions. Io is always
 * trampoline.
 */
fun runRxOnCallingThread(main: Scheduler = Schedulers.trampoline()) {
    RxAndroidPlugins.setInitMainThreadSchedulerHandler { main }
    RxAndroidPlugins.setMainThreadSchedulerHandler { main }
    RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
}

class MapLocalRepository : LocalRepository {
    val values = mutableMapOf<String, Any?>()
    override fun putGson(key: String, value: Any?) { values[key] = value }
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getGson(key: String, defaultValue: T): T = values[key] as T? ?: defaultValue
    override fun eraseAll() = values.clear()
}
