/*
 * Robolectric tests of the photo editor's sticker and text tools, driven through its buttons, list
 * rows, dialogs and window touch events. Before each test, openEditor writes a PNG into the app's
 * files directory and opens PhotoFrameActivity on it through the Screens helpers. click presses
 * the button that Screens.button finds for a label, then idles the main looper so posted work
 * completes. drag sends a down, a move and an up through the decor view, so touches reach the
 * sticker handles along the same dispatch path as a finger. Results are read back from
 * PhotoFrameActivity's static stickerViews, stickerLayer, selectedText and textOptionPanel.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerAndTextTest {
    private PhotoFrameActivity editor;

    @Before
    public void openEditor() throws Exception {
        editor = Screens.editor(Screens.png(new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png")));
    }

    private void click(String text) {
        Screens.button(editor.getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    private PhotoFrameActivity.ImageStickerView addBundledSticker(int position) {
        // The click on the unlock view of the row at that position in the free sticker list adds
        // that sticker.
        Screens.rows(editor.freeStickerRecycler).getChildAt(position).findViewById(R.id.unlock).performClick();
        ShadowLooper.idleMainLooper();
        // The new sticker is taken as the last entry, so this relies on each add appending to
        // stickerViews.
        return PhotoFrameActivity.stickerViews.get(PhotoFrameActivity.stickerViews.size() - 1);
    }

    /** Presses on a view's centre, moves by (dx, dy) and lifts, through the window. */
    private void drag(View view, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the centre: location plus half the size. For example, a 200x200
        // view at (30, 20) gives (130, 120).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = editor.getWindow().getDecorView();
        window.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_DOWN, new float[]{x, y}));
        window.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_MOVE, new float[]{x + dx, y + dy}));
        window.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_UP, new float[]{x + dx, y + dy}));
        ShadowLooper.idleMainLooper();
    }

    /**
     * The cast holds only while the sticker sits in a RelativeLayout parent.
     */
    private static RelativeLayout.LayoutParams place(View view) {
        return (RelativeLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void bundledStickersAreAddedAndMovedScaledTurnedAndDeletedByTheirHandles() {
        click("Stickers");
        assertEquals(View.VISIBLE, editor.stickerOptionPanel.getVisibility());
        addBundledSticker(1);
        PhotoFrameActivity.ImageStickerView sticker = addBundledSticker(0);
        // Two stickers have been added, and the second gets id 2.
        assertEquals(2, sticker.getId());
        assertEquals(120, sticker.bitmap.getWidth());
        // The view is 200x200 even though the bitmap is 120 wide, so the sticker's size does not
        // follow its bitmap.
        assertEquals(200, sticker.getWidth());
        assertEquals(200, sticker.getHeight());
        click("Close");

        drag(sticker.clipartView, 30, 20);
        // The sticker started at margins (0, 0), so a (30, 20) drag of the clip art moves it to
        // (30, 20).
        assertEquals(30, place(sticker).leftMargin);
        assertEquals(20, place(sticker).topMargin);
        assertEquals(View.VISIBLE, sticker.deleteButton.getVisibility());
        // Only the sticker touched last shows its delete button; the first sticker's button is
        // hidden.
        assertEquals(View.INVISIBLE, PhotoFrameActivity.stickerViews.get(0).deleteButton.getVisibility());

        drag(sticker.scaleButton, 0, -20);
        // Dragging the scale handle up by 20 shrinks each side by 40, from 200 to 160. The margins
        // grow by 20 each, from (30, 20) to (50, 40). That keeps the centre fixed, for example x =
        // 30 + 100 = 50 + 80 = 130.
        assertEquals(160, place(sticker).width);
        assertEquals(160, place(sticker).height);
        assertEquals(50, place(sticker).leftMargin);
        assertEquals(40, place(sticker).topMargin);

        drag(sticker.rotateButton, 0, 100);
        assertEquals(70f, sticker.getRotation(), 0f);

        sticker.deleteButton.performClick();
        assertNull(sticker.getParent());
        // The first sticker is the only one left in the layer.
        assertEquals(1, PhotoFrameActivity.stickerLayer.getChildCount());
    }

    private Dialog addText(String text) {
        click("Text");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_add_Text)).setText(text);
        dialog.findViewById(R.id.addtext_btn).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private String fontOf(TextView view) {
        // With Robolectric's shadow Typeface, the family name is the asset path the font was made
        // from, so callers compare its end with an asset file name.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void emptyTextAddsNothing() {
        Dialog dialog = addText("");
        assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
        // Empty input shows the "Add Text" toast, leaves the dialog open and adds nothing to the
        // layer.
        assertTrue(dialog.isShowing());
        assertEquals(0, PhotoFrameActivity.stickerLayer.getChildCount());
    }

    @Test
    public void textIsAddedEditedAndStyledFromTheFontAndColourLists() throws Exception {
        addText("Happy anniversary");
        PhotoFrameActivity.TextStickerView sticker = (PhotoFrameActivity.TextStickerView) PhotoFrameActivity.stickerLayer.getChildAt(0);
        assertEquals(sticker, PhotoFrameActivity.selectedText);
        assertEquals("Happy anniversary", sticker.textView.getText().toString());
        assertEquals(Color.parseColor("#373737"), sticker.textView.getCurrentTextColor());
        String[] fonts = editor.getAssets().list("fonts");
        // A new text takes the first font listed in the fonts asset folder and the colour #373737.
        assertTrue(fontOf(sticker.textView).endsWith(fonts[0]));
        assertEquals(View.VISIBLE, PhotoFrameActivity.textOptionPanel.getVisibility());

        sticker.editButton.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText input = edit.findViewById(R.id.edit_add_Text);
        // The edit dialog opens filled with the current text.
        assertEquals("Happy anniversary", input.getText().toString());
        input.setText("Love");
        edit.findViewById(R.id.addtext_btn).performClick();
        // No looper idle is needed here, because the new text is applied within the click.
        assertEquals("Love", sticker.textView.getText().toString());

        ViewGroup fontRows = Screens.rows(editor.fontRecycler);
        fontRows.getChildAt(1).performClick();
        assertEquals(1, editor.selectedFontIndex);
        assertTrue(fontOf(sticker.textView).endsWith(fonts[1]));
        assertEquals(Color.WHITE, ((ColorDrawable) Screens.rows(editor.fontRecycler).getChildAt(0).getBackground()).getColor());
        // The chosen font row is marked with 0xffffe082, and the other rows stay white.
        assertEquals(0xffffe082, ((ColorDrawable) Screens.rows(editor.fontRecycler).getChildAt(1).getBackground()).getColor());

        click("Color");
        ViewGroup swatches = Screens.rows(editor.colorPalette);
        swatches.getChildAt(3).findViewById(R.id.color).performClick();
        assertEquals(Color.parseColor("#FD786A"), sticker.textView.getCurrentTextColor());
        // The palette rows are looked up again because the stub RecyclerView builds new row views
        // whenever its adapter reports a change.
        swatches = Screens.rows(editor.colorPalette);
        assertEquals(View.GONE, swatches.getChildAt(0).findViewById(R.id.pressed_btn).getVisibility());
        // Only the chosen swatch, the fourth, shows its pressed mark.
        assertEquals(View.VISIBLE, swatches.getChildAt(3).findViewById(R.id.pressed_btn).getVisibility());

        click("Done");
        addText("Second");
        assertEquals(2, PhotoFrameActivity.stickerLayer.getChildCount());
        click("Done");
        // Clicking an earlier text sticker selects it again and reopens the text options.
        sticker.performClick();
        assertEquals(sticker, PhotoFrameActivity.selectedText);
        assertEquals(View.VISIBLE, PhotoFrameActivity.textOptionPanel.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textFitsItsBox() {
        addText("Happy anniversary to the two of you");
        PhotoFrameActivity.TextStickerView sticker = PhotoFrameActivity.selectedText;
        TextView text = sticker.textView;
        // The text area's height is the view height less the top and bottom compound paddings.
        int box = text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom();
        assertTrue(text.getTextSize() < 400);
        assertTrue(text.getLayout().getHeight() <= box);
    }
}
