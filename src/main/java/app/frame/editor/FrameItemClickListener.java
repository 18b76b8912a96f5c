package app.frame.editor;

import android.view.View;

import com.quabelio.marriegeanniversaryphotoframe.FrameInfo;
import com.quabelio.marriegeanniversaryphotoframe.PhotoFrameActivity;

/**
 * Unlocked online frame row: applies that frame with its first mask, in the argument order of
 * applyLandscapeFrame (height before width).
 */
public class FrameItemClickListener implements View.OnClickListener {
    public final PhotoFrameActivity.FrameListAdapter adapter;
    public final FrameInfo frame;

    public FrameItemClickListener(PhotoFrameActivity.FrameListAdapter adapter, FrameInfo frame) {
        this.adapter = adapter;
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {
        ((PhotoFrameActivity) adapter.context).applyLandscapeFrame(frame.getURL(), Integer.parseInt(frame.get1MaskX()), Integer.parseInt(frame.get1MaskY()), Integer.parseInt(frame.get1MaskHight()), Integer.parseInt(frame.get1MaskWidth()), Integer.parseInt(frame.getFramesWidth()), Integer.parseInt(frame.getFramesHight()));
    }
}
