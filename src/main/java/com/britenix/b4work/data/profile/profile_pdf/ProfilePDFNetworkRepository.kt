/*
 * Returns the profile PDF from the API as a byte stream, which the caller must read and close.
 */
package com.britenix.b4work.data.profile.profile_pdf

import com.britenix.b4work.domain.profile.share.ShareRepository

class ProfilePDFNetworkRepository(private val api: ProfilePDFApi) : ShareRepository {
    override suspend fun getPdf() = api.pdf().byteStream()
}
