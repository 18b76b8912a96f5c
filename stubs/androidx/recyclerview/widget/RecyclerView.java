// Stand-in for AndroidX's RecyclerView: a scrolling list that creates and binds one row for
// every adapter position, and binds them all again when the adapter reports a change. Adapters
// come in two spellings: the short one (g_2: d creates, c binds, a() counts, a.b() rebinds) and
// the usual Adapter/ViewHolder names.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {
    private final LinearLayout rows;
    private g_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        setLayoutManager(new LayoutManager(LinearLayout.VERTICAL));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        removeAllViews();
        if (rows.getParent() != null) {
            ((ViewGroup) rows.getParent()).removeView(rows);
        }
        boolean horizontal = layoutManager.orientation == LinearLayout.HORIZONTAL;
        rows.setOrientation(layoutManager.orientation);
        FrameLayout scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(rows);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    public void setAdapter(g_2 adapter) {
        this.adapter = adapter;
        adapter.a.recyclerView = this;
        bindAll();
    }

    void bindAll() {
        rows.removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            d0 holder = adapter.d(this, 0);
            adapter.c(holder, position);
            rows.addView(holder.itemView);
        }
    }

    public static class LayoutManager {
        final int orientation;

        LayoutManager(int orientation) {
            this.orientation = orientation;
        }
    }

    public abstract static class g_2 {
        public final AdapterObserver a = new AdapterObserver();

        public abstract d0 d(ViewGroup parent, int viewType);

        public abstract void c(d0 holder, int position);

        public abstract int a();
    }

    public static class AdapterObserver {
        RecyclerView recyclerView;

        public void b() {
            if (recyclerView != null) {
                recyclerView.bindAll();
            }
        }
    }

    public static class d0 {
        public final View itemView;

        public d0(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class ViewHolder extends d0 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> extends g_2 {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        @Override
        public d0 d(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void c(d0 holder, int position) {
            onBindViewHolder((VH) holder, position);
        }

        @Override
        public int a() {
            return getItemCount();
        }

        public final void notifyDataSetChanged() {
            a.b();
        }
    }
}
