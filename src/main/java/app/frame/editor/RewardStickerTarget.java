package app.frame.editor;

import android.graphics.Bitmap;

import c.b.a.p.j.c_2;

/**
 * Receives an online sticker loaded as a bitmap and adds it to the photo. The requester is the
 * reward listener or the sticker row that asked for it.
 */
public class RewardStickerTarget extends c_2<Bitmap> {

    public RewardStickerTarget(Object requester) {
    }

    @Override
    public void b(Bitmap resource) {
        FreeStickerClickListener.addSticker(resource);
    }
}
