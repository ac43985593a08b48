/*
 * Parses strings to numbers, with 0 in place of any value that fails to parse, and decides whether
 * a version string is older than a given latest version.
 */
package com.britenix.b4work.newcode.presentation.extensions

val String.int: Int
    get() = try {
        this.toInt()
    } catch (e: Exception) {
        0
    }

val String.long: Long
    get() = try {
        this.toLong()
    } catch (e: Exception) {
        0L
    }

val String.double: Double
    get() = try {
        this.toDouble()
    } catch (e: Exception) {
        0.0
    }

val String.doubleVsersion: Double
    get() {
        // The text before the first dot is kept and every later dot is dropped, so "1.2.3" becomes
        // "1.23".
        val first  = if(indexOf(".") == -1) this.length else indexOf(".")
        val value1 = substring(0, first)
        val value2 =  substring(first, this.length)
                      .replace(".", "")
        return "$value1.$value2"
            .double
    }

fun String.isUpdateRequired(lastVersion: String): Boolean {
    val current = this.doubleVsersion
    val latest  = lastVersion.doubleVsersion
    // Parts are compared one by one as numbers, so 2.9 comes before 2.10; a missing part counts
    // as 0.
    val currentParts = split(".").map { it.int }
    val latestParts = lastVersion.split(".").map { it.int }
    val order = (0 until maxOf(currentParts.size, latestParts.size))
        .map { currentParts.getOrElse(it) { 0 }.compareTo(latestParts.getOrElse(it) { 0 }) }
        .firstOrNull { it != 0 } ?: 0
    // Both versions must parse above 0, so "abc" never asks for an update. For example, "2.9"
    // against "2.10" gives parts 9 and 10, so order is -1 and the result is true.
    return latest > 0 && current > 0 && order < 0
}
