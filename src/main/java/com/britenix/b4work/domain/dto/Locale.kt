/*
 * Lists supported locales with their tag strings; only Spanish (Spain) is defined.
 */
package com.britenix.b4work.domain.dto

enum class Locale(val value: String) {
    ES("es_ES");
}
