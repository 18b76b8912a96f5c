// Stand-in for the Google Mobile Ads SDK: AdSize (short name f); a(context, width) is the adaptive
// banner size.
package c.c.b.b.a;

import android.content.Context;

public class f_2 {
    public final int width;

    f_2(int width) {
        this.width = width;
    }

    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
