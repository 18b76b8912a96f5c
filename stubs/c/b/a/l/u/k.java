// Stand-in for Glide's DiskCacheStrategy (short name k); a is the strategy the app names.
package c.b.a.l.u;

public class k {
    public static final k a = new k();
}
