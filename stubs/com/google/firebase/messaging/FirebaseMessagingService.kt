// Replacement for Firebase Cloud Messaging's service and message (com.google.firebase.messaging), which no registry
// here serves: no network; the service hands each Intent that starts it to onNewToken (extra "token") or, as a
// RemoteMessage made from its extras, to onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        val token = extras?.getString(EXTRA_TOKEN)
        if (token != null) onNewToken(token) else if (extras != null) onMessageReceived(RemoteMessage(extras))
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val EXTRA_TOKEN = "token"
    }
}

class RemoteMessage(extras: Bundle) {
    val data: Map<String, String> = extras.keySet().filter { !it.startsWith(NOTIFICATION_PREFIX) }
        .mapNotNull { key -> extras.getString(key)?.let { key to it } }.toMap()

    val notification: Notification? = extras.getString(TITLE).let { title ->
        val body = extras.getString(BODY)
        if (title == null && body == null) null else Notification(title, body)
    }

    class Notification(val title: String?, val body: String?)

    companion object {
        const val NOTIFICATION_PREFIX = "gcm.notification."
        const val TITLE = NOTIFICATION_PREFIX + "title"
        const val BODY = NOTIFICATION_PREFIX + "body"
    }
}
