// Stand-in for AndroidX's PagerAdapter: getCount() counts the pages, instantiateItem(container, i)
// adds page i to the container and returns it, destroyItem(container, i, page) removes it.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object page);
}
