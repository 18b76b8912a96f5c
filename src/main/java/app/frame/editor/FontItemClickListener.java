/*
 * Handles a font row click: it stores the row index on the activity, builds a typeface from the
 * asset path at that index in fontPathList, sets it on the static selectedText, and rebinds the
 * list so the marked row follows selectedFontIndex.
 */
package app.frame.editor;

import android.graphics.Typeface;
import android.view.View;

import com.quabelio.marriegeanniversaryphotoframe.PhotoFrameActivity;

/**
 * Font row: sets that font on the selected text and marks the row.
 */
public class FontItemClickListener implements View.OnClickListener {
    public final PhotoFrameActivity.FontAdapter fontAdapter;
    public final int position;

    public FontItemClickListener(PhotoFrameActivity.FontAdapter fontAdapter, int position) {
        this.fontAdapter = fontAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PhotoFrameActivity activity = (PhotoFrameActivity) view.getContext();
        activity.selectedFontIndex = position;
        // A new Typeface is created from assets on every click, and createFromAsset throws if the
        // path names no asset.
        PhotoFrameActivity.selectedText.setFont(Typeface.createFromAsset(activity.getAssets(), fontAdapter.fontPathList.get(position)));
        fontAdapter.notifyDataSetChanged();
    }
}
