/*
 * Handles the profile's additional documents in a ReKotlin store by uploading, listing and
 * deleting them through the API and keeping file copies in a local folder. The middleware matches
 * each action, starts the matching request, then always passes the action on to next. Each result
 * comes back as a separate success or error action dispatched into the store. Listing also
 * downloads any document file missing from the given folder. A successful upload saves a local
 * copy and reloads the list one second later.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.common.FileType
import com.britenix.b4work.data.common.getType
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.repositories.FilesRepository
import com.britenix.b4work.domain.dto.profile.cv.CvDto
import com.britenix.b4work.domain.profile.redux.document.DocumentDeleteError
import com.britenix.b4work.domain.profile.redux.document.DocumentDeleteSuccess
import com.britenix.b4work.domain.profile.redux.document.DocumentDeleteAction
import com.britenix.b4work.domain.profile.redux.document.DocumentError
import com.britenix.b4work.domain.profile.redux.document.DocumentGetAction
import com.britenix.b4work.domain.profile.redux.document.DocumentGetError
import com.britenix.b4work.domain.profile.redux.document.DocumentGetSuccess
import com.britenix.b4work.domain.profile.redux.document.DocumentUploadAction
import com.britenix.b4work.domain.profile.redux.document.DocumentUploadError
import com.britenix.b4work.domain.profile.redux.document.DocumentUploadSuccess
import com.britenix.b4work.domain.profile.redux.document.DocumentViewModel
import com.britenix.b4work.domain.redux.CvError
import com.britenix.b4work.domain.redux.state.RState

import java.io.File
import java.text.Normalizer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

class DocumentsMiddleware(
    private val filesRepository: FilesRepository,
    private val apiService: ApiService
) : BaseMiddleware() {
    /**
     * Subscriber tags passed to subscribeBy, one for each kind of request this class starts.
     */
    companion object {
        const val SUBSCRIBER_GET = "subscriber:getDocuments"
        const val SUBSCRIBER_GET_BY_ID = "subscriber:getDocumentById"
        const val SUBSCRIBER_DELETE = "subscriber:deleteDocument"
        const val SUBSCRIBER_UPLOAD = "subscriber:uploadDocument"
        const val SUBSCRIBER_CREATE_FILE = "subscriber:createFile"
    }

    val middleware: Middleware<RState> = { dispatch, state ->
        { next ->
            { action ->
                when (action) {
                    is DocumentUploadAction -> uploadDocument(
                        action.uriString,
                        action.path,
                        action.title,
                        action.shortDescription,
                        dispatch
                    )
                    is DocumentGetAction -> getDocuments(action.filePath, dispatch)
                    is DocumentDeleteAction -> deleteDocument(action.id, dispatch)
                    else -> Unit
                }
                // Runs for every action, handled or not, so reducers see the original action at
                // once while request results arrive later as their own actions.
                next(action)
            }
        }
    }


    /**
     * Builds view models oldest-modified first, since sortedBy on stateDates.modified is
     * ascending. Each fileName comes from getDocumentById, which returns right away even when a
     * download is still running, so a listed file may not be on disk yet.
     */
    private fun getDocuments(filePath: String, dispatch: DispatchFunction) {
        apiService.getAdditionalDocuments().subscribeBy(
            onError = { error ->
                dispatch(
                    DocumentGetError(
                        DocumentError.DefaultError,
                        error
                    )
                )
            },
            onSuccess = {
                val models = it.sortedBy { file -> file.stateDates.modified }.map { document ->
                    DocumentViewModel(
                        id = document.id,
                        title = document.fileName,
                        description = document.description,
                        fileName = getDocumentById(document, filePath, dispatch),
                        mimeType = document.mimeType
                    )
                }
                dispatch(DocumentGetSuccess(models))
            },
            subscriber = SUBSCRIBER_GET
        )
    }

    /**
     * Returns the display name synchronously and at most starts a background download. A failed
     * download dispatches DocumentGetError, the same action a failed list produces.
     */
    private fun getDocumentById(document: CvDto, path: String, dispatch: DispatchFunction): String {
        val appPath = getAppCvPath(path, document.fileName, document.mimeType)

        // The folder check keeps names containing path parts such as "../" from writing outside
        // path. The exists check avoids downloading again on each refresh. In both skipped cases
        // the name is still returned.
        if (isInsideFolder(path, appPath) && !filesRepository.exists(appPath)) {
            apiService.getDocumentById(document.id).map { responseBody ->
                filesRepository.saveFileIn(appPath, responseBody.byteStream())
            }.subscribeBy(
                onError = { error ->
                    dispatch(DocumentGetError(DocumentError.DefaultError, error))
                },
                onSuccess = {},
                subscriber = SUBSCRIBER_GET_BY_ID
            )
        }

        return getDocNameType(document.fileName, document.mimeType)
    }

    /**
     * Both outcomes are dispatched, and success carries the same id that was requested.
     */
    private fun deleteDocument(id: String, dispatch: DispatchFunction) {
        apiService.deleteAdditionalDocument(id).subscribeBy(
            onSuccess = { dispatch(DocumentDeleteSuccess(id)) },
            onError = { dispatch(DocumentDeleteError(it)) },
            subscriber = SUBSCRIBER_DELETE
        )
    }

    /**
     * Runs in two stages: the URI content is first turned into a File, then uploaded together with
     * a "description" form part. First-stage errors are classified by errorFrom, while upload
     * errors always map to DefaultError.
     */
    private fun uploadDocument(
        uriString: String,
        localPath: String,
        title: String,
        description: String,
        dispatch: DispatchFunction
    ) {
        filesRepository.createFileFrom(uriString).subscribeBy(
            onSuccess = {
                val doc = multipartFrom(it, title)
                val descRequestBody = description.toRequestBody()
                val descPart = MultipartBody.Part.createFormData("description", null, descRequestBody)

                apiService.uploadAdditionalDocument(doc, descPart).subscribeBy(
                    onError = {
                        dispatch(DocumentUploadError(DocumentError.DefaultError, it))
                    },
                    onSuccess = {
                        val localFilePath = "${localPath}/$title.${it.extension}"
                        if (isInsideFolder(localPath, localFilePath)) {
                            // The write happens only when the composed path stays below localPath.
                            // Success is dispatched and the list refreshed either way.
                            filesRepository.saveFileIn(localFilePath, it)
                        }
                        dispatch(DocumentUploadSuccess)
                        refreshDocuments(localPath, dispatch)
                    },
                    subscriber = SUBSCRIBER_UPLOAD
                )
            },
            onError = { dispatch(DocumentUploadError(errorFrom(it), it)) },
            subscriber = SUBSCRIBER_CREATE_FILE
        )
    }

    /**
     * The multipart filename is the accent-stripped title, without an extension. Only if
     * createFormData throws does it fall back to the raw title plus the file's extension, for
     * example "Résumé" plus "pdf" giving "Résumé.pdf".
     */
    private fun multipartFrom(file: File, title: String): MultipartBody.Part {
        val body = RequestBody.create(file.getType(), file)
        var part: MultipartBody.Part

        try {
            part = MultipartBody.Part.createFormData("file", stripAccents(title), body)
        } catch (ex: Exception) {
            part = MultipartBody.Part.createFormData("file", title + "." + file.extension, body)
        }
        return part
    }

    // Removes diacritical marks after NFD normalization
    private fun stripAccents(text: String): String {
        // NFD splits "é" into "e" and a combining acute mark, and this pattern removes such marks,
        // so "Résumé" becomes "Resume".
        val nfdPattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()
        return Normalizer.normalize(text, Normalizer.Form.NFD).replace(nfdPattern, "");
    }

    // Returns path/ followed by the same name that getDocNameType reports
    private fun getAppCvPath(path: String, name: String, mimeType: String): String {
        // Throws if mimeType has no "/". The name gets the FileType extension when it doesn't
        // already end with it, so it matches the name given to the view model.
        val extension = mimeType.split("/")[1]
        // Sharing getDocNameType makes the saved file name equal the view model's fileName, so a
        // later exists check finds files downloaded earlier.
        return "$path/${getDocNameType(name, mimeType)}"
    }

    // Checks that the target path resolves to a location below the base folder
    private fun isInsideFolder(base: String, target: String): Boolean {
        // canonicalFile resolves "." and ".." segments and symlinks, so "docs/../other" is
        // compared as its real location.
        val baseDir = File(base).canonicalFile.toPath()
        val targetFile = File(target).canonicalFile.toPath()
        // Path.startsWith compares whole name elements, so "/a/docs2" is not inside "/a/docs". The
        // folder itself is rejected because it is not a file below it.
        return targetFile != baseDir && targetFile.startsWith(baseDir)
    }

    // Returns name + file.ext
    private fun getDocNameType(name: String, mimeType: String): String {
        val extension = mimeType.split("/")[1]
        val type = FileType.by(mimeType)
        // If FileType gives extension "pdf", then "cv" becomes "cv.pdf" and "cv.pdf" is returned
        // unchanged.
        return if (!name.endsWith(".${type.extension}")) "$name.${type.extension}" else name
    }

    /**
     * CvError size and type failures map to their DocumentError counterparts. Every other
     * throwable is wrapped as PathError, keeping the cause.
     */
    private fun errorFrom(throwable: Throwable): DocumentError {
        return when (throwable) {
            is CvError.SizeError -> DocumentError.SizeError
            is CvError.TypeError -> DocumentError.TypeError
            else -> DocumentError.PathError(throwable)
        }
    }

    private fun refreshDocuments(filePath: String, dispatch: DispatchFunction) {
        // Each call creates a new IO scope tied to no lifecycle, waits 1000 ms, then runs
        // getDocuments on that IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000L)
            getDocuments(filePath, dispatch)
        }
    }

}
