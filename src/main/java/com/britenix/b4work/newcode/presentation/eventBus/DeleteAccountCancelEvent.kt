/*
 * Event type with no data, so listeners react to its type alone.
 */
package com.britenix.b4work.newcode.presentation.eventBus

class DeleteAccountCancelEvent : EventBus
