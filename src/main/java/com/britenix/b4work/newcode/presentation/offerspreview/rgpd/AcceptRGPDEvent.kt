/*
 * Outcomes the consent dialog publishes on the bus, each carrying the company id concerned.
 */
package com.britenix.b4work.newcode.presentation.offerspreview.rgpd

import com.britenix.b4work.newcode.presentation.eventBus.EventBus

sealed class AcceptRGPDEvent : EventBus {
	data class Confirm(val companyId: String) : AcceptRGPDEvent()
	data class Cancel(val companyId: String) : AcceptRGPDEvent()
}
