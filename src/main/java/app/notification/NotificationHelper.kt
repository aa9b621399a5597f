/*
 * Posts an ongoing, silent, high-priority notification whose custom layout shows a list of three
 * to six tappable items. Its settings live in companion fields shared by every builder instance,
 * so configure must run before postNotification, and the last configure call applies to all later
 * posts. postNotification creates the channel on Android O and later, builds a tap action that
 * opens the app's launch activity, checks NotificationAccess, then builds the list views and posts
 * under a fixed id. Posting again replaces the earlier notification.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.notificationkit.NotificationAccess
import res.R.layout as NotificationLayouts
import res.R.id as NotificationViewIds

abstract class NotificationHelper {

    companion object {
        /**
         * Shared by all builder instances and written only by configure; smallIcon is
         * force-unwrapped when posting, so it must be set first.
         */
        private var smallIcon: Int? = null
        private var notifList: List<NotificationItem>? = null
        private var backgroundResource: Int? = null
        private var textColor: Int? = null
    }

    class ListNotificationBuilder(private val context: Context) {

        /**
         * When notifList was never configured, the layout is returned with no items, background or
         * colours applied.
         */
        private fun buildRemoteViews(): RemoteViews {
            val remoteViews = RemoteViews(context.packageName, NotificationLayouts.listNotification)

            notifList?.let { list ->
                if (list.size < 3 || list.size > 6) {
                    throw IllegalArgumentException("mNotifList list size is either smaller than 3 or greater than 6")
                }
                backgroundResource?.let {
                    // setInt invokes the named setter on the root view inside the notification's
                    // process.
                    remoteViews.setInt(NotificationViewIds.root, "setBackgroundResource", it)
                }
                val iconIds = intArrayOf(
                    NotificationViewIds.itemIcon1, NotificationViewIds.itemIcon2, NotificationViewIds.itemIcon3,
                    NotificationViewIds.itemIcon4, NotificationViewIds.itemIcon5, NotificationViewIds.itemIcon6
                )
                val textIds = intArrayOf(
                    NotificationViewIds.itemText1, NotificationViewIds.itemText2, NotificationViewIds.itemText3,
                    NotificationViewIds.itemText4, NotificationViewIds.itemText5, NotificationViewIds.itemText6
                )
                val containerIds = intArrayOf(
                    NotificationViewIds.itemContainer1, NotificationViewIds.itemContainer2, NotificationViewIds.itemContainer3,
                    NotificationViewIds.itemContainer4, NotificationViewIds.itemContainer5, NotificationViewIds.itemContainer6
                )
                // Only as many slots as there are items are shown
                for (index in 0 until 6) {
                    // For example, with 4 items, slots 0 to 3 are VISIBLE and slots 4 and 5 are
                    // GONE.
                    remoteViews.setViewVisibility(containerIds[index], if (list.size > index) View.VISIBLE else View.GONE)
                }
                list.forEachIndexed { index, item ->
                    remoteViews.setImageViewResource(iconIds[index], item.iconResId)
                    remoteViews.setTextViewText(textIds[index], item.title)
                    textColor?.let { remoteViews.setTextColor(textIds[index], it) }
                    // The extra and flags are written onto the caller's own Intent objects.
                    item.intent?.putExtra("list_notif_event_name", "list_notif_event_name")
                    item.intent?.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // Request code 35615 plus the index keeps each item's PendingIntent distinct,
                    // for example 35617 for the third item, so FLAG_UPDATE_CURRENT does not merge
                    // them; FLAG_IMMUTABLE is only added from API 23.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        35615 + index,
                        item.intent,
                        if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    remoteViews.setOnClickPendingIntent(containerIds[index], pendingIntent)
                }
            }

            return remoteViews
        }

        fun postNotification() {
            // Channels exist only from Android O; creating an existing channel id again is
            // allowed, so this runs on every post.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mCHANNEL_ID = "list_notif_channel_id"
                val channel =
                    NotificationChannel(mCHANNEL_ID, "list_notif_channel_name", importance)
                channel.description = "list_notif_channel_description"
                channel.setSound(null, null)
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }

            // Tapping outside the items opens the app's launch activity, carrying the same extra
            // as the items.
            val notifyIntent =
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                    putExtra("list_notif_event_name", "list_notif_event_name")
                }
            val notifyPendingIntent = PendingIntent.getActivity(
                context,
                0x00014493,
                notifyIntent,
                if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )

            // When NotificationAccess denies, nothing is posted, although the channel has already
            // been created.
            if (!NotificationAccess(context).isAllowed()) return

            // The id must match the channel created above, or Android O and later will not show
            // the notification.
            val notification = NotificationCompat.Builder(context, "list_notif_channel_id")
                .setSmallIcon(smallIcon!!)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(null)
                .setSilent(true)
                .setContentIntent(notifyPendingIntent)
                .setOngoing(true)

            notification.setCustomContentView(buildRemoteViews())

            val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
            // The fixed id makes each post replace the previous list notification.
            notificationManager.notify(12352, notification.build())
        }

        /**
         * Returns this so configure can be chained straight into postNotification.
         */
        fun configure(smallIconResId: Int, notifList: List<NotificationItem>,
                       backgroundResId: Int?, textColorValue: Int?): ListNotificationBuilder {
            NotificationHelper.smallIcon = smallIconResId
            NotificationHelper.notifList = notifList
            NotificationHelper.backgroundResource = backgroundResId
            NotificationHelper.textColor = textColorValue
            return this
        }
    }
}
