/*
 * Saves values to the default SharedPreferences as JSON text and reads them back as the class of a
 * supplied default. init must run before any other call, because prefs and gson are lateinit.
 */
package com.britenix.b4work.data.db

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.britenix.b4work.domain.repository.LocalRepository
import org.json.JSONObject

object PreferenceHelper : LocalRepository {


    private lateinit var prefs: SharedPreferences

    private lateinit var gson: Gson

    fun init(context: Context) {
        val defPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs = defPrefs
        gson = Gson()
    }

    override fun putGson(key: String, value: Any?) {
        // A JSONObject is already JSON, so it is stored as its own toString output instead of
        // being serialized by Gson.
        if (value is JSONObject) {
            prefs.setValue(key, value.toString())
        } else {
            prefs.setValue(key, gson.toJson(value).toString())
        }
    }

    override fun <T : Any> getGson(key: String, defaultValue: T): T {
        // A missing key reads as the empty string, so it falls through to defaultValue.
        val data = prefs[key, ""] as String

        if(data.isNotBlank()) {
            return try {

                // The target class comes from the runtime class of defaultValue, so generic type
                // arguments such as a List's element type are not carried over.
                gson.fromJson(
                    data,
                    defaultValue::class.java
                ) as T

            } catch (e: JsonSyntaxException) {
                defaultValue
            }
        }
        return defaultValue
    }

    override fun eraseAll() {
        prefs.edit().clear().apply()
    }


}
