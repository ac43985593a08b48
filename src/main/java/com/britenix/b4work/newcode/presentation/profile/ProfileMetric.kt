/*
 * Analytics event names that share one prefix, so DOWNLOAD is "profile_main_download".
 */
package com.britenix.b4work.newcode.presentation.profile

object ProfileMetric {
    private const val BASE = "profile_main"
    const val DOWNLOAD = "${BASE}_download"
    const val SHARE = "${BASE}_share"
}
