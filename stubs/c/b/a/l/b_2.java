// Stand-in for Glide's DecodeFormat (short name b).
package c.b.a.l;

public enum b_2 {
    PREFER_ARGB_8888
}
