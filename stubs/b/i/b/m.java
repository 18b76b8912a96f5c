// Stand-in for AndroidX's NotificationCompat.Builder (short name m), handing on to the platform's
// Notification.Builder. Fields: f content intent, h ticker, i number, o colour, s the
// notification whose defaults and icon the caller sets directly.
package b.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;

public class m {
    private final Notification.Builder builder;
    public PendingIntent f;
    public CharSequence h;
    public int i;
    public int o;
    public Notification s = new Notification();

    public m(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public m e(CharSequence title) {
        builder.setContentTitle(b(title));
        return this;
    }

    public m d(CharSequence text) {
        builder.setContentText(b(text));
        return this;
    }

    public m c(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public m h(Uri sound) {
        builder.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        return this;
    }

    public m f(Bitmap largeIcon) {
        builder.setLargeIcon(largeIcon);
        return this;
    }

    public m g(int argb, int onMs, int offMs) {
        builder.setLights(argb, onMs, offMs);
        return this;
    }

    public m i(k style) {
        builder.setStyle(style.platformStyle());
        return this;
    }

    public Notification a() {
        return builder.setContentIntent(f).setTicker(h).setNumber(i).setColor(o)
                .setDefaults(s.defaults).setSmallIcon(s.icon).build();
    }
}
