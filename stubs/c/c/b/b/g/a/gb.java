// Stand-in for the Google Mobile Ads SDK: the mediation adapter creator.
package c.c.b.b.g.a;

public class gb {
}
