package app.frame.editor;

import com.quabelio.marriegeanniversaryphotoframe.PhotoFrameActivity;

/**
 * Locked online sticker row once other rows are unlocked; it unlocks the same way.
 */
public class LockedStickerClickListener extends StickerUnlockClickListener {

    public LockedStickerClickListener(PhotoFrameActivity.StickerListAdapter adapter, int position) {
        super(adapter, position);
    }
}
