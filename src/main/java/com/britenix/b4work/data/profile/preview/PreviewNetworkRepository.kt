/*
 * Fulfils the preview repository contract straight from the API, returning its result unchanged.
 */
package com.britenix.b4work.data.profile.preview

import com.britenix.b4work.domain.profile.preview.PreviewRepository

class PreviewNetworkRepository(private val api: PreviewApi) : PreviewRepository {
    override suspend fun get() = api.get()
}
