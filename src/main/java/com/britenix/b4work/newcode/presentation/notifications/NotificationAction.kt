/*
 * Turns a notification type and its raw string fields into a typed action object. buildAction
 * picks one subclass per type and copies only the fields that subclass needs. Status strings are
 * converted through InscriptionStatus.get. Every subclass carries the shared id.
 */
package com.britenix.b4work.newcode.presentation.notifications

import com.britenix.b4work.domain.dto.InscriptionStatus

sealed class NotificationAction {
    /**
     * Each subclass overrides this, and buildAction passes its id argument unchanged into every
     * result.
     */
    abstract val id: String

    data class JobNotificationAction(
        override val id: String,
        val jobId: String,
        val invitationId: String
    ): NotificationAction()
    data class InscriptionNotificationAction(
        override val id: String,
        val jobId: String,
        val status: InscriptionStatus,
        val inscriptionId: String,
        val companyId: String
    ): NotificationAction()
    data class AlertNotificationAction(
        override val id: String,
        val companyId: String
    ): NotificationAction()

    data class NewChannelAction(
        override val id: String
    ): NotificationAction()

    data class OpenProfileAction(
        override val id: String
    ): NotificationAction()

    data class StatusChangedNotification(
        override val id: String,
        val jobId: String,
        val status: InscriptionStatus,
        val inscriptionId: String,
        val companyId: String
    ): NotificationAction()

    /**
     * Result for every type that buildAction does not match; it keeps only the id.
     */
    data class EmptyAction(override val id: String): NotificationAction()

    companion object {
        /**
         * All arguments are required even though each branch reads only some of them; the unused
         * ones are dropped.
         */
        fun buildAction(
            id: String,
            type: NotificationType,
            jobId: String,
            statusId: String,
            invitationId: String,
            companyId: String,
            inscriptionId: String
        ): NotificationAction {
            return when (type) {
                    // Both types build the same action, so callers cannot tell them apart from the
                    // result alone.
                    NotificationType.INSCRIPTIONS_REVIEWED, NotificationType.JOB_CLOSED -> InscriptionNotificationAction(
                        id =  id,
                        jobId = jobId,
                        status = InscriptionStatus.get(statusId),
                        inscriptionId = inscriptionId,
                        companyId = companyId
                    )

                // Has the same fields as InscriptionNotificationAction but is a distinct subclass,
                // so callers can branch on it.
                NotificationType.STATUS_CHANGED -> StatusChangedNotification(
                    id = id,
                    jobId = jobId,
                    status =  InscriptionStatus.get(statusId),
                    inscriptionId = inscriptionId,
                    companyId = companyId
                )

                NotificationType.APPLY -> JobNotificationAction(
                    id = id,
                    jobId = jobId,
                    invitationId = invitationId
                )

                NotificationType.JOB_ALERT -> AlertNotificationAction(id, companyId)
                NotificationType.NEW_CHANNEL -> NewChannelAction(id)
                NotificationType.OPEN_PROFILE -> OpenProfileAction(id)
                else -> EmptyAction(id)
            }
        }
    }
}
