// Stand-in for AndroidX's StaggeredGridLayoutManager, for the one-column lists that use it.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(orientation);
    }
}
