package app.frame.editor;

import android.view.View;

import com.quabelio.marriegeanniversaryphotoframe.PhotoFrameActivity;

/**
 * A text sticker: makes it the selected text and shows the text panel.
 */
public class TextStickerClickListener implements View.OnClickListener {
    public final PhotoFrameActivity activity;

    public TextStickerClickListener(PhotoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhotoFrameActivity.selectedText = (PhotoFrameActivity.TextStickerView) view;
        activity.activeView = view;
        activity.SetVisibility(PhotoFrameActivity.textOptionPanel);
    }
}
