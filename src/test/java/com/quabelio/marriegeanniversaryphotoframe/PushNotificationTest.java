/*
 * Checks how MyFirebaseMessagingService turns an incoming message intent into a posted
 * notification. deliver builds a message with title and body under the gcm.n keys and a picture
 * Uri in its data; post starts the service with the intent and reads the notification posted under
 * id 0. A picture that loads becomes the big picture; one that fails still gives a plain
 * notification. Tapping opens SplashActivity with the picture carried along.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * The application context, whose NotificationManager shadow holds the posted notifications.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private Notification deliver(String picture) {
        return post(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("gcm.n.title", "Anniversary frames")
                .putExtra("gcm.n.body", "New frames are in")
                .putExtra("picture", picture));
    }

    private Notification post(Intent message) {
        // create and then startCommand deliver the intent to the service the way a message
        // broadcast would.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    @Test
    public void messageWithPicturePostsBigPictureNotificationThatOpensTheApp() throws Exception {
        File picture = Screens.png(new File(context.getFilesDir(), "push.png"));
        Notification notification = deliver(Uri.fromFile(picture).toString());

        assertEquals("Anniversary frames", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New frames are in", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
        assertEquals(context.getString(R.string.notification_channel_id), notification.getChannelId());
        Bitmap big = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        // Width 60 matches the default 60 by 40 picture written by Screens.png.
        assertEquals(60, big.getWidth());

        // The saved intent of the tap PendingIntent targets SplashActivity and keeps the picture
        // extra.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Uri.fromFile(picture).toString(), tap.getStringExtra("picture"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // The splash screen moves on to StartActivity.
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pictureThatFailsToLoadGivesThePlainNotification() {
        // A file Uri that does not exist, so loading fails and the notification carries no
        // picture.
        Notification notification = deliver("file:///no/such/picture.png");
        assertNotNull(notification);
        assertEquals("New frames are in", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertFalse(notification.extras.containsKey(Notification.EXTRA_PICTURE));
        // Auto-cancel is set, so a tap also removes the notification.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void dataOnlyMessagePostsANotificationThatOpensTheAppWithItsPicture() throws Exception {
        String picture = Uri.fromFile(Screens.png(new File(context.getFilesDir(), "push.png"))).toString();
        // No gcm.n keys, so only data arrives; the notification still gets the picture but no
        // title.
        Notification notification = post(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender").putExtra("picture", picture));
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertTrue(notification.extras.containsKey(Notification.EXTRA_PICTURE));
        assertEquals(picture, shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("picture"));
    }
}
