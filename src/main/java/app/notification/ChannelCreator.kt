package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

class ChannelCreator(val context: Context) {

    init {
        // Create the NotificationChannel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Video Downloading"
            val descriptionText = "This notification shows while your video is downloading."
            val importance = NotificationManager.IMPORTANCE_LOW
            // Creating a channel again with this same id keeps the importance it was first given.
            val mChannel = NotificationChannel("CHANNEL_ID_SAVE_VIDEO_SERVICE", name, importance)
            mChannel.description = descriptionText
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }
}
