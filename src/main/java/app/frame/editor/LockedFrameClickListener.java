package app.frame.editor;

import com.quabelio.marriegeanniversaryphotoframe.PhotoFrameActivity;

/**
 * Locked online frame row once other rows are unlocked; it unlocks the same way.
 */
public class LockedFrameClickListener extends FrameUnlockClickListener {

    public LockedFrameClickListener(PhotoFrameActivity.FrameListAdapter adapter, int position) {
        super(adapter, position);
    }
}
