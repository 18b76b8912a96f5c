// Stand-in for AndroidX's AppCompatActivity (short name h).
package b.b.c;

import b.m.a.e_2;

public class h_2 extends e_2 {
}
