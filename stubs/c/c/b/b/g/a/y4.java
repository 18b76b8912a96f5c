// Stand-in for the Google Mobile Ads SDK: the native ad implementation; a is its remote engine, c_4
// its icon. Never served here, since no native ad fills.
package c.c.b.b.g.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class y4 extends UnifiedNativeAd {
    public Engine a;
    public Image c_4;

    public interface Engine {
        void destroy() throws RemoteException;

        String d() throws RemoteException;
    }

    public static class Image {
        public Drawable b;
    }
}
