/*
 * A stateless singleton EventBus marker; every use refers to the same object.
 */
package com.britenix.b4work.newcode.presentation.eventBus

object DeleteDocumentEvent: EventBus
