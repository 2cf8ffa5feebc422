/*
 * Posts a notification with the given title and text that opens MainActivity when tapped. On
 * Android O and later it first registers the channel it posts to, on every call. The notification
 * is posted under notificationId, so posting again with the same id replaces the earlier one
 * instead of adding another.
 */
package app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.medicationtracker.R
import com.zennomex.medicinetracker.MainActivity

object NotificationHelper {
    fun showNotification(context: Context, notificationId: Int, title: String, content: String) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel and the builder must use this same id, or the notification has no matching
        // channel on Android O and later.
        val channelId = "com.medicationtracker"

        // Notification channels exist only from API 26; below that, the builder's channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val description = context.getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channelId, "notify", importance)
            notificationChannel.description = description
            // Repeating this call for a channel id that already exists does not add a second
            // channel.
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val intent = Intent(context, MainActivity::class.java)
        // Tapping opens MainActivity; FLAG_ONE_SHOT lets this pending intent be sent only once, so
        // each notification gets its own, under its notificationId.
        val pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT)

        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.ic_event_note_black_24dp)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_big_icon))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        notificationManager.notify(notificationId, builder.build())
    }
}
