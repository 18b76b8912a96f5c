// Stand-in for the Google Mobile Ads SDK: the rewarded video engine. A load succeeds at once and
// reports loaded; shown (w), the ad counts as watched and grants its reward.
package c.c.b.b.g.a;

import android.os.RemoteException;

import com.google.android.gms.ads.reward.RewardItem;

public class ch {
    private lh listener;
    private boolean loaded;

    public void U(lh listener) throws RemoteException {
        this.listener = listener;
    }

    public boolean H0() throws RemoteException {
        return loaded;
    }

    public void load(String adUnitId) throws RemoteException {
        loaded = true;
        if (listener != null && listener.c != null) {
            listener.c.onRewardedVideoAdLoaded();
        }
    }

    public void w() throws RemoteException {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null && listener.c != null) {
            listener.c.onRewarded(new RewardItem());
            listener.c.B();
        }
    }
}
