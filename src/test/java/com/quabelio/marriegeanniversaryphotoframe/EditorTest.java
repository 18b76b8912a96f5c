/*
 * Drives the photo editor on a 200 by 100 single-colour photo through Robolectric and checks the
 * visible results: the frame bitmap, the photo window, the photo picker, saving and leaving. Each
 * test starts from a fresh editor built in openEditor. Small helpers press a button by its label,
 * read the bitmap an ImageView shows, and read the window's margins and size. Window expectations
 * are each bundled frame's mask rectangle scaled from its 500 by 500 design to the 320 by 470
 * frame image. Pixel checks pick one point inside the frame border and one inside the transparent
 * window.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives bitmaps real pixel data, which every getPixel and decoded-file
 * assertion here depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Fresh for each test; its photoView and imageContainer are read after every action.
     */
    private PhotoFrameActivity editor;

    @Before
    public void openEditor() throws Exception {
        // StartActivity is set up first, as in the app's own flow, before the editor opens.
        Robolectric.buildActivity(StartActivity.class).setup();
        // The photo is a solid 200 by 100 bitmap, so the shown photo's width tells whether this
        // photo or another one is loaded.
        editor = Screens.editor(Screens.png(new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png"), 200, 100, 0xff00ff00));
    }

    /**
     * Finds the clickable view whose subtree holds the label, clicks it, then runs queued
     * main-thread work so the assertions see its effects.
     */
    private void click(String text) {
        Screens.button(editor.getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Throws ClassCastException if the view shows a drawable that is not a BitmapDrawable, such as
     * a resource placeholder.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The photo window: left and top margins, width and height. */
    private int[] window() {
        FrameLayout.LayoutParams container = (FrameLayout.LayoutParams) editor.imageContainer.getLayoutParams();
        // photoView is read through the class rather than the editor instance, so it always refers
        // to the most recently created editor.
        return new int[]{container.leftMargin, container.topMargin, PhotoFrameActivity.photoView.getWidth(), PhotoFrameActivity.photoView.getHeight()};
    }

    @Test
    public void photoOpensInTheWindowOfTheFirstFrame() {
        Bitmap frame = shown(editor.frameImage);
        assertEquals(0xffc62828, frame.getPixel(10, 10));
        // A fully transparent pixel at the frame's centre shows the window area is cut out.
        assertEquals(0, frame.getPixel(250, 250));
        assertEquals(200, shown(PhotoFrameActivity.photoView).getWidth());
        // frame_0 is x 50, y 50, w 400, h 400 of 500 by 500, on a 320 by 470 frame image
        assertEquals(320, editor.frameImage.getWidth());
        assertEquals(470, editor.frameImage.getHeight());
        // Each value is the mask scaled to the frame image: left 50 * 320 / 500 = 32, top 50 * 470
        // / 500 = 47, width 400 * 320 / 500 = 256, height 400 * 470 / 500 = 376.
        assertEquals(32, window()[0]);
        assertEquals(47, window()[1]);
        assertEquals(256, window()[2]);
        assertEquals(376, window()[3]);
        assertTrue(editor.hasImage);
    }

    @Test
    public void framesButtonShowsTheBundledFramesAndARowAppliesItsFrame() {
        assertEquals(View.INVISIBLE, editor.frameOptionPanel.getVisibility());
        click("Frames");
        assertEquals(View.VISIBLE, editor.frameOptionPanel.getVisibility());
        // Two rows, one for each bundled frame.
        assertEquals(2, Screens.rows(editor.freeFrameRecycler).getChildCount());

        // The unlock view is the clickable part of a free frame row; row 1 is the second bundled
        // frame.
        Screens.rows(editor.freeFrameRecycler).getChildAt(1).findViewById(R.id.unlock).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0xff1565c0, shown(editor.frameImage).getPixel(10, 10));
        // frame_1 is x 100, y 60, w 300, h 380 of 500 by 500
        assertEquals(64, window()[0]);
        assertEquals(56, window()[1]);
        assertEquals(192, window()[2]);
        assertEquals(357, window()[3]);
        // Changing the frame keeps the photo already loaded.
        assertEquals(200, shown(PhotoFrameActivity.photoView).getWidth());

        click("Close");
        assertEquals(View.INVISIBLE, editor.frameOptionPanel.getVisibility());
    }

    @Test
    public void changePhotoReplacesThePhoto() throws Exception {
        click("Photo");
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        // The picker is started for result with request code 1 and wrapped in a chooser, so the
        // real GET_CONTENT request is read from its EXTRA_INTENT.
        assertEquals(1, picker.requestCode);
        Intent target = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, target.getAction());
        assertEquals("image/*", target.getType());

        File other = Screens.png(new File(editor.getFilesDir(), "other.png"), 150, 90, 0xff0000ff);
        // Returning a file Uri from the picker swaps in the new 150 px wide photo.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
        assertEquals(150, shown(PhotoFrameActivity.photoView).getWidth());

        click("Photo");
        picker = shadowOf(editor).getNextStartedActivityForResult();
        // A result with no data Uri; after that, applying a frame shows the add_image placeholder
        // resource in place of a photo.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
        click("Frames");
        Screens.rows(editor.freeFrameRecycler).getChildAt(1).findViewById(R.id.unlock).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.add_image, shadowOf(PhotoFrameActivity.photoView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void saveWritesTheComposedPictureAndItsPreviewShowsIt() throws Exception {
        // Makes AsyncTask work run at once on the calling thread, so the saved file and the
        // preview start exist when click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click("Save");
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), preview.getComponent().getClassName());
        File saved = new File(preview.getStringExtra("imagePath"));
        assertEquals(new File(StartActivity.appFolderPath), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap picture = BitmapFactory.decodeStream(new FileInputStream(saved));
        // The saved picture has the frame image's 320 by 470 size, with the frame colour near a
        // corner and the photo colour at its centre.
        assertEquals(320, picture.getWidth());
        assertEquals(470, picture.getHeight());
        assertEquals(0xffc62828, picture.getPixel(5, 5));
        assertEquals(0xff00ff00, picture.getPixel(160, 235));

        // Opening the preview with the same intent checks that ShareActivity loads the file named
        // in imagePath as its background.
        ShareActivity shown = Robolectric.buildActivity(ShareActivity.class, preview).setup().get();
        Bitmap background = ((BitmapDrawable) shown.backgroundLayout.getBackground()).getBitmap();
        assertEquals(0xffc62828, background.getPixel(2, 2));
        assertEquals(0xff00ff00, background.getPixel(160, background.getHeight() / 2));
    }

    @Test
    public void saveThatCannotWriteSaysSoAndOpensNoPreview() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String album = StartActivity.appFolderPath;
        File notAFolder = new File(editor.getFilesDir(), "not-a-folder");
        assertTrue(notAFolder.createNewFile());
        // A path under an existing regular file, so the album folder cannot be created and saving
        // fails.
        StartActivity.appFolderPath = new File(notAFolder, "album").getPath();
        click("Save");
        // Restored right after the click, before any assertion can fail, so later tests see the
        // original album path.
        StartActivity.appFolderPath = album;
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksAndOnlyYesLeaves() {
        // Back opens a confirm dialog; No closes it and leaves the editor open, and only Yes
        // finishes the editor.
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(editor.isFinishing());
    }
}
