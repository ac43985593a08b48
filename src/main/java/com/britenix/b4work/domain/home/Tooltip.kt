/*
 * Single-value enum of tooltip keys, holding only PROFILE.
 */
package com.britenix.b4work.domain.home

enum class Tooltip {
    PROFILE
}
