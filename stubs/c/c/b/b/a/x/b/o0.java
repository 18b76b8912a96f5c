// Stand-in for the Google Mobile Ads SDK: its argument check (short name o0).
package c.c.b.b.a.x.b;

public class o0 {
    public static <T> T j(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
