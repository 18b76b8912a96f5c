// Stand-in for the Google Mobile Ads SDK: a reward item (short name jh).
package c.c.b.b.g.a;

public class jh {
}
