/*
 * Builds a notification from public fields that the caller sets before calling buildNotification.
 * Any field left unset falls back to the app icon or the app name, or is skipped. On Android O and
 * later it first registers one high-importance channel and builds against it; below O the compat
 * builder is created without a channel id.
 */
package app.ui.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.ikeyboard.theme.red.lightning.R;

public final class NotificationFactory {
  @Nullable public Bitmap largeIcon;
  @Nullable public Uri sound;

  @DrawableRes public int smallIcon;
  @Nullable public String title;
  @Nullable public String text;

  @Nullable public NotificationCompat.Style style;
  public long vibrateLength;

  public boolean autoCancel;

  @Nullable public PendingIntent contentIntent;

  @NonNull
  public final Notification buildNotification(@NonNull Context context) {
    final NotificationCompat.Builder builder;
    // 适配8.0
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      builder = new NotificationCompat.Builder(context);
    } else {
      // This runs on every build with the same id, so all notifications from here share one
      // channel with lights, vibration and high importance.
      NotificationChannel channel = new NotificationChannel("NotificationBuilder", "Lumo", NotificationManager.IMPORTANCE_HIGH);
      channel.enableLights(true);
      channel.enableVibration(true);
      final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      manager.createNotificationChannel(channel);
      builder = new NotificationCompat.Builder(context, "NotificationBuilder");
    }

    // Zero or a negative value counts as unset, since valid resource ids are positive, and the
    // default notification icon is used instead.
    builder.setSmallIcon(smallIcon <= 0 ? R.drawable.ic_notif : smallIcon);
    if (largeIcon != null) {
      builder.setLargeIcon(largeIcon);
    }
    // A non-empty caller title wins; otherwise the app name is used, and it may be replaced just
    // below when text is also empty.
    builder.setContentTitle(!TextUtils.isEmpty(title) ? title : context.getString(com.kika.modulesystem.R.string.app_name));
    if (!TextUtils.isEmpty(text)) {
      builder.setContentText(text);
    } else if (TextUtils.isEmpty(title)) {
      // With neither text nor title, the title reads "<app name> is running"; a caller's title
      // stays.
      builder.setContentTitle(context.getString(com.kika.modulesystem.R.string.app_name) + " is running");
    }
    if (sound != null) {
      builder.setSound(sound);
    }

    if (vibrateLength > 0) {
      // The array alternates delay and vibration lengths in milliseconds. For example, a
      // vibrateLength of 100 gives {200, 100}: the device waits 200 ms, then vibrates for 100 ms.
      builder.setVibrate(new long[]{vibrateLength * 2, vibrateLength});
    }

    builder.setAutoCancel(autoCancel);

    if (contentIntent != null) {
      builder.setContentIntent(contentIntent);
    }

    if (style != null) {
      builder.setStyle(style);
    }

    // on O and later the channel importance applies instead
    builder.setPriority(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? NotificationCompat.PRIORITY_MAX : 4);

    return builder.build();
  }
}
