// Stand-in for the Google Mobile Ads SDK: the client factory.
package c.c.b.b.g.a;

public class xj2 {
}
