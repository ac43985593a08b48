/*
 * Stores simple typed flags in one private SharedPreferences file named by FLAG_VAULT_KEY. Each
 * method does nothing, or returns null, when the Context is null. Writes use apply, so they show
 * up in memory at once and reach disk later. get and put dispatch on the value's type and support
 * only String, Int, Boolean, Float and Long.
 */
package com.britenix.b4work.data.db

import android.content.Context

object Flag {

  const val FLAG_VAULT_KEY = "key_vault:flag:b4work"

  fun remove(context: Context?, key: String) {
    val sharedPreferences = context?.getSharedPreferences(FLAG_VAULT_KEY, Context.MODE_PRIVATE)
    sharedPreferences
      ?.edit()
      ?.remove(key)
      ?.apply()
  }

  /**
   * Clears every key in this preferences file only, leaving other preference files untouched.
   */
  fun removeAll(context: Context?) {
    val sharedPreferences = context?.getSharedPreferences(FLAG_VAULT_KEY, Context.MODE_PRIVATE)
    sharedPreferences
      ?.edit()
      ?.clear()
      ?.apply()
  }

  /**
   * Reified T lets the code read T::class at runtime. With no default, a missing key gives the
   * type's fallback: "", -1, false, -1f or -1L. So get<Int> on an absent key returns -1, and null
   * comes back only when the context is null.
   */
  inline fun <reified T : Any> get(context: Context?, key: String, default: T? = null): T? {
    val sharedPreferences = context?.getSharedPreferences(FLAG_VAULT_KEY, Context.MODE_PRIVATE)

    return when (T::class) {
      String::class -> sharedPreferences?.getString(key, default as? String ?: "") as T?
      Int::class -> sharedPreferences?.getInt(key, default as? Int ?: -1) as T?
      Boolean::class -> sharedPreferences?.getBoolean(key, default as? Boolean ?: false) as T?
      Float::class -> sharedPreferences?.getFloat(key, default as? Float ?: -1f) as T?
      Long::class -> sharedPreferences?.getLong(key, default as? Long ?: -1L) as T?
      else -> throw UnsupportedOperationException("Not yet implemented") // Other data types
    }
  }

  fun <T> put(context: Context?, key: String, value: T) {
    val sharedPreferences = context?.getSharedPreferences(FLAG_VAULT_KEY, Context.MODE_PRIVATE)

    // The String? branch also matches a null value, and putString with null removes the key.
    when(value) {
      is String?  -> sharedPreferences?.edit()?.putString(key, value)?.apply()
      is Int  -> sharedPreferences?.edit()?.putInt(key, value)?.apply()
      is Boolean  -> sharedPreferences?.edit()?.putBoolean(key, value)?.apply()
      is Float  -> sharedPreferences?.edit()?.putFloat(key, value)?.apply()
      is Long  -> sharedPreferences?.edit()?.putLong(key, value)?.apply()
      // Other data types
      else -> throw UnsupportedOperationException("Not yet implemented")
    }
  }
}
