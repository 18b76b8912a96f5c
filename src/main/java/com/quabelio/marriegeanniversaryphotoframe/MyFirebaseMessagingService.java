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
import android.util.Log;

import b.f.a_2;
import b.i.b.k;
import b.i.b.m;

import c.c.d.w.o;
import c.c.d.w.p;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The counter belongs to this service instance, so it starts at 0 again whenever the service
     * is recreated.
     */
    public int notificationCount = 0;

    @Override
    public void onMessageReceived(p remoteMessage) {
        // Build the notification part and the data map from the message bundle on first access
        if (remoteMessage.e == null && o.l(remoteMessage.c_4)) {
            remoteMessage.e = new p.b_2(new o(remoteMessage.c_4), null);
        }
        p.b_2 notification = remoteMessage.e;
        // A data-only message has no notification part, and its notification has no title or
        // text.
        String title = notification != null ? notification.a : null;
        String body = notification != null ? notification.b : null;
        // The data map is built once and cached on the message. It keeps only String values whose
        // keys are not reserved.
        if (remoteMessage.d == null) {
            Bundle extras = remoteMessage.c_4;
            a_2<String, String> dataMap = new a_2<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Reserved keys are not part of the data payload
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, stringValue);
                    }
                }
            }
            remoteMessage.d = dataMap;
        }
        Map<String,String> data = remoteMessage.d;
        String from = remoteMessage.c_4.getString("from");
        Log.d("FROM",from);

        // The picture URL, which may be null, goes to SplashActivity so that tapping the
        // notification reopens the app with it.
        Bundle bundle = new Bundle();
        bundle.putString("picture",data.get("picture"));

        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT means each new message replaces the extras of
        // the previous pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);

        m notificationBuilder = new m(this,getString(R.string.notification_channel_id));

        notificationBuilder.e(title);
        notificationBuilder.d(body);
        notificationBuilder.c(true);
        notificationBuilder.h(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.f = pendingIntent;
        notificationBuilder.h= m.b("Hello");
        notificationBuilder.f(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher));
        notificationBuilder.o = getColor(R.color.colorAccent);
        notificationBuilder.g(Color.RED,1000,300);
        notificationBuilder.s.defaults = Notification.DEFAULT_VIBRATE;
        notificationBuilder.i = ++notificationCount;
        notificationBuilder.s.icon =  R.drawable.ic_notification;

        try {
            String picture_url = data.get("picture");
            // The big-picture style is added only for a non-empty picture URL. The download blocks
            // this call, and if it fails the plain notification is still shown.
            if(picture_url != null && !"".equals(picture_url)){
                URL url = new URL(picture_url);
                Bitmap bigPicture;
                try (InputStream pictureStream = url.openConnection().getInputStream()) {
                    bigPicture = BitmapFactory.decodeStream(pictureStream);
                }
                k notificationStyle=new k();
                notificationStyle.d = bigPicture;
                notificationStyle.b=m.b(body);
                notificationStyle.c = true;
                notificationBuilder.i(notificationStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O. Creating an id that already exists does not add a
        // second channel.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id),"FCM",NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100,200,300,400,500});
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // With the fixed id 0, each notification replaces the one still shown, so only the latest
        // message stays visible.
        notificationManager.notify(0,notificationBuilder.a());


    }
}
