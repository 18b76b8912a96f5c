// Stand-in for AndroidX's ViewPager: shows one page of its adapter at a time; a horizontal
// swipe moves to the next or the previous page, and the listener's c(i) hears the new page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import b.a0.a.a_2;

public class ViewPager extends FrameLayout {
    private a_2 adapter;
    private h_2 listener;
    private int current = -1;
    private Object page;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        current = -1;
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.a() || item == current) {
            return;
        }
        if (page != null) {
            adapter.b(this, current, page);
        }
        current = item;
        page = adapter.d(this, item);
        if (listener != null) {
            listener.c(item);
        }
    }

    public void setOnPageChangeListener(h_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f) {
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }

    public interface h_2 {
        void a(int position, float offset, int offsetPixels);

        void b(int state);

        void c(int position);
    }
}
