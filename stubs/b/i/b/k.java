// Stand-in for AndroidX's NotificationCompat.BigPictureStyle (short name k): d the picture,
// b the summary text, c whether the summary is set.
package b.i.b;

import android.app.Notification;
import android.graphics.Bitmap;

public class k {
    public CharSequence b;
    public boolean c;
    public Bitmap d;

    Notification.Style platformStyle() {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(d);
        if (c) {
            style.setSummaryText(b);
        }
        return style;
    }
}
