/*
 * Turns CV-related store actions into network and file work. The middleware catches upload, get,
 * update and delete actions, starts the matching request, and always passes the action on to the
 * next middleware. Outcomes return only as success or error actions sent through the store's
 * dispatch function. Upload and update first turn a URI string into a local file, send it as
 * multipart, copy it into the local folder, then schedule a delayed rerun of the get flow. The get
 * flow lists CVs, picks one by modified date, checks that its local path stays inside the folder,
 * and downloads it only when no local copy exists.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.common.getType
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.repositories.FilesRepository
import com.britenix.b4work.domain.profile.dto.cv.CvDto
import com.britenix.b4work.domain.redux.CVDeleteAction
import com.britenix.b4work.domain.redux.CVDeleteError
import com.britenix.b4work.domain.redux.CVDeleteSuccess
import com.britenix.b4work.domain.redux.CVGetAction
import com.britenix.b4work.domain.redux.CVGetSuccess
import com.britenix.b4work.domain.redux.CVUpdateError
import com.britenix.b4work.domain.redux.CVUpdateSuccess
import com.britenix.b4work.domain.redux.CVUploadAction
import com.britenix.b4work.domain.redux.CVUploadSuccess
import com.britenix.b4work.domain.redux.CvError
import com.britenix.b4work.domain.redux.CvGetError
import com.britenix.b4work.domain.redux.CvUpdateAction
import com.britenix.b4work.domain.redux.CvUploadError
import com.britenix.b4work.domain.redux.state.RState
import java.io.File
import java.text.Normalizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

class CvMiddleware(
    private val filesRepository: FilesRepository,
    private val apiService: ApiService
) : BaseMiddleware() {

    /**
     * The handlers start their requests before next(action) runs, so the work begins before later
     * middleware and reducers see the action; the state argument is not used.
     */
    val middleware: Middleware<RState> =
        { dispatch, state ->
            { next ->
                { action ->
                    when (action) {
                        is CVUploadAction -> {
                            uploadCv(
                                action.uriString,
                                action.path,
                                dispatch
                            )
                        }
                        is CVGetAction -> {
                            getCv(
                                action.filePath,
                                dispatch
                            )
                        }
                        is CvUpdateAction -> {
                            updateCv(
                                action.cvId,
                                action.uriString,
                                action.path,
                                dispatch
                            )
                        }
                        is CVDeleteAction -> {
                            deleteCV(
                                action.cvId,
                                dispatch
                            )
                        }
                        else -> {
                            //NO ACTION
                        }
                    }
                    // Runs for every action, handled or not, so reducers still receive the CV
                    // actions themselves.
                    next(action)
                }
            }
        }

    private fun getCv(
        filePath: String,
        dispatch: DispatchFunction
    ) {
        // An empty folder path leaves no place to store a download, so this fails with
        // FilePathEmptyError before any request is made.
        if (filePath.isEmpty()) {
            dispatch(
                CvGetError(
                    CvError.FilePathEmptyError
                )
            )
        } else {
            // An empty CV list still counts as success and is reported with an empty id and an
            // empty file name.
            getCvs(
                onError = {
                    dispatch(
                        CvGetError(
                            CvError.DefaultError,
                            it
                        )
                    )
                },
                onSuccess = {
                    if (it.isNotEmpty()) {
                        // sortedBy orders ascending and first takes the head, so the CV with the
                        // smallest modified value is chosen; for modified values 5 and 9, the CV
                        // at 5 is picked.
                        val cv = it.sortedBy { it.stateDates.modified }.first()
                        getCvById(
                            cv,
                            filePath,
                            dispatch
                        )
                    } else dispatch(
                        CVGetSuccess(
                            "",
                            ""
                        )
                    )
                }
            )
        }
    }

    private fun deleteCV(
        cvId: String,
        dispatch: DispatchFunction
    ) {
        // Only the server copy is removed here; no local file is touched.
        val single = apiService.deleteCv(cvId)
        subscribeBy(
            single,
            { dispatch(CVDeleteError(it)) },
            {
                dispatch(CVDeleteSuccess())
            },
            SUBSCRIBER_DELETE_CV
        )
    }

    private fun getCvById(
        cv: CvDto,
        path: String,
        dispatch: DispatchFunction
    ) {
        // The local file name comes from the server's file name, so it has to pass the folder
        // check below before anything is written.
        val file = getAppCvPath(
            path,
            cv.fileName,
            cv.mimeType
        )
        // A server name holding ".." or separators could resolve outside the folder; such a path
        // ends the flow with DefaultError.
        if (!isInsideFolder(path, file)) {
            dispatch(
                CvGetError(
                    CvError.DefaultError
                )
            )
            return
        }
        // An existing local file is reused as is, with no check of its content or date.
        if (filesRepository.exists(file)) {
            dispatch(
                CVGetSuccess(
                    cv.id,
                    cv.fileName
                )
            )
        } else {
            val single = apiService.getCvById(cv.id)
                .map {
                    // The write runs inside map, so a failure while saving takes the same error
                    // callback as a failed request.
                    filesRepository.saveFileIn(file, it.byteStream())
                }
            subscribeBy(
                single,
                { dispatch(CvGetError(CvError.DefaultError, it)) },
                { dispatch(CVGetSuccess(cv.id, cv.fileName)) },
                SUBSCRIBER_GET_CV_BY_ID
            )
        }
    }

    private fun uploadCv(
        uriString: String,
        localPath: String,
        dispatch: DispatchFunction
    ) {
        // File creation errors pass through cvErrorFrom, so a size or type problem reaches the UI
        // as its own error kind.
        val single = filesRepository.createFileFrom(uriString)
        subscribeBy(
            single,
            { throwable ->
                dispatch(
                    CvUploadError(
                        cvErrorFrom(throwable),
                        throwable
                    )
                )
            },
            { file ->
                val single = apiService.uploadCv(multipartFrom(file))
                // The upload starts only after the local file has been created.
                subscribeBy(
                    single,
                    { dispatch(CvUploadError(CvError.DefaultError, it)) },
                    {                        val fileName = "$localPath/${file.name}"
                        // The local copy is saved under localPath with the created file's name
                        // only after the server accepts the upload.
                        filesRepository.saveFileIn(fileName, file)
                        dispatch(CVUploadSuccess)
                        refreshCv(localPath, dispatch)
                    },
                    SUBSCRIBER_UPLOAD_CV
                )
            },
            SUBSCRIBER_CREATE_FILE
        )
    }

    private fun updateCv(
        cvId: String,
        uriString: String,
        localPath: String,
        dispatch: DispatchFunction
    ) {
        val single = filesRepository.createFileFrom(uriString)
        subscribeBy(
            single,
            { throwable ->
                dispatch(
                    CVUpdateError(
                        cvErrorFrom(throwable),
                        throwable
                    )
                )
            },
            { file ->
                val multipart = multipartFrom(file)
                // Replaces the content stored under the existing cvId instead of creating a new
                // CV.
                val singleApi = apiService.replaceCvById(cvId, multipart)
                subscribeBy(
                    singleApi,
                    { dispatch(CVUpdateError(CvError.DefaultError, it)) },
                    {
                        val fileName = "$localPath/${file.name}"
                        filesRepository.saveFileIn(fileName, file)
                        // The success action carries the new file name so the state can show it
                        // before the refresh completes.
                        dispatch(CVUpdateSuccess(file.name))
                        refreshCv(localPath, dispatch)
                    },
                    SUBSCRIBER_UPLOAD_CV
                )
            },
            SUBSCRIBER_CREATE_FILE
        )
    }

    private fun multipartFrom(file: File): MultipartBody.Part {
        // The media type comes from file.getType(), and the file itself becomes the request body.
        val requestFile = RequestBody.create(file.getType(), file)
        return try {
            // The filename sent in the form data has its accents stripped, so "résumé.pdf" goes
            // out as "resume.pdf". If building the part throws, it falls back to "CV." plus the
            // extension, here "CV.pdf".
            MultipartBody.Part.createFormData("file", file.name.stripAccents(), requestFile)
        } catch (exception: Exception) {
            MultipartBody.Part.createFormData("file", "CV.${file.extension}", requestFile)
        }
    }

    private fun String.stripAccents(): String {
        // NFD splits a letter such as "é" into "e" plus a combining mark, and the regex then
        // deletes those marks.
        val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
        val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
        return regex.replace(nfdNormalizedString, "")
    }

    private fun getCvs(onError: (Throwable) -> Unit, onSuccess: (List<CvDto>) -> Unit) {
        val cvsSingle = apiService.getCvs()
        subscribeBy(
            cvsSingle,
            onError,
            onSuccess,
            SUBSCRIBER_GET_CVS
        )
    }

    private fun getAppCvPath(path: String, name: String, mimeType: String): String {
        // For "application/pdf" the type is "pdf": the name "cv" becomes "dir/cv.pdf", and
        // "cv.pdf" stays "dir/cv.pdf". contains matches anywhere in the name. A mime type without
        // "/" throws here.
        val type = mimeType.split("/")[1]
        return if (name.contains(type)) "$path/${name}"
        else "$path/${name}.$type"
    }

    private fun isInsideFolder(folder: String, filePath: String): Boolean {
        return try {
            val baseDir = File(folder).canonicalFile
            val target = File(filePath).canonicalFile
            // Canonical paths resolve ".." and symlinks. The appended separator keeps "/a/cvs2/x"
            // from matching the folder "/a/cvs". The folder path itself also fails the check. Any
            // exception yields false.
            target.path.startsWith(baseDir.path.trimEnd(File.separatorChar) + File.separator)
        } catch (exception: Exception) {
            false
        }
    }

    private fun cvErrorFrom(throwable: Throwable): CvError {
        // SizeError and TypeError are matched as thrown types and mapped to their plain values.
        // Any other throwable is wrapped in PathError.
        return when (throwable) {
            is CvError.SizeError -> CvError.SizeError
            is CvError.TypeError -> CvError.TypeError
            else -> CvError.PathError(throwable)
        }
    }

    private fun refreshCv(localPath: String, dispatch: DispatchFunction) {
        // Each call creates a new scope that nothing here cancels. After 1000 ms, getCv runs and
        // dispatches from an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            getCv(localPath, dispatch)
        }
    }

    /**
     * These tags are handed to subscribeBy. The upload and update flows share the same create-file
     * and upload tags.
     */
    private companion object {
        const val SUBSCRIBER_CREATE_FILE = "subscriber:createFile"
        const val SUBSCRIBER_UPLOAD_CV = "subscriber:uploadCv"
        const val SUBSCRIBER_GET_CVS = "subscriber:getCvs"
        const val SUBSCRIBER_GET_CV_BY_ID = "subscriber:getCvById"
        const val SUBSCRIBER_DELETE_CV = "subscriber:deleteCv"
    }
}
