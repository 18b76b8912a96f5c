// Stand-in for the Google Mobile Ads SDK: the native ad loader builder. P1 takes the ad listener,
// M1 the failure listener, T2 builds the loader. No native ad is served here: a load reports no
// fill (code 3) to the failure listener.
package c.c.b.b.g.a;

import android.os.RemoteException;

public class rk2 {
    private hj2 adListener;

    public void P1(i5 listener) throws RemoteException {
    }

    public void M1(hj2 listener) throws RemoteException {
        adListener = listener;
    }

    public rk2 T2() throws RemoteException {
        return this;
    }

    public void load() {
        if (adListener != null) {
            adListener.listener.onAdFailedToLoad(3);
        }
    }
}
