// Stand-in for the Google Mobile Ads SDK: its logger.
package c.c.b.b.d;

import android.util.Log;

public class k {
    public static void H2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void M2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void Q2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
