/*
 * Uploads, lists and deletes profile documents through DocumentRepository and keeps a local copy
 * of each successful upload. The upload turns the URI into a File and sends it with the title and
 * description. On success it saves the file under the accent-stripped title plus the file's
 * extension, but only if that path resolves inside localPath. The get call maps repository items
 * to Document, adding the FileType extension to the name where it is missing, while delete only
 * calls the repository.
 */
package com.britenix.b4work.domain.profile.document

import com.britenix.b4work.domain.common.file.FileRepository
import com.britenix.b4work.domain.common.file.FileType
import java.io.File
import java.text.Normalizer

class DocumentInteractor(
    private val documentRepository: DocumentRepository,
    private val fileRepository: FileRepository
): DocumentService {

    override suspend fun upload(uriString: String,
                                title: String,
                                shortDescription: String): Boolean {

        val file = fileRepository.createFileFrom(uriString)

        val result =  documentRepository.upload(file, title, shortDescription)

        if (result) {
            // Saved under the name the backend keeps, the title without accents
            // (DocumentNetworkRepository), since the view opens the file by that name.
            val name = Normalizer.normalize(title, Normalizer.Form.NFD).replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
            // For example, title "Résumé" and file "x.pdf" give localPath/Resume.pdf.
            val filePath = "${fileRepository.localPath}/${name}.${file.extension}"
            // Titles whose path resolves outside localPath skip the local save, but the upload
            // result is still returned.
            if (isInsideLocalPath(filePath)) {
                fileRepository.saveFileIn(
                    filePath = filePath,
                    file = file
                )
            }
        }

        return result
    }

    override suspend fun get(): List<Document> {

        val list = documentRepository.get()

        return list.map {
            // The title is taken from the backend file name, not from the description.
            Document(
                id = it.id,
                title = it.fileName,
                description = it.description,
                fileName = getDocNameType(it.fileName, it.mimeType),
                mimeType = it.mimeType
            )
        }
    }

    override suspend fun delete(id: String): Boolean {
        return documentRepository.delete(id)
    }

    private fun isInsideLocalPath(filePath: String): Boolean {
        val base = File("${fileRepository.localPath}/").canonicalFile.toPath()
        val target = File(filePath).canonicalFile.toPath()
        // Canonical paths resolve ".." segments first, and the target must sit strictly below the
        // base directory.
        return target != base && target.startsWith(base)
    }

    private fun getAppCvPath(path: String, name: String, mimeType: String): String {
        val extension = mimeType.split("/")[1]
        return if(name.contains(extension)) "$path/$name"
                else "$path/$name.$extension"
    }

    private fun getDocNameType(name: String, mimeType: String): String {

        val type = FileType.by(mimeType)
        // For example, with extension "pdf", "report" becomes "report.pdf" and "report.pdf" is
        // unchanged.
        return if(!name.endsWith(".${type.extension}")) "$name.${type.extension}"
                else name
    }

}
