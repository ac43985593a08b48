/*
 * Coordinates CV upload, replacement, fetch and deletion between the remote CV repository and
 * local file storage. Upload and update share createFileAndUpdate, which builds a File from the
 * URI, passes it to the repository call and copies it locally only on success. Delete removes the
 * remote record first and deletes the local copy only if that succeeded. Local paths are built as
 * localPath/name, adding the MIME subtype as the extension when the name lacks it.
 */
package com.britenix.b4work.domain.profile.cv

import com.britenix.b4work.domain.common.file.FileRepository
import com.britenix.b4work.domain.profile.dto.cv.CvDto
import java.io.File

class CvInteractor(
    private val cvRepository: CvRepository,
    private val fileRepository: FileRepository,
): CvService {

    override suspend fun upload(uriString: String): Boolean {
        return createFileAndUpdate(uriString) {
            cvRepository.upload(it)
        }
    }

    override suspend fun update(id: String, uriString: String): Boolean {
        return createFileAndUpdate(uriString) {
            cvRepository.update(id, it)
        }
    }

    override suspend fun get(): CvDto? {
        return cvRepository.get()
    }

    override suspend fun delete(item: CvDto): Boolean {

        val result = cvRepository.delete(item.id)

        if(result) {
            fileRepository.deleteFile(
                filePath = getFilePath(item)
            )
        }

        return result
    }

    override fun getFilePath(cvDto: CvDto): String {
        // The part after the last slash becomes the extension, so "application/pdf" gives "pdf".
        val extension = cvDto.mimeType.split("/").last()
        return getLocalFile(cvDto.fileName, extension)
    }

    private fun getLocalFile(name: String, extension: String): String {

        // Any occurrence of the extension inside the name suppresses the suffix, so "cv" becomes
        // "cv.pdf" but "pdfnotes" stays unchanged.
        val fileName = if(!name.contains(extension)) "$name.$extension" else name

        return "${fileRepository.localPath}/${fileName}"
    }

    private suspend fun createFileAndUpdate(uriString: String,
                                          func: suspend (File) -> Boolean): Boolean {

        val file = fileRepository.createFileFrom(uriString)

        val result =  func(file)

        // When the repository returns false, nothing is written locally.
        if (result) {
            fileRepository.saveFileIn(
                filePath = getLocalFile(file.name, file.extension),
                file = file
            )
        }

        return result
    }
}
