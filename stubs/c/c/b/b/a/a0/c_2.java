// Stand-in for the Google Mobile Ads SDK: RewardedVideoAdListener (short name c): o0 loaded, p0
// rewarded, B closed.
package c.c.b.b.a.a0;

import c.c.b.b.g.a.jh;

public interface c_2 {
    void o0();

    void D();

    void k0();

    void j0();

    void h0();

    void c0(int errorCode);

    void B();

    void p0(jh reward);
}
