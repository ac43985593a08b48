/*
 * Action that pairs a NewFeature with an Int versionCode, declared as a plain class rather than a
 * data class.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.home.NewFeature

class ShowNewFeatureAction(
    val newFeature: NewFeature,
    val versionCode: Int
) : Action()
