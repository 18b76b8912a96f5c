// Stand-in for AndroidX's AppCompat Toolbar: the platform Toolbar does the work; n(menu) is the
// short name of inflateMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void n(int menuRes) {
        inflateMenu(menuRes);
    }
}
