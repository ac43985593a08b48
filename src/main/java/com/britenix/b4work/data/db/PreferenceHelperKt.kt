/*
 * Extension functions that write and read SharedPreferences, choosing the putter from the value's
 * runtime type and the getter from the reified type parameter; any other type throws
 * UnsupportedOperationException.
 */
package com.britenix.b4work.data.db

import android.content.SharedPreferences

fun SharedPreferences.edit(
    operation: (SharedPreferences.Editor.() -> Unit)
) {
    val editor = edit()
    // All edits go into one editor and are committed together with apply, which writes
    // asynchronously.
    operation(editor)
    editor.apply()
}

/**
 * 存入SP
 */
fun SharedPreferences.setValue(key: String, value: Any?) = when (value) {
    // A null value is routed to putString, so it is stored as a null String.
    null, is String -> edit { putString(key, value as? String); }
    is Int -> edit { putInt(key, value) }
    is Boolean -> edit { putBoolean(key, value) }
    is Float -> edit { putFloat(key, value) }
    is Long -> edit { putLong(key, value) }
    else -> throw UnsupportedOperationException("Not yet implemented")
}

/**
 * 取出SP
 */
inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? = when (T::class) {
    // When no default is given, missing keys read as null for String, -1 for Int, Float and Long,
    // and false for Boolean, so prefs["n"] used as an Int on an absent key yields -1.
    String::class -> getString(key, if (defaultValue is String) defaultValue else null) as T?
    Int::class -> getInt(key, (defaultValue as? Int) ?: -1) as T?
    Boolean::class -> getBoolean(key, (defaultValue as? Boolean) ?: false) as T?
    Float::class -> getFloat(key, (defaultValue as? Float) ?: -1F) as T?
    Long::class -> getLong(key, (defaultValue as? Long) ?: -1L) as T?
    else -> throw UnsupportedOperationException("Not yet implemented")
}
