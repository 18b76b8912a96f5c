// Stand-in for the Glide image loader's entry point (short name b): d(context) and e(activity)
// give the request manager that starts loads.
package c.b.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    public static h_2 d(Context context) {
        return new h_2(context);
    }

    public static h_2 e(Activity activity) {
        return new h_2(activity);
    }
}
