// Stand-in for the Google Mobile Ads SDK: the native ad loader's builder task; b(...) gives the
// loader builder, rk2.
package c.c.b.b.g.a;

import android.content.Context;

public class fk2 {
    public fk2(xj2 factory, Context context, String adUnitId, gb adapterCreator) {
    }

    public Object b(Context context, boolean remote) {
        return new rk2();
    }
}
