// Stand-in for the Google Mobile Ads SDK: the client factory (short name xj2).
package c.c.b.b.g.a;

public class xj2 {
}
