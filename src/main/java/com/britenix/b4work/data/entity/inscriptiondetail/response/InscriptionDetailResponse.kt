/*
 * Models one inscription's detail payload: counters and flags read straight from JSON, plus four
 * nested values kept in private nullable fields. Each public getter swaps a null nested value for
 * a fresh default instance or an empty list, so callers always get non-null objects. The fallback
 * is built on every access, so repeated reads of a null field give distinct instances.
 */
package com.britenix.b4work.data.entity.inscriptiondetail.response

import com.google.gson.annotations.SerializedName

/**
 * When the JSON omits hasFeedback it stays true, while a missing isActive falls back to false.
 */
data class InscriptionDetailResponse(
    @SerializedName("b4WorkInscriptions")
    val b4WorkInscriptions: Int = 0,
    @SerializedName("companyJobs")
    val companyJobs: Int = 0,
    @SerializedName("differenceDays")
    val differenceDays: Int = 0,
    @SerializedName("isActive")
    val isActive: Boolean = false,
    @SerializedName("hasFeedback")
    val hasFeedBack: Boolean = true,
    @SerializedName("jobData")
    private val _jobData: JobDataResponse? = JobDataResponse(),
    @SerializedName("jobInscriptions")
    private val _jobInscriptions: List<JobInscriptionResponse>? = listOf(),
    @SerializedName("review")
    private val _review: ReviewResponse? = ReviewResponse(),
    @SerializedName("statusData")
    private val _statusData: StatusDataResponse? = StatusDataResponse()
) {

    val jobData: JobDataResponse
        get() = _jobData ?: JobDataResponse()

    val jobInscriptions: List<JobInscriptionResponse>
        get() = _jobInscriptions ?: listOf()

    val review: ReviewResponse
        get() = _review ?: ReviewResponse()

    val statusData: StatusDataResponse
        get() = _statusData ?: StatusDataResponse()
}
