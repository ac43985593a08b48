/*
 * Fetches the CV preview PDF stream and saves it under a fixed name in the download folder, then
 * returns that path.
 */
package com.britenix.b4work.domain.profile.share

import com.britenix.b4work.domain.common.file.FileRepository

class ShareInteractor internal constructor(
    private val repository: ShareRepository,
    private val fileRepository: FileRepository,
) : ShareService {

    override suspend fun getPdf(): String? {
        val inputStream = repository.getPdf()
        // Every call targets this same path and creates the file only when it is missing.
        val cv = "${fileRepository.downloadPath}/cv_preview.pdf"
        if (!fileRepository.exists(cv)) {
            fileRepository.create(cv)
        }
        fileRepository.saveFileIn(cv, inputStream)

        return cv
    }
}
