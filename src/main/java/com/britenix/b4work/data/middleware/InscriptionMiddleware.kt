/*
 * Handles inscription-related Redux actions by starting ApiService requests and dispatching a
 * success or error action when each request finishes, then hands every action on to the next
 * middleware. The middleware lambda is the entry point. For the detail action it calls getCompany
 * and then createTimeLine, and passes both results to toModel. Store state is only read, through
 * the state getter, at the moment a decision or a response needs it, and the class declares no
 * mutable fields. Each kind of request passes its own subscriber tag from the companion constants.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.dto.InscriptionParam
import com.britenix.b4work.data.dto.RejectInvitationDto
import com.britenix.b4work.data.entity.inscriptiondetail.response.InscriptionDetailResponse
import com.britenix.b4work.data.mapper.toModel
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.domain.dto.InscriptionListDto
import com.britenix.b4work.domain.dto.InscriptionStatus
import com.britenix.b4work.domain.dto.InscriptionType
import com.britenix.b4work.domain.dto.JobStatus
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.inscriptiondetail.ExtraSteps
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionTimeLineItemModel
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionTimeLineModel
import com.britenix.b4work.domain.model.inscriptiondetail.RegularStep
import com.britenix.b4work.domain.model.inscriptiondetail.TimeLineKind
import com.britenix.b4work.domain.redux.ApplyAction
import com.britenix.b4work.domain.redux.ApplyErrorAction
import com.britenix.b4work.domain.redux.ApplyKillerQuestionAction
import com.britenix.b4work.domain.redux.ApplySuccessAction
import com.britenix.b4work.domain.redux.DiscardOfferAction
import com.britenix.b4work.domain.redux.DiscardSuccessAction
import com.britenix.b4work.domain.redux.GenericErrorAction
import com.britenix.b4work.domain.redux.GetInscriptionNotificationAction
import com.britenix.b4work.domain.redux.GetNewInscriptionDetailAction
import com.britenix.b4work.domain.redux.GetNewInscriptionDetailErrorAction
import com.britenix.b4work.domain.redux.GetNewInscriptionDetailSuccess
import com.britenix.b4work.domain.redux.ITAAcceptAction
import com.britenix.b4work.domain.redux.ITAAcceptSuccessAction
import com.britenix.b4work.domain.redux.ITARejectAction
import com.britenix.b4work.domain.redux.ITARejectSuccessAction
import com.britenix.b4work.domain.redux.InactiveInscriptionAction
import com.britenix.b4work.domain.redux.InactiveInscriptionLoadedAction
import com.britenix.b4work.domain.redux.InscriptionLoadedAction
import com.britenix.b4work.domain.redux.InscriptionNotificationLoaded
import com.britenix.b4work.domain.redux.LoadInscriptionAction
import com.britenix.b4work.domain.redux.RemoveOfferFromAlerts
import com.britenix.b4work.domain.redux.sort
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.repository.ITaxonomyRepository

import org.rekotlin.Action

/**
 * Only the middleware property reacts to actions. getCompany and createTimeLine are helpers it
 * calls, and they can also be called directly with a state getter and a detail response.
 */
class InscriptionMiddleware(private val apiService: ApiService, private val taxRepo: ITaxonomyRepository) :
        BaseMiddleware() {

    /**
     * Uses the first company in store state whose companyId matches the job's. If state, its
     * companies or a match is missing, it builds a minimal CompanyUngruped from the response's job
     * id and name, with the other five fields empty. For example, a null state always gives the
     * fallback.
     */
    fun getCompany(state: () -> RState?, inscriptionDetailResponse: InscriptionDetailResponse): CompanyUngruped {
        val companyUngruped = state.invoke()?.companies?.companies?.firstOrNull { company ->
            company.companyId == inscriptionDetailResponse.jobData.companyId
        } ?: CompanyUngruped(
                inscriptionDetailResponse.jobData.companyId,
                inscriptionDetailResponse.jobData.companyName,
                "", "", "", "", ""
        )
        return companyUngruped
    }

    /**
     * Fills the model's header fields from the response, then builds the step list. Each
     * RegularStep becomes an item, some steps get timestamps from the response, and the list may
     * stop early. A CLOSED or DISCARDED extra step can be appended last. isClosedScope is copied
     * through unchanged.
     */
    fun createTimeLine(isClosedScope: Boolean, company: CompanyUngruped,
                       response: InscriptionDetailResponse): InscriptionTimeLineModel {
        // Branch order matters: the isActive checks come first, so the job status only decides the
        // kind for inactive inscriptions. For example, inactive with an OPEN job and no feedback
        // gives INACTIVE_LOW_ACTIVITY_WITHOUT_FEEDBACK, while inactive with any non-open job
        // status gives CLOSED whether or not there is feedback.
        val timeLineKind = when {
            response.isActive && response.hasFeedBack -> TimeLineKind.REGULAR
            response.isActive && !response.hasFeedBack -> TimeLineKind.WITHOUT_FEEDBACK
            response.jobData.statusId == JobStatus.OPEN.value && !response.hasFeedBack -> TimeLineKind.INACTIVE_LOW_ACTIVITY_WITHOUT_FEEDBACK
            response.jobData.statusId == JobStatus.OPEN.value -> TimeLineKind.INACTIVE_LOW_ACTIVITY_WITH_FEEDBACK
            else -> TimeLineKind.CLOSED

        }
        // Without feedback the status is forced to APPLIED, whatever statusData holds. Only with
        // feedback is statusData.statusId looked up through InscriptionStatus.get.
        val model = InscriptionTimeLineModel(
                isClosedScope = isClosedScope,
                hasFeedBack = response.hasFeedBack,
                differenceDays = response.differenceDays,
                cvReviewedCount = response.review.count,
                inscriptionStatus = when (response.hasFeedBack) {
                    true -> {
                        InscriptionStatus.get(response.statusData.statusId)
                    }
                    false -> {
                        InscriptionStatus.APPLIED
                    }
                },
                timeLineKind = timeLineKind,
                company = company,
                totalOffers = response.companyJobs
        )
        val list = mutableListOf<InscriptionTimeLineItemModel>()
        // Every RegularStep sealed subclass must be an object: a non-object subclass has a null
        // objectInstance and the cast throws. Activity is decided by comparing ordinals, not by
        // position in this iteration.
        loop@ for (step in RegularStep::class.sealedSubclasses.map { it.objectInstance as RegularStep }) {
            // Steps up to and including lastValidStep are active. For example, if lastValidStep
            // has ordinal 2, steps with ordinals 0 to 2 are active and later ones are inactive.
            val timeLineItemModel = InscriptionTimeLineItemModel(timeLineStep = step,
                    isActiveStep = step.ordinal <= model.lastValidStep.ordinal)
            // The first matching branch wins, so the truncation check runs before any per-step
            // timestamp logic.
            when {
                // Only INACTIVE_LOW_ACTIVITY_WITHOUT_FEEDBACK timelines drop the steps past the
                // last valid one; other kinds keep them as inactive items. The break skips the add
                // at the end of the loop, so the step that triggers it is not included.
                step.ordinal > model.lastValidStep.ordinal
                        && model.timeLineKind == TimeLineKind.INACTIVE_LOW_ACTIVITY_WITHOUT_FEEDBACK -> {
                    break@loop
                }
                step == RegularStep.PUBLISHED -> {
                    // The published step always takes the job's status date, whatever the timeline
                    // kind.
                    timeLineItemModel.timeStamp = response.jobData.statusDate
                }
                step == RegularStep.APPLIED -> {
                    // APPLIED gets the inscription's status date only while the status is still
                    // APPLIED and the timeline is not CLOSED.
                    if (model.inscriptionStatus == InscriptionStatus.APPLIED
                            && model.timeLineKind != TimeLineKind.CLOSED) {
                        timeLineItemModel.timeStamp = response.statusData.statusDate
                    }
                    // A discarded or closed inscription ends the regular steps here
                    if (model.inscriptionStatus == InscriptionStatus.DISCARDED
                            || model.timeLineKind == TimeLineKind.CLOSED) {
                        // Added here because the break below skips the common add at the end of
                        // the loop. Without this line the APPLIED item would be missing from
                        // discarded and closed timelines.
                        list.add(timeLineItemModel)
                        break@loop
                    }
                }
                step == RegularStep.CV_SEEN -> {
                    // An inactive CV_SEEN item gets no review date here.
                    if (timeLineItemModel.isActiveStep) {
                        timeLineItemModel.timeStamp = response.review.date
                    }
                }
                step == RegularStep.IN_PROGRESS -> {
                    // IN_PROGRESS and FINALIST follow the same rule as APPLIED. Since the status
                    // holds one value, at most one of these three steps receives statusData's
                    // date.
                    if (model.inscriptionStatus == InscriptionStatus.IN_PROCESS
                            && model.timeLineKind != TimeLineKind.CLOSED)
                        timeLineItemModel.timeStamp = response.statusData.statusDate
                }
                step == RegularStep.FINALIST -> {
                    if (model.inscriptionStatus == InscriptionStatus.FINALIST
                            && model.timeLineKind != TimeLineKind.CLOSED) {
                        timeLineItemModel.timeStamp = response.statusData.statusDate
                    }
                }
            }
            // Reached by every step except on the two break paths, so those steps are listed
            // whether active or not.
            list.add(timeLineItemModel)
        }
        // CLOSED is checked before DISCARDED, so a discarded inscription on a CLOSED timeline gets
        // only the CLOSED extra step. Both extra steps carry the status date and are marked
        // active. For example, an inactive, discarded inscription on a non-open job ends at
        // APPLIED followed by CLOSED.
        val extraStepModel: InscriptionTimeLineItemModel? = when {
            model.timeLineKind == TimeLineKind.CLOSED -> {
                InscriptionTimeLineItemModel(
                        timeStamp = response.statusData.statusDate, timeLineStep = ExtraSteps.CLOSED,
                        isActiveStep = true)
            }
            model.inscriptionStatus == InscriptionStatus.DISCARDED -> {
                InscriptionTimeLineItemModel(
                        timeStamp = response.statusData.statusDate, timeLineStep = ExtraSteps.DISCARDED,
                        isActiveStep = true)
            }
            else -> {
                null
            }
        }
        extraStepModel?.let {
            list.add(it)
        }

        // Items are set after construction because the loop above reads lastValidStep from the
        // already built model.
        model.items = list
        return model
    }

    /**
     * Tags passed as subscriber to subscribeBy, one per request kind. Both apply paths share
     * CREATE_INSCRIPTION.
     */
    private companion object {
        const val CREATE_INSCRIPTION: String = "CREATE_INSCRIPTION"
        const val GET_INSCRIPTION: String = "GET_INSCRIPTION"
        const val DISCARD_OFFER: String = "DISCARD_OFFER"
        const val GET_INACTIVE_INSCRIPTION: String = "GET_INACTIVE_INSCRIPTION"
        const val ITA_ACCEPT: String = "ITA_ACCEPT"
        const val ITA_REJECT: String = "ITA_REJECT"
        const val GET_INSCRIPTION_DETAIL: String = "GET_INSCRIPTION_DETAIL"
        const val GET_INSCRIPTION_DETAIL_NOTIFICATION: String = "GET_INSCRIPTION_DETAIL_NOTIFICATION"
    }

    /**
     * Curried rekotlin middleware: given dispatch and a state getter, then the next dispatcher, it
     * returns the per-action handler. Requests complete later, and their results reach the store
     * as new actions through dispatch, not through next.
     */
    val middleware: ((Action) -> Unit, () -> RState?) -> ((Action) -> Unit) -> (Action) -> Unit = { dispatch, state ->
        { next ->
            { action ->
                when (action) {
                    is ApplyAction -> {
                        // This local value shadows the state getter for the rest of this branch.
                        val state = state.invoke()
                        // The request is made only when state exists, the profile is complete and
                        // the job has no questions. Otherwise nothing is requested, but the action
                        // still goes on to next.
                        val shouldApply = state != null &&
                                state.popupState.profileStatus.isComplete &&
                                !action.job.hasQuestions
                        if (shouldApply) {
                            // Turns the request's completion into a Single emitting true, so
                            // subscribeBy can take an onSuccess handler.
                            val inscriptionSingle = apiService.createInscription(action.job.id)
                                    .toSingle { true }

                            // On success, ApplySuccessAction carries the company id, then
                            // RemoveOfferFromAlerts drops the job by its id. On failure,
                            // ApplyErrorAction is dispatched.
                            inscriptionSingle.subscribeBy(
                                    onError = {
                                        dispatch(ApplyErrorAction(it))
                                    },
                                    onSuccess = {
                                        dispatch(ApplySuccessAction(action.job.companyId))
                                        dispatch(RemoveOfferFromAlerts(action.job.id))
                                    },
                                    subscriber = CREATE_INSCRIPTION
                            )
                        }
                    }
                    is ApplyKillerQuestionAction -> {
                        // Sends the killer-question answers with the job id. Unlike ApplyAction,
                        // there is no profile or question check here, and the results are
                        // dispatched the same way.
                        val inscriptionSingle = apiService.createInscription(action.applyKqParams.id, action.applyKqParams.inscriptionAnswers)
                                .toSingle { true }

                        inscriptionSingle.subscribeBy(
                                onError = {
                                    dispatch(ApplyErrorAction(it))
                                },
                                onSuccess = {
                                    dispatch(ApplySuccessAction(action.applyKqParams.companyId))
                                    dispatch(RemoveOfferFromAlerts(action.applyKqParams.id))
                                },
                                subscriber = CREATE_INSCRIPTION
                        )
                    }
                    is LoadInscriptionAction -> {
                        // Active entries are mapped as NORMAL, while inactiveInscriptions is
                        // passed on unmapped inside InscriptionLoadedAction.
                        val inscriptionParam = InscriptionParam(normalizeFilterCompanyId(action.companyId))
                        val inscriptionSingle = apiService.getInscriptions(inscriptionParam)
                        inscriptionSingle.subscribeBy(
                                onError = {
                                    dispatch(GenericErrorAction(it))
                                },
                                onSuccess = {
                                    val inscriptionList = it.inscriptions.map { inscriptionEntity ->
                                        inscriptionEntity.toDto(InscriptionType.NORMAL)
                                    }
                                    dispatch(InscriptionLoadedAction(InscriptionListDto(inscriptionList),
                                            it.inactiveInscriptions))
                                },
                                subscriber = GET_INSCRIPTION
                        )
                    }
                    is DiscardOfferAction -> {
                        // On success, DiscardSuccessAction carries the list position from the
                        // action, followed by the alert removal by id.
                        apiService.discardJob(action.id)
                                .subscribeBy(
                                        onError = {
                                            dispatch(GenericErrorAction(it))
                                        },
                                        onSuccess = {
                                            dispatch(DiscardSuccessAction(action.position))
                                            dispatch(RemoveOfferFromAlerts(action.id))
                                        },
                                        subscriber = DISCARD_OFFER
                                )
                    }
                    is InactiveInscriptionAction -> {

                        // Mapping to INACTIVE and sort() run inside map, before onSuccess, so
                        // InactiveInscriptionLoadedAction receives the already sorted list.
                        val httpResponse = apiService.getInactiveInscription(InscriptionParam(normalizeFilterCompanyId(action.companyId)))
                                .map { inscriptionDtoList ->
                                    inscriptionDtoList.map { inscriptionEntity ->
                                        inscriptionEntity.toDto(InscriptionType.INACTIVE)
                                    }.sort()
                                }

                        httpResponse.subscribeBy(onError = {
                            dispatch(GenericErrorAction(it))
                        },
                                onSuccess = {
                                    dispatch(InactiveInscriptionLoadedAction(it))
                                },
                                subscriber = GET_INACTIVE_INSCRIPTION)
                    }
                    is ITARejectAction -> {
                        // The rejection code and description go as a RejectInvitationDto. Success
                        // dispatches ITARejectSuccessAction, which carries no payload.
                        apiService.rejectInviteToApply(action.id, RejectInvitationDto(action.code, action.description))
                                .subscribeBy(
                                        onError = {
                                            dispatch(GenericErrorAction(it))
                                        },
                                        onSuccess = {
                                            dispatch(ITARejectSuccessAction)
                                        },
                                        subscriber = ITA_REJECT
                                )
                    }
                    is ITAAcceptAction -> {
                        // Failures go to ApplyErrorAction, the same as the apply paths, rather
                        // than GenericErrorAction.
                        apiService.acceptInviteToApply(action.invitationId, action.inscriptionAnswers)
                                .subscribeBy(
                                        onError = {
                                            dispatch(ApplyErrorAction(it))
                                        },
                                        onSuccess = {
                                            dispatch(ITAAcceptSuccessAction(action.companyId))
                                        },
                                        subscriber = ITA_ACCEPT
                                )
                    }
                    is GetNewInscriptionDetailAction -> {
                        // State is read inside onSuccess, at response time, and closedScope
                        // defaults to false when state or companies are missing. The company is
                        // resolved first because both the timeline and the model take it.
                        val httpResponse = apiService.getInscriptionDetail(action.inscriptionId)
                        httpResponse.subscribeBy(
                                onError = {
                                    dispatch(GetNewInscriptionDetailErrorAction(it))
                                },
                                onSuccess = { inscriptionDetailResponse ->
                                    val isClosedScope = state.invoke()?.companies?.closedScope ?: false
                                    val company = getCompany(state, inscriptionDetailResponse)
                                    val initTimeLine = createTimeLine(isClosedScope, company, inscriptionDetailResponse)
                                    val detailModel = toModel(
                                            inscriptionDetail = inscriptionDetailResponse,
                                            inscriptionId = action.inscriptionId,
                                            company = company,
                                            initTimeLine = initTimeLine
                                    )
                                    dispatch(GetNewInscriptionDetailSuccess(inscriptionDetail = detailModel))
                                },
                                subscriber = InscriptionMiddleware.GET_INSCRIPTION_DETAIL
                        )
                    }
                    is GetInscriptionNotificationAction -> {
                        // The company is built from the response only, not looked up in state, and
                        // the timeline is built with just the company, without calling
                        // createTimeLine. Success dispatches InscriptionNotificationLoaded with
                        // statusChanged, then GetNewInscriptionDetailSuccess with the same model.
                        // Failure dispatches nothing.
                        val httpResponse = apiService.getInscriptionDetail(action.inscriptionId)
                        httpResponse.subscribeBy(
                                onError = {
                                },
                                onSuccess = { inscriptionDetailResponse ->
                                    val company = CompanyUngruped(inscriptionDetailResponse.jobData.companyId,
                                            inscriptionDetailResponse.jobData.companyName, "", "", "", "", "")
                                    val initTimeLine = InscriptionTimeLineModel(company = company)
                                    val detailModel = toModel(
                                            inscriptionDetail = inscriptionDetailResponse,
                                            inscriptionId = action.inscriptionId,
                                            company = company,
                                            initTimeLine = initTimeLine
                                    )
                                    dispatch(InscriptionNotificationLoaded(detailModel, action.statusChanged))
                                    dispatch(GetNewInscriptionDetailSuccess(inscriptionDetail = detailModel))
                                },
                                subscriber = InscriptionMiddleware.GET_INSCRIPTION_DETAIL_NOTIFICATION
                        )
                    }
                }
                // Runs for every action, matched or not, right after any request is started and
                // before its response arrives, so the original action reaches the store first.
                next(action)
            }
        }
    }

    /**
     * "b4work" and blank ids, including whitespace-only ones, give an empty list, and any other id
     * becomes a one-element list. For example, "  " gives an empty list and "42" gives ["42"].
     */
    private fun normalizeFilterCompanyId(companyId: String): List<String> {
        return when {
            companyId == "b4work" || companyId.isBlank() -> emptyList()
            else -> listOf(companyId)
        }
    }

}
