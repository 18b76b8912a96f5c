/*
 * Handles a colour swatch click: it records the index on the activity, parses that swatch's colour
 * string, applies it to the text held in the static selectedText, and rebinds the list so the
 * check mark follows the index.
 */
package app.frame.editor;

import android.graphics.Color;
import android.view.View;

import com.quabelio.marriegeanniversaryphotoframe.PhotoFrameActivity;

/**
 * Colour swatch: colours the selected text and moves the check mark.
 */
public class ColorItemClickListener implements View.OnClickListener {
    public final PhotoFrameActivity.ColorAdapter colorAdapter;
    public final int position;

    public ColorItemClickListener(PhotoFrameActivity.ColorAdapter colorAdapter, int position) {
        this.colorAdapter = colorAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((PhotoFrameActivity) view.getContext()).selectedColorIndex = position;
        // selectedText must be non-null here, and Color.parseColor throws on a string it cannot
        // parse.
        PhotoFrameActivity.selectedText.setColorText(Color.parseColor(colorAdapter.colors[position]));
        colorAdapter.notifyDataSetChanged();
    }
}
