package app.ui.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import com.jalvorix.ps.R;

import k.i.b;
import k.i.e.g;
import k.i.e.h;
import k.i.e.l_2;

import u.a.a.d;

public final class NotificationHelper {
    public static final NotificationHelper instance = new NotificationHelper();

    /**
     * Posts a notification with title and message. Bitmap and intent may be null.
     */
    public final void showNotification(
            Context context, String title, String message, Bitmap bitmap, Intent intent
    ) {
        d.f("notify " + title + ' ' + message, new Object[0]);
        String channelName = context.getString(R.string.notification_channel_normal);
        String channelDesc = context.getString(R.string.notification_channel_normal);
        // Channels exist only from API 26. Creating the same channel id again just updates it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "CHANNEL_ID_NORMAL", channelName, NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setDescription(channelDesc);
            channel.setShowBadge(true);
            ((NotificationManager) context.getSystemService(NotificationManager.class)).createNotificationChannel(channel);
        }
        h notification = new h(context, "CHANNEL_ID_NORMAL");
        notification.t.icon = R.mipmap.ic_launcher;
        if (bitmap != null) {
            // below API 27 a large icon is scaled down to the compat maximum size
            if (Build.VERSION.SDK_INT < 27) {
                Resources resources = notification.a.getResources();
                int maxWidth = resources.getDimensionPixelSize(b.compat_notification_large_icon_max_width);
                int maxHeight = resources.getDimensionPixelSize(b.compat_notification_large_icon_max_height);
                if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                    // Divides by at least 1 to avoid division by zero. For example, a 512x256
                    // bitmap with a 256x256 limit gives scale 0.5 and a 256x128 result.
                    double scale = Math.min((double) maxWidth / Math.max(1, bitmap.getWidth()),
                            (double) maxHeight / Math.max(1, bitmap.getHeight()));
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scale),
                            (int) Math.ceil(bitmap.getHeight() * scale), true);
                }
            }
            notification.g = bitmap;
        }
        notification.d((CharSequence) title);
        g bigTextStyle = new g();
        bigTextStyle.c = h.b(message);
        notification.e(bigTextStyle);
        // Sets priority to 0.
        notification.h = 0;
        // The notification clears itself when tapped.
        notification.c(true);
        if (intent != null) {
            // Request code 0 with update-current means each new intent replaces the extras of
            // earlier pending intents.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.f = pendingIntent;
        }
        l_2 notificationManager = new l_2(context);
        // The id comes from the truncated current time, so each call gets a new notification. Two
        // calls in the same millisecond overwrite each other.
        int notificationId = (int) System.currentTimeMillis();
        Notification built = notification.a();
        Bundle extras = built.extras;
        // notifications marked for the side channel are delivered through it instead of the system manager
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            notificationManager.a(new l_2.a(notificationManager.a_5.getPackageName(), notificationId, null, built));
            // Cancels any system copy with this id so the notification is not shown twice.
            notificationManager.b.cancel(null, notificationId);
        } else {
            notificationManager.b.notify(null, notificationId, built);
        }
    }
}
