package app.frame.editor;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Receives an online sticker loaded as a bitmap and adds it to the photo. The requester is the
 * reward listener or the sticker row that asked for it.
 */
public class RewardStickerTarget extends SimpleTarget<Bitmap> {

    public RewardStickerTarget(Object requester) {
    }

    @Override
    public void onResourceReady(Bitmap resource) {
        FreeStickerClickListener.addSticker(resource);
    }
}
