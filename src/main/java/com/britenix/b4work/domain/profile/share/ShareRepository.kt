/*
 * Contract with one suspending call that yields a PDF's bytes as an InputStream.
 */
package com.britenix.b4work.domain.profile.share

import java.io.InputStream

interface ShareRepository {
    suspend fun getPdf(): InputStream
}
