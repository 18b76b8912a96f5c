// Stand-in for the Google Mobile Ads SDK: the holder of the rewarded ad's listener (short name lh).
package c.c.b.b.g.a;

import c.c.b.b.a.a0.c_2;

public class lh {
    public c_2 c;
}
