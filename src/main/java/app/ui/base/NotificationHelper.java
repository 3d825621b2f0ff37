/*
 * Posts one notification. On Android O and later it first registers the CHANNEL_ID_NORMAL channel.
 * It then builds a notification on that channel with the launcher icon, an optional large bitmap,
 * a title, an expanded big-text message and an optional tap intent. Each call takes its id from
 * the current time, so a new call normally adds a notification instead of replacing the last.
 */
package app.ui.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.jalvorix.ps.R;

import timber.log.Timber;

public final class NotificationHelper {
    public static final NotificationHelper instance = new NotificationHelper();

    public final void showNotification(
            Context context, String title, String message, Bitmap bitmap, Intent intent
    ) {
        Timber.i("notify " + title + ' ' + message);
        String channelName = context.getString(R.string.notification_channel_normal);
        String channelDesc = context.getString(R.string.notification_channel_normal);
        // Channels exist only from API 26. Creating one with an id already registered updates its
        // name and description rather than adding a second channel, so running this on every call
        // is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "CHANNEL_ID_NORMAL", channelName, NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setDescription(channelDesc);
            channel.setShowBadge(true);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "CHANNEL_ID_NORMAL");
        notification.setSmallIcon(R.mipmap.ic_launcher);
        if (bitmap != null) {
            // below API 27 a large icon is scaled down to the compat maximum size
            notification.setLargeIcon(bitmap);
        }
        notification.setContentTitle(title);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        notification.setStyle(bigTextStyle);
        notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // Tapping the notification also removes it.
        notification.setAutoCancel(true);
        if (intent != null) {
            // With request code 0 and FLAG_UPDATE_CURRENT, notifications with matching intents
            // share one PendingIntent, and its extras are replaced by the newest call.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setContentIntent(pendingIntent);
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The millisecond count cast to int keeps only its low 32 bits and may be negative. Two
        // calls in the same millisecond share an id, and the later replaces the earlier.
        int notificationId = (int) System.currentTimeMillis();
        Notification built = notification.build();
        // notifications marked for the side channel are delivered through it instead of the system manager
        notificationManager.notify(notificationId, built);
    }
}
