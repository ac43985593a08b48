/*
 * Routes notification payloads to a single registered listener, either as an in-app banner
 * carrying a deferred action or, from a launch Bundle, straight to the action. Both paths end in
 * executeNotificationAction. It checks that id and type are not blank, maps the type through
 * parseType and NotificationType.get, and hands the built NotificationAction to the listener. The
 * listener is the only shared state in this singleton, and until setListener is called every
 * banner and action is dropped without error.
 */
package com.britenix.b4work.newcode.presentation.notifications

import android.os.Bundle

object NotificationManager {

    const val ID = "id"
    const val TYPE = "type"
    const val JOD_ID = "jobId"
    const val STATUS_ID = "statusId"
    const val INVITATION_ID = "invitationId"
    const val INSCRIPTION_ID = "inscriptionId"
    const val INSCRIPTION_ACTIVE = "inscriptionActive"
    const val COMPANY_ID = "companyId"

    /**
     * Missing keys read as empty strings, so a Bundle without an id or type gets as far as
     * executeNotificationAction and stops at validateParams.
     */
    fun onNotificationIntent(bundle: Bundle) {
        val id = bundle.getString(ID, "")
        val type = bundle.getString(TYPE, "")
        val jobId = bundle.getString(JOD_ID, "")
        val statusId = bundle.getString(STATUS_ID, "")
        val invitationId = bundle.getString(INVITATION_ID, "")
        val inscriptionId = bundle.getString(INSCRIPTION_ID, "")
        val inscriptionActive = bundle.getString(INSCRIPTION_ACTIVE, "")
        val companyId = bundle.getString(COMPANY_ID, "")

        executeNotificationAction(id, type, jobId, statusId, invitationId, companyId, inscriptionId)
    }

    fun createNotification(
        id: String,
        jobId: String,
        title: String,
        message: String,
        type: String,
        statusId: String,
        invitationId: String,
        inscriptionId: String,
        inscriptionActive: String,
        companyId: String
    ) {
        // A blank title means no banner at all. The id and type are checked only later, when the
        // action lambda runs.
        if (title.isNotBlank()) {
            display(
                InAppNotification(
                    title,
                    message,
                    NotificationType.get(parseType(type))
                ) {
                    // Deferred in a lambda handed to InAppNotification, so validation and the
                    // listener lookup happen when it is invoked, not when the banner is built.
                    executeNotificationAction(
                        id,
                        type,
                        jobId,
                        statusId,
                        invitationId,
                        companyId,
                        inscriptionId
                    )
                }
            )
        }
    }

    fun executeNotificationAction(
        id: String,
        type: String,
        jobId: String,
        statusId: String,
        invitationId: String,
        companyId: String,
        inscriptionId: String
    ) {
        // Both must be non-blank: id "12" with type "" is dropped, and nothing reaches the
        // listener.
        if (validateParams(id, type)) {
            listener?.handleNotificationAction(
                notificationAction(
                    id,
                    type,
                    jobId,
                    statusId,
                    invitationId,
                    companyId,
                    inscriptionId
                )
            )
        }
    }

    fun setListener(listener: InAppNotificationInterface) {
        this.listener = listener
    }

    private fun display(notification: InAppNotification) {
        listener?.showNotification(notification)
    }

    private fun validateParams(id: String, type: String): Boolean {
        return id.isNotBlank() && type.isNotBlank()
    }

    private fun notificationAction(
        id: String,
        type: String,
        jobId: String,
        statusId: String,
        invitationId: String,
        companyId: String,
        inscriptionId: String
    ): NotificationAction {
        // The type is reduced and looked up again here, separately from the banner's lookup, and
        // an unrecognised type becomes NotificationType.NONE.
        return NotificationAction.buildAction(
            id,
            NotificationType.get(parseType(type)),
            jobId,
            statusId,
            invitationId,
            companyId,
            inscriptionId
        )
    }

    // Keeps only the part after the last dot of the type
    private fun parseType(type: String): String {
        // For example "com.app.JobClosed" gives "JobClosed", a type with no dot is returned whole,
        // and "" stays "", which maps to NONE.
        return type.split(".").last()
    }

    interface InAppNotificationInterface {
        fun showNotification(notification: InAppNotification)
        fun handleNotificationAction(action: NotificationAction)
    }

    /**
     * Only one listener is held, and setListener replaces any earlier one.
     */
    private var listener: InAppNotificationInterface? = null
}
