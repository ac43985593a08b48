// Replacement for krealmextensions (com.vicpin.krealmextensions), which no registry here serves: the Realm
// shortcuts the app calls, over the in-memory io.realm replacement; each model class uses the configuration
// given to RealmConfigStore, else the default one.
package com.vicpin.krealmextensions

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.primaryKeyOf

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AutoIncrementPK

object RealmConfigStore {
    private val configurations = HashMap<Class<*>, RealmConfiguration>()

    fun <T : RealmModel> init(modelClass: Class<T>, configuration: RealmConfiguration) = synchronized(this) {
        configurations[modelClass] = configuration
    }

    fun <T> fetchConfiguration(modelClass: Class<T>): RealmConfiguration? = synchronized(this) { configurations[modelClass] }
}

fun RealmConfiguration.realm(): Realm = Realm.getInstance(this)

fun Realm.transaction(action: (Realm) -> Unit) {
    if (isInTransaction) action(this) else executeTransaction { action(it) }
}

fun executeTransaction(action: () -> Unit) = Realm.getDefaultInstance().transaction { action() }

private fun <T : RealmModel> T.realmOfClass(): Realm =
    RealmConfigStore.fetchConfiguration(javaClass)?.realm() ?: Realm.getDefaultInstance()

fun <T : RealmModel> T.isAutoIncrementPK(): Boolean = javaClass.isAnnotationPresent(AutoIncrementPK::class.java)

/**
 * This stub ignores the realm argument, while krealmextensions reads that Realm's schema.
 */
fun <T : RealmModel> T.hasPrimaryKey(realm: Realm): Boolean = primaryKeyOf(javaClass) != null

fun <T : RealmModel> Collection<T>.initPk(realm: Realm) {
    val clazz = firstOrNull()?.javaClass ?: return
    val key = primaryKeyOf(clazz) ?: return
    var next = (realm.where(clazz).findAll().mapNotNull { key.get(it) as? Number }.maxOfOrNull { it.toLong() } ?: 0L) + 1
    forEach {
        val id = next++
        key.set(it, if (key.type == Long::class.javaPrimitiveType || key.type == Long::class.javaObjectType) id else id.toInt())
    }
}

fun <T : RealmModel> T.deleteAll() = realmOfClass().transaction { it.delete(javaClass) }

/**
 * Here and in query, krealmextensions returns unmanaged copies and closes the Realm, but this stub
 * returns the query's results as they are and closes nothing.
 */
fun <T : RealmModel> T.queryFirst(query: RealmQuery<T>.() -> Unit): T? = realmOfClass().where(javaClass).apply(query).findFirst()

fun <T : RealmModel> T.query(query: RealmQuery<T>.() -> Unit): List<T> = realmOfClass().where(javaClass).apply(query).findAll()
