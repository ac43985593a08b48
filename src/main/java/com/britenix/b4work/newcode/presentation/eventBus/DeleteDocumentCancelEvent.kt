/*
 * A stateless singleton EventBus marker; every use shares the one instance.
 */
package com.britenix.b4work.newcode.presentation.eventBus

object DeleteDocumentCancelEvent: EventBus
