/*
 * Entries offered on the development settings screen, listed in display order.
 */
package com.britenix.b4work.newcode.dev.settings.domain

enum class Settings {
    FEATURE_FLAG, COOKIES;
}
