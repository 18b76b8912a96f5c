// Stand-in for AndroidX's FragmentActivity (short name e).
package b.m.a;

import androidx.activity.ComponentActivity;

public class e_2 extends ComponentActivity {
}
