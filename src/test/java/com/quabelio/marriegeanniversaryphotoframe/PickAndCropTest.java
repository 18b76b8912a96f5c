/*
 * Checks the start screen's photo flow: pick an image from the gallery, crop it with uCrop, then
 * open the editor with the cropped file's Uri. Each test starts with the picker already launched
 * from the Photo Frame button. Error paths cover an empty pick, a cancelled pick and a crop result
 * that carries no output Uri.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickAndCropTest {
    private StartActivity start;
    private ShadowActivity.IntentForResult pick;

    @Before
    public void openPicker() {
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.button(start.getWindow().getDecorView(), "Photo Frame").performClick();
        // Both starts are captured: the result-bearing one is kept for replying to the picker.
        pick = shadowOf(start).getNextStartedActivityForResult();
        // A start for result is also queued as a plain started activity; removing it here lets the
        // later assertNull checks see only starts that come afterwards.
        shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void pickedImageIsCroppedAndOpensTheEditor() throws Exception {
        // The picker asks with ACTION_PICK on the external images collection, under request code
        // 34962.
        assertEquals(34962, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        File photo = Screens.png(new File(start.getFilesDir(), "gallery/photo.png"));

        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A picked Uri leads to a uCrop launch under request code 69.
        ShadowActivity.IntentForResult crop = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Running the real UCropActivity on the crop intent yields the result intent the start
        // screen would get back.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent cropped = shadowOf(cropper).getResultIntent();
        Uri output = cropped.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        // The crop writes to SampleCropImage in the cache folder, with the same byte length as the
        // picked file.
        assertEquals(new File(start.getCacheDir(), "SampleCropImage"), new File(output.getPath()));
        assertEquals(Files.size(photo.toPath()), new File(output.getPath()).length());

        // Handing the crop result back opens the editor with the output Uri as the imageUri string
        // extra.
        shadowOf(start).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        Intent editor = shadowOf(start).getNextStartedActivity();
        assertEquals(PhotoFrameActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(output.toString(), editor.getStringExtra("imageUri"));
    }

    @Test
    public void emptyPickShowsNotFound() {
        // A successful result without a data Uri shows Not Found and starts nothing.
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void cancelledPickStartsNothing() {
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void cropResultWithoutOutputShowsError() {
        Intent crop = new Intent(start, UCropActivity.class);
        // Started by hand under request code 69 so the reply goes to the crop branch without a
        // real crop run.
        start.startActivityForResult(crop, 69);
        shadowOf(start).getNextStartedActivity();
        // An empty intent carries no output Uri, so the screen shows an error toast and opens no
        // editor.
        shadowOf(start).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals("Cannot retrieve cropped image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
