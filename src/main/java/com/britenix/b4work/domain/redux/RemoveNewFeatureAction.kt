/*
 * Action carrying the NewFeature to remove; each dispatch constructs a new instance.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.home.NewFeature

class RemoveNewFeatureAction(val newFeature: NewFeature) : Action()
