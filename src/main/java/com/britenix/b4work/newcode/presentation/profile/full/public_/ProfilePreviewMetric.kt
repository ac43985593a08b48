/*
 * Event name constants, each formed by appending an action suffix to one shared private prefix.
 */
package com.britenix.b4work.newcode.presentation.profile.full.public_

object ProfilePreviewMetric {

	private const val BASE = "profile_preview"

	const val OPEN = "${BASE}_open"
	const val CLOSE = "${BASE}_close"
	const val SHARE = "${BASE}_share"
	const val DOWNLOAD = "${BASE}_download"
}
