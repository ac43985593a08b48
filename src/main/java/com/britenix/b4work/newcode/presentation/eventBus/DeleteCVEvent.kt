/*
 * Singleton event with no data; every publish sends this same instance.
 */
package com.britenix.b4work.newcode.presentation.eventBus

object DeleteCVEvent : EventBus
