// Stand-in for AndroidX's NotificationCompat: its Builder hands on to the platform's
// Notification.Builder. Builder fields: mContentIntent, mTickerText, mNumber, mColor, and
// mNotification, whose defaults and icon the caller sets directly. BigPictureStyle fields:
// mPicture, and mSummaryText, shown when mSummaryTextSet.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;

public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder builder;
        public PendingIntent mContentIntent;
        public CharSequence mTickerText;
        public int mNumber;
        public int mColor;
        public Notification mNotification = new Notification();

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(limitCharSequenceLength(title));
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(limitCharSequenceLength(text));
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setSound(Uri sound) {
            builder.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            return this;
        }

        public Builder setLargeIcon(Bitmap largeIcon) {
            builder.setLargeIcon(largeIcon);
            return this;
        }

        public Builder setLights(int argb, int onMs, int offMs) {
            builder.setLights(argb, onMs, offMs);
            return this;
        }

        public Builder setStyle(BigPictureStyle style) {
            builder.setStyle(style.platformStyle());
            return this;
        }

        /**
         * Of mNotification this stub reads only defaults and icon, while the AndroidX builder also
         * carries its other fields, such as when, vibrate and flags, into the notification it
         * builds.
         */
        public Notification build() {
            return builder.setContentIntent(mContentIntent).setTicker(mTickerText).setNumber(mNumber).setColor(mColor)
                    .setDefaults(mNotification.defaults).setSmallIcon(mNotification.icon).build();
        }
    }

    public static class BigPictureStyle {
        public CharSequence mSummaryText;
        public boolean mSummaryTextSet;
        public Bitmap mPicture;

        Notification.Style platformStyle() {
            Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(mPicture);
            if (mSummaryTextSet) {
                style.setSummaryText(mSummaryText);
            }
            return style;
        }
    }
}
