// Replacement for Realm Java (io.realm), whose served package needs native libraries a desktop JVM lacks: keeps
// each configuration's objects in memory (copies, as Realm hands out unmanaged objects), with transactions that
// roll back on failure, saves by primary key, deletes and equalTo queries on fields read by reflection.
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier

interface RealmModel

abstract class RealmObject : RealmModel

open class RealmList<E> : ArrayList<E>()

class RealmConfiguration private constructor(val realmFileName: String) {

    class Builder {
        private var name = Realm.DEFAULT_REALM_NAME

        fun name(filename: String): Builder = apply { name = filename }

        fun build(): RealmConfiguration = RealmConfiguration(name)
    }
}

class RealmQuery<E : RealmModel> internal constructor(private val realm: Realm, private val clazz: Class<E>) {
    private val conditions = ArrayList<(RealmModel) -> Boolean>()

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = equal(fieldName, value)

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = equal(fieldName, value)

    private fun equal(fieldName: String, value: Any?) = apply {
        val field = fieldsOf(clazz).firstOrNull { it.name == fieldName }
            ?: throw IllegalArgumentException("Field '$fieldName' does not exist in ${clazz.simpleName}")
        conditions += { field.get(it) == value }
    }

    /**
     * Gives a plain list of copies taken at call time, not Realm Java's live RealmResults that
     * update as the stored data changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun findAll(): List<E> = realm.read { realm.objects(clazz).filter { o -> conditions.all { it(o) } }.map { copyOf(it as E) } }

    fun findFirst(): E? = findAll().firstOrNull()
}

class Realm private constructor(val configuration: RealmConfiguration) {
    private val store: Store = synchronized(lock) { stores.getOrPut(configuration.realmFileName) { Store() } }

    private class Store {
        var objects = HashMap<Class<*>, MutableList<RealmModel>>()
        var inTransaction = false
    }

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    val isInTransaction: Boolean
        get() = synchronized(lock) { store.inTransaction }

    fun executeTransaction(transaction: Transaction) = synchronized(lock) {
        check(!store.inTransaction) { "The Realm is already in a write transaction" }
        val snapshot: Map<Class<*>, MutableList<RealmModel>> = store.objects.mapValues { ArrayList(it.value) }
        store.inTransaction = true
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            store.objects = HashMap(snapshot)
            throw e
        } finally {
            store.inTransaction = false
        }
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(this, clazz)

    /**
     * Returns an unmanaged copy, so later changes to it are not stored; Realm Java returns a
     * managed object whose field writes inside a transaction are persisted.
     */
    fun <E : RealmModel> copyToRealm(model: E): E = write {
        val key = primaryKeyOf(model.javaClass)
        if (key != null) require(indexOf(model, key) < 0) { "Primary key value already exists: ${key.get(model)}" }
        copyOf(model).also { objects(model.javaClass).add(it) }
    }

    fun <E : RealmModel> copyToRealmOrUpdate(model: E): E = write {
        val key = requireNotNull(primaryKeyOf(model.javaClass)) { "${model.javaClass.simpleName} has no primary key" }
        val copy = copyOf(model)
        val index = indexOf(model, key)
        if (index < 0) objects(model.javaClass).add(copy) else objects(model.javaClass)[index] = copy
        copy
    }

    fun delete(clazz: Class<out RealmModel>) = write { store.objects.remove(clazz); Unit }

    internal fun objects(clazz: Class<*>): MutableList<RealmModel> = store.objects.getOrPut(clazz) { ArrayList() }

    internal fun <T> read(block: () -> T): T = synchronized(lock) { block() }

    private fun <T> write(block: () -> T): T = synchronized(lock) {
        check(store.inTransaction) { "Cannot modify a Realm outside of a write transaction" }
        block()
    }

    private fun indexOf(model: RealmModel, key: Field): Int =
        objects(model.javaClass).indexOfFirst { key.get(it) == key.get(model) }

    companion object {
        const val DEFAULT_REALM_NAME = "default.realm"
        private val lock = Any()
        private val stores = HashMap<String, Store>()
        private var initialized = false

        @JvmStatic
        fun init(context: Context) {
            // The context is ignored here; Realm Java's init uses it to load its native library.
            initialized = true
        }

        @JvmStatic
        fun getDefaultInstance(): Realm = getInstance(RealmConfiguration.Builder().build())

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            check(initialized) { "Call Realm.init(Context) before creating a Realm instance" }
            return Realm(configuration)
        }
    }
}

internal fun fieldsOf(clazz: Class<*>): List<Field> =
    generateSequence(clazz) { it.superclass }.flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }.toList()

internal fun primaryKeyOf(clazz: Class<*>): Field? = fieldsOf(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

@Suppress("UNCHECKED_CAST")
internal fun <E> copyOf(model: E): E {
    val clazz = (model as Any).javaClass
    val copy = clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    // The copy is shallow: lists and linked objects stay shared with the source object, whereas
    // Realm Java's copyToRealm copies linked objects too.
    fieldsOf(clazz).forEach { it.set(copy, it.get(model)) }
    return copy as E
}
