/*
 * Turns profile-related Redux actions into API calls and dispatches their results back into the
 * store. The middleware matches each incoming action, starts the matching request through
 * subscribeBy from BaseMiddleware, and passes the action on down the chain. Each request pairs an
 * error callback and a success callback with its own tag constant. Profile loading joins the
 * profile with its completion status. Status failures that carry an HTTP error body are turned
 * back into a status value instead of an error.
 */
package com.britenix.b4work.data.middleware

import com.google.gson.Gson
import com.britenix.b4work.data.entity.profile.response.ProfileStatusResponse
import com.britenix.b4work.data.mapper.toModel
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.repositories.TaxonomyFactory
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.profile.redux.ProfileFullViewModel
import com.britenix.b4work.domain.redux.GenericErrorAction
import com.britenix.b4work.domain.redux.GetHomeProfileAction
import com.britenix.b4work.domain.redux.GetProfileAction
import com.britenix.b4work.domain.redux.GetProfileFullAction
import com.britenix.b4work.domain.redux.GetProfileFullError
import com.britenix.b4work.domain.redux.GetProfileFullSuccess
import com.britenix.b4work.domain.redux.GetProfileStatusAction
import com.britenix.b4work.domain.redux.GetProfileStatusProgressAction
import com.britenix.b4work.domain.redux.GetProfileStatusProgressError
import com.britenix.b4work.domain.redux.GetProfileStatusProgressSuccess
import com.britenix.b4work.domain.redux.ProfileLoadedAction
import com.britenix.b4work.domain.redux.ProfileStatusLoadedAction
import com.britenix.b4work.domain.redux.UpdatePersonalDataAction
import com.britenix.b4work.domain.redux.UpdatePersonalDataError
import com.britenix.b4work.domain.redux.UpdatePersonalDataSuccess
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware
import retrofit2.HttpException

class ProfileMiddleware(private val apiService: ApiService) : BaseMiddleware() {
    private val taxonomy: ITaxonomyRepository by lazy {
        TaxonomyFactory.create()
    }

    /**
     * Actions with no matching branch still reach next unchanged, so this middleware only adds
     * requests and never filters actions out.
     */
    val middleware: Middleware<RState> =
        { dispatch: DispatchFunction, getState ->
            { next ->
                { action ->
                    when (action) {
                        is GetProfileAction, is GetHomeProfileAction ->
                            getProfile(dispatch)
                        is GetProfileStatusAction ->
                            subscribeBy(
                                getProfileStatus(),
                                { dispatch(GenericErrorAction(it)) },
                                { dispatch(ProfileStatusLoadedAction(it.toModel())) },
                                GET_PROFILE_STATUS
                            )
                        is GetProfileStatusProgressAction ->
                            getProfileStatusProgress(dispatch)
                        is GetProfileFullAction ->
                            getProfileFull(dispatch)
                        is UpdatePersonalDataAction ->
                            savePersonalData(dispatch, action.dto)
                    }
                    // Runs for every action, matched or not, right after any request for it has
                    // been handed to subscribeBy.
                    next(action)
                }
            }
        }

    /**
     * Zip waits for both requests and emits one ProfileLoadedAction only when both succeed. The
     * status side recovers most of its own errors, so most failures reaching defaultError come
     * from the profile call.
     */
    private fun getProfile(dispatch: DispatchFunction) {
        subscribeBy(
            Single.zip(
                apiService.getProfile(),
                getProfileStatus(),
                BiFunction { profile: ProfileDto, profileStatus: ProfileStatusResponse ->
                    ProfileLoadedAction(profile, profileStatus.toModel())
                }
            ),
            defaultError(dispatch),
            { dispatch(it) },
            GET_PROFILE
        )
    }

    /**
     * Returns a callback rather than dispatching at once, so any throwable the request emits is
     * wrapped in GenericErrorAction when it arrives.
     */
    private fun defaultError(dispatch: DispatchFunction) = { error: Throwable ->
        dispatch(
            GenericErrorAction(
                error
            )
        )
    }

    /**
     * Completion with no error yields a status with complete = true. A non-HTTP error yields a
     * default ProfileStatusResponse(). An HTTP error is parsed from its JSON error body, and a
     * null or empty body leaves the default, because Gson returns null for that input.
     */
    private fun getProfileStatus(): Single<ProfileStatusResponse> =
        apiService.getProfileStatus()
            .toSingleDefault(ProfileStatusResponse(complete = true))
            .onErrorReturn { error ->
                var result = ProfileStatusResponse()
                // HTTP error responses carry the profile status in their body
                if (error is HttpException) {
                    // errorBody can be null, and string() reads the body, so it is read only once
                    // here.
                    val body = error.response()?.errorBody()
                    result = Gson().fromJson(body?.string(), ProfileStatusResponse::class.java) ?: result
                }
                result
            }

    /**
     * Unlike the status request, failures here go to a dedicated GetProfileStatusProgressError and
     * are not turned into GenericErrorAction.
     */
    private fun getProfileStatusProgress(dispatch: DispatchFunction) {
        subscribeBy(
            apiService.getProfileStatusProgress(),
            { dispatch(GetProfileStatusProgressError(it)) },
            { dispatch(GetProfileStatusProgressSuccess(it)) },
            GET_PROFILE_STATUS_PROGRESS
        )
    }

    /**
     * The raw response is converted through ProfileFullViewModel.from before it reaches the store,
     * so the success action never carries the network type.
     */
    private fun getProfileFull(dispatch: DispatchFunction) {
        subscribeBy(
            apiService.getProfileFull(),
            { dispatch(GetProfileFullError(it)) },
            { dispatch(GetProfileFullSuccess(ProfileFullViewModel.from(it))) },
            GET_PROFILE_FULL
        )
    }

    /**
     * The success action carries no data, so the store gets no updated profile from this call.
     */
    private fun savePersonalData(dispatch: DispatchFunction, dto: ProfileDto) {
        subscribeBy(
            apiService.updateProfile(dto),
            { dispatch(UpdatePersonalDataError(it)) },
            { dispatch(UpdatePersonalDataSuccess) },
            UPDATE_PROFILE
        )
    }

    /**
     * Tag strings passed to subscribeBy, one per request kind, each equal to its own name. They
     * are marked deprecated with an empty message.
     */
    private companion object {
        @Deprecated("")
        const val GET_PROFILE_STATUS = "GET_PROFILE_STATUS"

        @Deprecated("")
        const val GET_PROFILE_STATUS_PROGRESS = "GET_PROFILE_STATUS_PROGRESS"

        @Deprecated("")
        const val GET_PROFILE_FULL = "GET_PROFILE_FULL"

        @Deprecated("")
        const val GET_PROFILE = "GET_PROFILE"

        @Deprecated("")
        const val UPDATE_PROFILE = "UPDATE_PROFILE"
    }
}
