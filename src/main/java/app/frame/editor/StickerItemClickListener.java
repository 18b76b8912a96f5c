/*
 * Handles an unlocked online sticker row: it asks Glide to fetch the sticker's URL as a bitmap and
 * hands the result to a RewardStickerTarget, which adds it to the sticker layer.
 */
package app.frame.editor;

import android.view.View;

import com.bumptech.glide.Glide;
import com.quabelio.marriegeanniversaryphotoframe.PhotoFrameActivity;
import com.quabelio.marriegeanniversaryphotoframe.StickerInfo;

/**
 * Unlocked online sticker row: loads the sticker and adds it to the photo.
 */
public class StickerItemClickListener implements View.OnClickListener {
    public final PhotoFrameActivity.StickerListAdapter adapter;
    public final StickerInfo sticker;

    public StickerItemClickListener(PhotoFrameActivity.StickerListAdapter adapter, StickerInfo sticker) {
        this.adapter = adapter;
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        // The load is asynchronous, so the sticker appears only after the bitmap arrives; a failed
        // load adds nothing.
        Glide.with(adapter.context).asBitmap().load(sticker.getURL()).into(new RewardStickerTarget(this));
    }
}
