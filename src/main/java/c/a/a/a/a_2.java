package c.a.a.a;

/**
 * String joins used by the start screen.
 */
public class a_2 {

    public static String j(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String g(String first, String second) {
        return first + second;
    }
}
