/*
 * Checks the editor's downloadable frame and sticker lists, which load from a JSON file named by
 * the realtime.database.file system property. With the property set, both lists show two rows
 * whose lock view stays visible until that item is unlocked. Unlocking stores the item in
 * dbHelper, applies or adds it, and later clicks go through the row's unlock view. Without the
 * property, or with no active network, the lists show their no-internet state and retry buttons.
 * The property is cleared after each test, so every test starts without data.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineItemsTest {
    /**
     * Fixture read through the system property; the tests expect two frames and two stickers from
     * it.
     */
    private static final String DATA = "stubs/data/realtime-database.json";

    @After
    public void forgetData() {
        // Cleared so a test that expects no data does not inherit the file from an earlier test.
        System.clearProperty("realtime.database.file");
    }

    private static PhotoFrameActivity editor() throws Exception {
        // Opens the editor on the default 60 by 40 picture written by Screens.png.
        return Screens.editor(Screens.png(new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png")));
    }

    /**
     * Child at a position among the rows a RecyclerView shows, taken in adapter order.
     */
    private static View row(View list, int position) {
        return Screens.rows((androidx.recyclerview.widget.RecyclerView) list).getChildAt(position);
    }

    /**
     * A row counts as locked while its lock view is visible.
     */
    private static boolean locked(View row) {
        return row.findViewById(R.id.lock).getVisibility() == View.VISIBLE;
    }

    @Test
    public void lockedFrameUnlocksThroughTheRewardedAdAndAppliesItsFrame() throws Exception {
        System.setProperty("realtime.database.file", DATA);
        PhotoFrameActivity editor = editor();
        assertEquals(2, Screens.rows(editor.frameRecycler).getChildCount());
        assertTrue(locked(row(editor.frameRecycler, 0)));
        assertTrue(locked(row(editor.frameRecycler, 1)));

        // Clicking the lock runs the unlock path for online frame 1; idling the looper lets it
        // finish before the checks.
        row(editor.frameRecycler, 1).findViewById(R.id.lock).performClick();
        ShadowLooper.idleMainLooper();
        // Unlocking marks the landscape kind, selects frame 1, closes the progress dialog and
        // records the frame id under landscape in dbHelper.
        assertTrue(editor.isLandscape);
        assertEquals(1, editor.selectedFrameId);
        assertFalse(editor.progressDialog.isShowing());
        assertTrue(editor.dbHelper.hasEntry("landscape", "frameid", 1));
        // online frame 2: mask 60, 60 of 400 by 400, on the 320 by 470 frame image
        assertEquals(0xffef6c00, ((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap().getPixel(5, 5));
        FrameLayout.LayoutParams window = (FrameLayout.LayoutParams) editor.imageContainer.getLayoutParams();
        // Mask scaled to the frame image: 60 * 320 / 400 = 48 and 60 * 470 / 400 = 70.5, truncated
        // to 70.
        assertEquals(48, window.leftMargin);
        assertEquals(70, window.topMargin);
        assertFalse(locked(row(editor.frameRecycler, 1)));
        // Unlocking one row leaves the other row locked.
        assertTrue(locked(row(editor.frameRecycler, 0)));

        Screens.rows(editor.freeFrameRecycler).getChildAt(0).findViewById(R.id.unlock).performClick();
        ShadowLooper.idleMainLooper();
        // The first bundled frame puts the left margin back to 32 (50 * 320 / 500); clicking
        // unlocked online row 1 again gives 48 once more, with no lock step.
        assertEquals(32, ((FrameLayout.LayoutParams) editor.imageContainer.getLayoutParams()).leftMargin);
        row(editor.frameRecycler, 1).findViewById(R.id.unlock).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(48, ((FrameLayout.LayoutParams) editor.imageContainer.getLayoutParams()).leftMargin);

        // Row 0 unlocks on its own and selects frame id 0.
        row(editor.frameRecycler, 0).findViewById(R.id.lock).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, editor.selectedFrameId);
        assertFalse(locked(row(editor.frameRecycler, 0)));
        assertEquals(94, ((FrameLayout.LayoutParams) editor.imageContainer.getLayoutParams()).topMargin);
    }

    @Test
    public void lockedStickerUnlocksThroughTheRewardedAdAndAddsItsSticker() throws Exception {
        System.setProperty("realtime.database.file", DATA);
        PhotoFrameActivity editor = editor();
        assertEquals(2, Screens.rows(editor.stickerRecycler).getChildCount());

        // No looper idle follows, so the sticker path is expected to take effect during the click
        // itself.
        row(editor.stickerRecycler, 0).findViewById(R.id.lock).performClick();
        // A sticker unlock sets isLandscape false and records only sticker id 0 in dbHelper.
        assertFalse(editor.isLandscape);
        assertEquals(0, editor.selectedStickerId);
        assertTrue(editor.dbHelper.hasEntry("sticker", "stickerid", 0));
        assertFalse(editor.dbHelper.hasEntry("sticker", "stickerid", 1));
        assertEquals(1, PhotoFrameActivity.stickerViews.size());
        // The added sticker's bitmap is 100 px wide.
        assertEquals(100, PhotoFrameActivity.stickerViews.get(0).bitmap.getWidth());
        assertFalse(locked(row(editor.stickerRecycler, 0)));
        assertTrue(locked(row(editor.stickerRecycler, 1)));

        // Clicking the unlocked row adds a second sticker rather than replacing the first; the new
        // view gets id 2 and the layer holds two children.
        row(editor.stickerRecycler, 0).findViewById(R.id.unlock).performClick();
        assertEquals(2, PhotoFrameActivity.stickerViews.size());
        assertEquals(2, PhotoFrameActivity.stickerViews.get(1).getId());
        assertEquals(2, PhotoFrameActivity.stickerLayer.getChildCount());
    }

    @Test
    public void noDataShowsNoInternetAndRetryLoadsOnceThereIsData() throws Exception {
        PhotoFrameActivity editor = editor();
        // Without a data file both lists show no-internet views, and the frame list's container is
        // gone.
        assertEquals(View.VISIBLE, editor.frameNoInternet.getVisibility());
        assertEquals(View.GONE, editor.frameContainer.getVisibility());
        assertEquals(View.VISIBLE, editor.stickerNoInternet.getVisibility());

        // Setting the property before retrying is enough for both retries to load their two rows.
        System.setProperty("realtime.database.file", DATA);
        editor.frameRetry.performClick();
        editor.stickerRetry.performClick();
        assertEquals(View.GONE, editor.frameNoInternet.getVisibility());
        assertEquals(View.VISIBLE, editor.frameContainer.getVisibility());
        assertEquals(2, Screens.rows(editor.frameRecycler).getChildCount());
        assertEquals(2, Screens.rows(editor.stickerRecycler).getChildCount());
    }

    @Test
    public void offlineShowsNoInternetAndRetryStaysOffline() throws Exception {
        System.setProperty("realtime.database.file", DATA);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the editor treat the device as offline even though a data
        // file is set.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PhotoFrameActivity editor = editor();
        assertEquals(View.VISIBLE, editor.frameNoInternet.getVisibility());
        assertEquals(View.VISIBLE, editor.stickerNoInternet.getVisibility());

        editor.frameRetry.performClick();
        // Retry while offline shows a toast and keeps the frame list hidden.
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.frameContainer.getVisibility());
    }
}
