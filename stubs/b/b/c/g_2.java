// Stand-in for AndroidX's AppCompat AlertDialog (short name g) and its builder a_2:
// b(view) sets the content view, a() creates the dialog.
package b.b.c;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class g_2 extends Dialog {

    public g_2(Context context, View view) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }

    public static class a_2 {
        private final Context context;
        private View view;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 b(View view) {
            this.view = view;
            return this;
        }

        public g_2 a() {
            return new g_2(context, view);
        }
    }
}
