/*
 * Holds one notification entry: an icon resource, a title and an optional intent.
 */
package app.notification

import android.content.Intent

class NotificationItem(val iconResId: Int, val title: String, val intent: Intent?)
