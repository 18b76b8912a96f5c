// Stand-in for the Google Mobile Ads SDK: the holder of the shared rewarded video ad (short name
// pm2); a is its lock, b the ad.
package c.c.b.b.g.a;

import c.c.b.b.a.a0.b_2;

public class pm2 {
    private static final pm2 INSTANCE = new pm2();
    public final Object a = new Object();
    public b_2 b;

    public static pm2 a() {
        return INSTANCE;
    }
}
