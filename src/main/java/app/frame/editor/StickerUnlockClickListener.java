package app.frame.editor;

import android.view.View;

import com.quabelio.marriegeanniversaryphotoframe.PhotoFrameActivity;

/**
 * Locked online sticker row: remembers the row and plays the rewarded ad, whose reward unlocks
 * it.
 */
public class StickerUnlockClickListener implements View.OnClickListener {
    public final PhotoFrameActivity.StickerListAdapter adapter;
    public final int position;

    public StickerUnlockClickListener(PhotoFrameActivity.StickerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PhotoFrameActivity activity = (PhotoFrameActivity) adapter.context;
        activity.isLandscape = false;
        activity.selectedStickerId = position;
        FrameUnlockClickListener.loadRewardedAd(activity);
    }
}
