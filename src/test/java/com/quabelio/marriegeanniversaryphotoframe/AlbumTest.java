/*
 * Robolectric tests for the album screen. Each test registers a media content provider, runs
 * AsyncTasks inline and starts StartActivity. It then saves PNGs into the app folder, opens the
 * album through the start screen's My Album button, and checks the list order, the no-data view,
 * and the thumbnail, share, delete and back actions.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.gallery.model.GalleryState;

import host.MediaProviderStandIn;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private StartActivity start;

    @Before
    public void startApp() {
        // The provider is registered under the "media" authority before any activity starts, so
        // the album's media queries reach it.
        Robolectric.setupContentProvider(MediaProviderStandIn.class, "media");
        // AsyncTasks run on the calling thread, so background loading finishes before the
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Every photo is 20 px high with a chosen width, so a thumbnail's bitmap width shows which
     * file it came from.
     */
    private File save(String name, int width) throws Exception {
        return Screens.png(new File(StartActivity.appFolderPath, name), width, 20, 0xff336699);
    }

    private MyPhotoActivity openAlbum() {
        // Clicking the real button makes the test use the same intent the start screen builds.
        Screens.button(start.getWindow().getDecorView(), "My Album").performClick();
        Intent album = shadowOf(start).getNextStartedActivity();
        MyPhotoActivity activity = Robolectric.buildActivity(MyPhotoActivity.class, album).setup().get();
        // Runs posted main-thread work so the list is bound before its rows are read.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View row(MyPhotoActivity album, int position) {
        return Screens.rows(album.recyclerView).getChildAt(position);
    }

    @Test
    public void albumListsSavedPhotosByTitleDescendingWithTheirThumbnails() throws Exception {
        save("anniversary-a.png", 30);
        save("anniversary-c.png", 50);
        save("anniversary-b.png", 40);
        // This file lies outside the app folder and must not appear, which is why three rows are
        // expected, not four.
        Screens.png(new File(StartActivity.storageRoot, "elsewhere.png"));
        MyPhotoActivity album = openAlbum();

        ViewGroup rows = Screens.rows(album.recyclerView);
        assertEquals(3, rows.getChildCount());
        // The expected order is by title descending: c (50 px), b (40 px), a (30 px).
        int[] widths = {50, 40, 30};
        for (int i = 0; i < 3; i++) {
            ImageView thumbnail = rows.getChildAt(i).findViewById(R.id.list_item_video_thumb);
            assertEquals(widths[i], ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
        }
        assertEquals(View.GONE, album.noDataLayout.getVisibility());
    }

    @Test
    public void emptyAlbumShowsTheNoDataView() {
        MyPhotoActivity album = openAlbum();
        assertEquals(View.VISIBLE, album.noDataLayout.getVisibility());
        assertEquals(View.GONE, album.recyclerView.getVisibility());
    }

    @Test
    public void thumbnailOpensThePagerAtThatPhoto() throws Exception {
        save("a.png", 30);
        save("b.png", 40);
        MyPhotoActivity album = openAlbum();
        row(album, 1).findViewById(R.id.list_item_video_thumb).performClick();
        // With titles descending the rows are b then a, so row 1 is a.png, and the pager is
        // expected to start at once.
        assertEquals(1, GalleryState.currentPosition);
        assertEquals(MyPhotoShareActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsThatPhotoThroughTheChooser() throws Exception {
        save("a.png", 30);
        File b = save("b.png", 40);
        MyPhotoActivity album = openAlbum();
        // Row 0 is b.png, so the shared URI must end with b's path.
        row(album, 0).findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.quabelio.marriegeanniversaryphotoframe.provider", stream.getAuthority());
        // The suffix check depends on the provider's path mapping keeping the full file path at
        // the end of the URI path.
        assertTrue(stream.getPath().endsWith(b.getAbsolutePath()));
    }

    @Test
    public void deleteRemovesFileAndRowAndTheLastDeleteShowsNoData() throws Exception {
        File a = save("a.png", 30);
        File b = save("b.png", 40);
        MyPhotoActivity album = openAlbum();

        // Deleting row 0 removes only b.png, leaves one row, and keeps the no-data view hidden.
        row(album, 0).findViewById(R.id.btndelete).performClick();
        assertFalse(b.exists());
        assertTrue(a.exists());
        assertEquals(1, Screens.rows(album.recyclerView).getChildCount());
        assertEquals(View.GONE, album.noDataLayout.getVisibility());

        // The list is rebound after the first delete, so a.png is now row 0, and removing it
        // empties the album.
        row(album, 0).findViewById(R.id.btndelete).performClick();
        assertFalse(a.exists());
        assertEquals(0, Screens.rows(album.recyclerView).getChildCount());
        assertEquals(View.VISIBLE, album.noDataLayout.getVisibility());
    }

    @Test
    public void backReturnsToTheStartScreen() {
        MyPhotoActivity album = openAlbum();
        album.onBackPressed();
        Intent back = shadowOf(album).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), back.getComponent().getClassName());
        // The intent back to the start screen must carry CLEAR_TOP, and the album itself must
        // finish.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(album.isFinishing());
    }
}
