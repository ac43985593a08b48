/*
 * Handles Firebase Cloud Messaging callbacks. New registration tokens go to the notification
 * service obtained from ViewFactory. Incoming messages are flattened into strings and passed to
 * NotificationManager.createNotification. A message is handled only when it has both a
 * notification payload and a non-empty data map, and anything else is ignored here.
 */
package com.britenix.b4work.newcode.presentation.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.britenix.b4work.newcode.presentation.ViewFactory
import org.koin.core.component.KoinComponent

class NotificationMessagingService : FirebaseMessagingService(), KoinComponent {

    /**
     * Obtained once when the service instance is constructed, so every token callback on this
     * instance uses the same object.
     */
    private val service = ViewFactory.getNotificationService()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        service.saveToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        remoteMessage.notification?.let {
            if (remoteMessage.data.isNotEmpty()) {
                // Each absent field falls back to an empty string. Downstream, a blank title
                // suppresses the banner and a blank id or type suppresses the action.
                val title = remoteMessage.notification?.title ?: ""
                val body = remoteMessage.notification?.body ?: ""
                val id = remoteMessage.data["id"] ?: ""
                val jobId = remoteMessage.data["jobId"] ?: ""
                val type = remoteMessage.data["type"] ?: ""
                val statusId = remoteMessage.data["statusId"] ?: ""
                val invitationId = remoteMessage.data["invitationId"] ?: ""
                val inscriptionId = remoteMessage.data["inscriptionId"] ?: ""
                val inscriptionActive = remoteMessage.data["inscriptionActive"] ?: ""
                val companyId = remoteMessage.data["companyId"] ?: ""
                NotificationManager.createNotification(
                    id,
                    jobId,
                    title,
                    body,
                    type,
                    statusId,
                    invitationId,
                    inscriptionId,
                    inscriptionActive,
                    companyId
                )
            }
        }
    }
}
