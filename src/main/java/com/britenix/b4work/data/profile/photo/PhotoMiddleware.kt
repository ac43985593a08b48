/*
 * Turns avatar Get and Delete actions into photo API requests and dispatches their results as
 * success or error actions. Each request is started through BaseMiddleware's subscribeBy under a
 * string key. The incoming action is then passed on unchanged, so reducers still see the original
 * action. Results arrive later through dispatch and so pass through the whole middleware chain
 * again.
 */
package com.britenix.b4work.data.profile.photo

import com.britenix.b4work.data.common.getType
import com.britenix.b4work.data.middleware.BaseMiddleware
import com.britenix.b4work.domain.profile.redux.avatar.AvatarAction
import com.britenix.b4work.domain.profile.redux.avatar.AvatarError
import com.britenix.b4work.domain.redux.state.RState
import java.io.File
import java.text.Normalizer
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

class PhotoMiddleware(private val api: PhotoApi): BaseMiddleware() {

    /**
     * The ReKotlin shape is (dispatch, getState) -> (next) -> (action). The state getter is
     * unused, and other action types only fall through to next.
     */
    val middleware: Middleware<RState> = { dispatch, _ ->
        { next ->
            { action ->
                when (action) {
                    is AvatarAction.Get -> get(dispatch)
                    is AvatarAction.Delete -> delete(dispatch)
                }
                // Runs after the request has been started, for every action including Get and
                // Delete.
                next(action)
            }
        }
    }

    private fun get(dispatch: DispatchFunction) {
        // The error handler comes before the success handler. Any failure cause is dropped and
        // mapped to AvatarError.Default.
        subscribeBy(
            api.get(),
            { _ -> // On Error
                dispatch(AvatarAction.GetError(AvatarError.Default))
            },
            { dto -> // On Success
                dispatch(AvatarAction.GetSuccess(dto))
            },
            SUBSCRIBER_GET
        )
    }

    /**
     * Uses the SUBSCRIBER_UPDATE key, not the key that get uses. Any 2xx response counts as
     * success.
     */
    private fun delete(dispatch: DispatchFunction) {
        subscribeBy(
            api.delete(),
            { _ -> // On Error
                dispatch(AvatarAction.DeleteError)
            },
            { // On Success
                dispatch(AvatarAction.DeleteSuccess)
            },
            SUBSCRIBER_UPDATE
        )
    }

    private companion object {
        const val SUBSCRIBER_GET = "subscriber:get"
        const val SUBSCRIBER_UPDATE = "subscriber:update"
        const val SUBSCRIBER_ADD = "subscriber:add"
    }

    private fun multipartFrom(file: File): MultipartBody.Part {
        val body = RequestBody.create(file.getType(), file)
        return try {
            MultipartBody.Part.createFormData("file", stripAccents(file.name), body)
        } catch (ex: Exception) {
            MultipartBody.Part.createFormData("file", "photo.${file.extension}", body)
        }
    }

    private fun stripAccents(input: String): String {
        val normalized: String = Normalizer.normalize(input, Normalizer.Form.NFD)
        val regex = Regex("\\p{InCombiningDiacriticalMarks}+")
        val ret = regex.replace(normalized, "")
        return ret
    }
}
