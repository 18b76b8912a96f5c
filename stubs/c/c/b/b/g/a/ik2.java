// Stand-in for the Google Mobile Ads SDK: the rewarded ad's creation task; b(...) gives its engine,
// ch.
package c.c.b.b.g.a;

import android.content.Context;

public class ik2 {
    public ik2(xj2 factory, Context context, gb adapterCreator) {
    }

    public Object b(Context context, boolean remote) {
        return new ch();
    }
}
