// Stand-in for AndroidX's PagerAdapter (short name a): a() counts the pages, d(container, i)
// adds page i to the container and returns it, b(container, i, page) removes it.
package b.a0.a;

import android.view.ViewGroup;

public abstract class a_2 {
    public abstract int a();

    public abstract Object d(ViewGroup container, int position);

    public abstract void b(ViewGroup container, int position, Object page);
}
