// Stand-in for the Google Mobile Ads SDK: the rewarded video ad; a is its engine, c_4 its lock, d
// its listener holder.
package c.c.b.b.g.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class qh extends RewardedVideoAd {
    public final ch a;
    public final Object c_4 = new Object();
    public final lh d = new lh();

    public qh(Context context, ch engine) {
        this.a = engine;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest request) {
        synchronized (c_4) {
            try {
                a.load(adUnitId);
            } catch (RemoteException e) {
                c.c.b.b.d.k.Q2("#007 Could not call remote method.", e);
            }
        }
    }
}
