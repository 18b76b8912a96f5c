// Stand-in for AndroidX Activity's ComponentActivity: the back dispatcher with no callbacks
// falls back to the platform back, which finishes the activity.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(this);

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return dispatcher;
    }

    public static class OnBackPressedDispatcher {
        private final Activity activity;

        OnBackPressedDispatcher(Activity activity) {
            this.activity = activity;
        }

        public void onBackPressed() {
            activity.finish();
        }
    }
}
