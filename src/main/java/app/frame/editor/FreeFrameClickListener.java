/*
 * Handles a bundled frame row: it passes the row position to the activity's applyFrame. The
 * adapter's context must be the PhotoFrameActivity, and the position must index the bundled
 * frames.
 */
package app.frame.editor;

import android.view.View;

import com.quabelio.marriegeanniversaryphotoframe.PhotoFrameActivity;

/**
 * Bundled frame row: applies that frame.
 */
public class FreeFrameClickListener implements View.OnClickListener {
    public final PhotoFrameActivity.FreeFrameAdapter adapter;
    public final int position;

    public FreeFrameClickListener(PhotoFrameActivity.FreeFrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((PhotoFrameActivity) adapter.context).applyFrame(position);
    }
}
