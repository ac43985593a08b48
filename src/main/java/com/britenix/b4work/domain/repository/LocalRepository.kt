/*
 * Key-value contract: putGson stores, getGson reads with a typed default, eraseAll clears.
 */
package com.britenix.b4work.domain.repository

interface LocalRepository {
    fun putGson(key: String, value: Any?)
    fun <T : Any> getGson(key: String, defaultValue: T): T
    fun eraseAll()
}
