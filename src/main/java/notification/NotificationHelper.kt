/*
 * Checks the notification permission and builds a fixed set of three notification entries: video,
 * voice and chat. Each entry opens StartActivity with a menu id. enable simply calls
 * scheduleNotifications.
 */
package notification

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.notification.NotificationHelper.ListNotificationBuilder
import app.notification.NotificationItem
import com.brivatro.santaClaus.santaCall.fake.videoCall.chat.prank.call.funnyCall.callSanta.StartActivity
import res.R

object NotificationHelper {

    fun hasNotificationPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    fun scheduleNotifications(context: Context) {
        // Each item's intent targets StartActivity and carries that entry's menu id under
        // "static_menu_key"; for example, the video entry carries R.id.video.
        fun item(menuId: Int, icon: Int, title: Int) = NotificationItem(icon, context.getString(title),
            Intent(context, StartActivity::class.java).putExtra("static_menu_key", menuId))
        val items = listOf(
            item(R.id.video, R.drawable.notif_video, R.string.notif_video),
            item(R.id.voice, R.drawable.notif_voice, R.string.notif_voice),
            item(R.id.chat, R.drawable.notif_chat, R.string.notif_chat)
        )
        // configure receives the launcher icon and the items in the order video, voice, chat.
        // postNotification ends the chain.
        ListNotificationBuilder(context).configure(R.drawable.ic_launcher, items, null, null).postNotification()
    }

    fun enable(context: Context) = scheduleNotifications(context)
}
