// Stand-in for the Google Mobile Ads SDK: the mediation adapter creator (short name gb).
package c.c.b.b.g.a;

public class gb {
}
