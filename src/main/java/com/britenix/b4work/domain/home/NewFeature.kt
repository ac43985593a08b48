/*
 * Single-value enum of feature announcements, holding only COMPLETE_CV.
 */
package com.britenix.b4work.domain.home

enum class NewFeature {
    COMPLETE_CV
}
