/*
 * Turns each incoming cloud message into a system notification. When the message's notification
 * part and data map are absent, onMessageReceived builds them from the raw bundle. It then takes
 * the title and body and builds a notification whose tap opens SplashActivity, with the data's
 * "picture" value passed as an extra. When that value is a non-empty URL, the image is downloaded
 * and shown in the expanded view. On Android 8.0 and later the channel is created before posting.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Counts the messages this service instance has handled; the incremented value becomes the
     * notification number, so the first message shows 1.
     */
    public int notificationCount = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Build the notification part and the data map from the message bundle on first access
        if (remoteMessage.notification == null && NotificationParams.isNotification(remoteMessage.bundle)) {
            remoteMessage.notification = new RemoteMessage.Notification(new NotificationParams(remoteMessage.bundle), null);
        }
        RemoteMessage.Notification notification = remoteMessage.notification;
        // A data-only message has no notification part, and its notification has no title or
        // text.
        String title = notification != null ? notification.title : null;
        String body = notification != null ? notification.body : null;
        if (remoteMessage.data == null) {
            Bundle extras = remoteMessage.bundle;
            ArrayMap<String, String> dataMap = new ArrayMap<>();
            // Only String values are copied; values of any other type in the bundle stay out of
            // the data map.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Reserved keys are not part of the data payload
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        // For example, a "picture" entry is kept, while "google.sent_time" or
                        // "from" is left out.
                        dataMap.put(key, stringValue);
                    }
                }
            }
            remoteMessage.data = dataMap;
        }
        Map<String,String> data = remoteMessage.data;
        String from = remoteMessage.bundle.getString("from");
        Log.d("FROM",from);

        Bundle bundle = new Bundle();
        // data.get gives null when the message has no picture entry, so the extra is then null.
        bundle.putString("picture",data.get("picture"));

        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every message and
        // replaces its extras, so tapping the notification delivers the latest picture value.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getString(R.string.notification_channel_id));

        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.mContentIntent = pendingIntent;
        notificationBuilder.mTickerText= NotificationCompat.Builder.limitCharSequenceLength("Hello");
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher));
        notificationBuilder.mColor = getColor(R.color.colorAccent);
        // The LED stays on for 1000 ms and off for 300 ms on devices without channels; from
        // Android 8.0 on, the channel's light settings apply instead.
        notificationBuilder.setLights(Color.RED,1000,300);
        notificationBuilder.mNotification.defaults = Notification.DEFAULT_VIBRATE;
        notificationBuilder.mNumber = ++notificationCount;
        notificationBuilder.mNotification.icon =  R.drawable.ic_notification;

        try {
            String picture_url = data.get("picture");
            if(picture_url != null && !"".equals(picture_url)){
                URL url = new URL(picture_url);
                Bitmap bigPicture;
                // try-with-resources closes the stream even if decoding throws, and decodeStream
                // returns null for data it cannot decode.
                try (InputStream pictureStream = url.openConnection().getInputStream()) {
                    bigPicture = BitmapFactory.decodeStream(pictureStream);
                }
                NotificationCompat.BigPictureStyle notificationStyle=new NotificationCompat.BigPictureStyle();
                notificationStyle.mPicture = bigPicture;
                notificationStyle.mSummaryText=NotificationCompat.Builder.limitCharSequenceLength(body);
                notificationStyle.mSummaryTextSet = true;
                notificationBuilder.setStyle(notificationStyle);
            }
        } catch (IOException e) {
            // A malformed URL or a failed download lands here, and the notification is still
            // posted, without the picture.
            e.printStackTrace();
        }


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            // Creating a channel that already exists leaves its importance unchanged, so this runs
            // on every message without resetting the user's choices.
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id),"FCM",NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Values alternate between wait and vibrate, in milliseconds: wait 100, vibrate 200,
            // wait 300, vibrate 400, wait 500.
            notificationChannel.setVibrationPattern(new long[]{100,200,300,400,500});
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0,notificationBuilder.build());


    }
}
