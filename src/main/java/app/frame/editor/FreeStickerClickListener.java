package app.frame.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.quabelio.marriegeanniversaryphotoframe.PhotoFrameActivity;

/**
 * Bundled sticker row: adds that sticker to the photo.
 */
public class FreeStickerClickListener implements View.OnClickListener {
    public final PhotoFrameActivity.FreeStickerAdapter adapter;
    public final int position;

    public FreeStickerClickListener(PhotoFrameActivity.FreeStickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        addSticker(BitmapFactory.decodeResource(adapter.context.getResources(), adapter.stickerIds[position]));
    }

    /**
     * Adds an image sticker to the sticker layer and to stickerViews. Its id is its index in
     * stickerViews plus one, as ImageStickerView expects.
     */
    public static void addSticker(Bitmap bitmap) {
        PhotoFrameActivity.ImageStickerView sticker = new PhotoFrameActivity.ImageStickerView(PhotoFrameActivity.stickerLayer.getContext(), bitmap);
        PhotoFrameActivity.stickerViews.add(sticker);
        sticker.setimageid(PhotoFrameActivity.stickerViews.size());
        PhotoFrameActivity.stickerLayer.addView(sticker);
    }
}
