/*
 * Reports whether the user allows notifications from this app, using NotificationManagerCompat.
 */
package app.notificationkit

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationAccess(private val context: Context) {

    fun isAllowed() = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
