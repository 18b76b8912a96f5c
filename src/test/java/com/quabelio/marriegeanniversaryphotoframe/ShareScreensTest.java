/*
 * Checks the screens that show saved photos: the swipe pager, the single-picture preview, and the
 * photo list's toolbar. Before each test a content provider is registered under the media
 * authority, AsyncTask work runs inline, StartActivity is set up, and three pictures c.png, b.png
 * and a.png, 50, 40 and 30 px wide, are written to the album folder. Positions 0, 1 and 2 show
 * them in that order, which the width checks rely on. GalleryState.currentPosition is shared
 * between the tests and the pager: a test sets it before opening the pager and reads it after
 * swipes.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareScreensTest {
    private File[] photos;

    @Before
    public void saveThreePhotos() throws Exception {
        // The media authority gets a content provider before any screen looks up album photos
        // through it.
        Robolectric.setupContentProvider(MediaProviderStandIn.class, "media");
        // AsyncTask work runs at once on the calling thread, so loaded pictures are present when
        // setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildActivity(StartActivity.class).setup();
        photos = new File[]{Screens.png(new File(StartActivity.appFolderPath, "c.png"), 50, 20, 0xffaa0000),
                Screens.png(new File(StartActivity.appFolderPath, "b.png"), 40, 20, 0xff00aa00),
                Screens.png(new File(StartActivity.appFolderPath, "a.png"), 30, 20, 0xff0000aa)};
    }

    private MyPhotoShareActivity pager(int position) {
        // Static state the pager reads at creation to choose its first page.
        GalleryState.currentPosition = position;
        MyPhotoShareActivity activity = Robolectric.buildActivity(MyPhotoShareActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private ShareActivity preview(File picture) {
        Intent intent = new Intent().putExtra("imagePath", picture.getAbsolutePath());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    private static int shownWidth(MyPhotoShareActivity activity) {
        // The shown page is read as the pager's first child, and its width identifies which album
        // photo is on screen.
        ImageView page = (ImageView) activity.pager.getChildAt(0);
        return ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth();
    }

    /**
     * One finger press, move and lift within 100 ms along y = 100; from 250 to 50 moves to the
     * next page, from 50 to 250 to the previous one.
     */
    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private static Intent shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        return share;
    }

    private static String sharedPath(Intent share) {
        // Only the path is compared, by suffix, since the Uri scheme may add a prefix before the
        // file path.
        return ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath();
    }

    @Test
    public void pagerOpensAtTheAlbumPhotoAndASwipeMovesAndRecordsThePage() {
        MyPhotoShareActivity activity = pager(1);
        // Position 1 shows b.png, 40 px wide.
        assertEquals(40, shownWidth(activity));

        swipe(activity.pager, 250, 50);
        // A forward swipe advances the page and writes the new position back to GalleryState.
        assertEquals(2, GalleryState.currentPosition);
        assertEquals(30, shownWidth(activity));
        swipe(activity.pager, 50, 250);
        swipe(activity.pager, 50, 250);
        // Two backward swipes from position 2 reach position 0, c.png at 50 px.
        assertEquals(0, GalleryState.currentPosition);
        assertEquals(50, shownWidth(activity));
    }

    @Test
    public void pagerShareButtonsShareTheCurrentPhoto() {
        MyPhotoShareActivity activity = pager(2);
        // With no Facebook package installed the button shows a toast and starts nothing.
        activity.findViewById(R.id.btn_fb).performClick();
        assertEquals("Application not found!!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp makes its button share straight to that package.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        activity.findViewById(R.id.btn_whatsapp).performClick();
        Intent share = shared(activity);
        assertEquals("com.whatsapp", share.getPackage());
        // Position 2 is a.png, the third picture written.
        assertTrue(sharedPath(share).endsWith(photos[2].getAbsolutePath()));

        activity.findViewById(R.id.btn_share).performClick();
        share = shared(activity);
        // The generic share button leaves the package unset, so any app can take it.
        assertNull(share.getPackage());
        assertTrue(sharedPath(share).endsWith(photos[2].getAbsolutePath()));
    }

    @Test
    public void previewShowsTheSavedPictureCappedToTheScreenAndSharesIt() throws Exception {
        File picture = Screens.png(new File(StartActivity.appFolderPath, "wide.png"), 600, 100, 0xff123456);
        ShareActivity activity = preview(picture);
        BitmapDrawable shown = (BitmapDrawable) activity.backgroundLayout.getBackground();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // A 600 px wide picture is shown at the screen's width while its height stays 100.
        assertEquals(screenWidth, shown.getBitmap().getWidth());
        assertEquals(100, shown.getBitmap().getHeight());

        activity.findViewById(R.id.btn_twitter).performClick();
        assertEquals("Application not found!!!", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_share).performClick();
        assertTrue(sharedPath(shared(activity)).endsWith(picture.getAbsolutePath()));
    }

    @Test
    public void toolbarMenusShareTheAppTextAndOpenTheStorePage() {
        // The same share and rate menu entries are checked on the photo list, the pager and the
        // preview.
        Activity[] screens = {Robolectric.buildActivity(MyPhotoActivity.class).setup().get(), pager(0), preview(photos[0])};
        for (Activity screen : screens) {
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
            Intent text = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, text.getAction());
            // The share text ends with the app's store listing path.
            assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.quabelio.marriegeanniversaryphotoframe"));
            toolbar.getMenu().performIdentifierAction(R.id.action_rate, 0);
            // Rate opens the Play Store listing for this app id.
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.quabelio.marriegeanniversaryphotoframe"), shadowOf(screen).getNextStartedActivity().getData());
        }
    }

    @Test
    public void backAndTheToolbarArrowLeaveBothShareScreens() {
        Activity[] screens = {pager(0), preview(photos[0])};
        for (Activity screen : screens) {
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
        // New screens are needed because the first loop already finished the earlier ones.
        screens = new Activity[]{pager(0), preview(photos[0])};
        for (Activity screen : screens) {
            ViewGroup toolbar = screen.findViewById(R.id.toolbar);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                // The toolbar's ImageButton child is clicked as the navigation arrow.
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            assertTrue(screen.isFinishing());
        }
    }
}
