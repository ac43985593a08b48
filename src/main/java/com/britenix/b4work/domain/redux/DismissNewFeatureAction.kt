/*
 * Plain class Action wrapping a NewFeature, so instances compare by reference, not by value.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.home.NewFeature

class DismissNewFeatureAction(val newFeature: NewFeature) : Action()
