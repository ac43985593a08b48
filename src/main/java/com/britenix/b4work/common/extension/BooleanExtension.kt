/*
 * Turns a Boolean into an Int: 1 for true and 0 for false.
 */
package com.britenix.b4work.common.extension

fun Boolean.toInt() = if (this) 1 else 0
