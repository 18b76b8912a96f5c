/*
 * Robolectric tests of the launch path and the start screen. The first test checks that
 * SplashActivity hands off to StartActivity and finishes, and that the start screen shows its
 * background with the ad container gone. The other tests build their own StartActivity through
 * start(). They check that Rate Us, Share App and the back dialog's three buttons start the right
 * intents or close the screen. Started intents are read back from the activity's shadow one at a
 * time, in the order they were started, so each read consumes one.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void launcherOpensStartScreenWithBackgroundInPlaceOfUnfilledAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, start.backgroundView.getVisibility());
        assertEquals(View.GONE, start.adContainer.getVisibility());
        // The main frame must be laid out square.
        assertEquals(start.mainFrameLayout.getWidth(), start.mainFrameLayout.getHeight());
        assertTrue(StartActivity.appFolderPath.endsWith("/Marriage Anniversary Photo Frame"));
    }

    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void rateUsOpensTheStorePageOrToastsWithoutAStore() {
        StartActivity start = start();
        Screens.button(start.getWindow().getDecorView(), "Rate Us").performClick();
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().startsWith("https://play.google.com/store/apps/details?id="));

        // From here on, Robolectric's startActivity throws ActivityNotFoundException when no
        // activity resolves the intent, so the second click takes the screen's no-store branch and
        // shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.button(start.getWindow().getDecorView(), "Rate Us").performClick();
        // The expected toast text begins with a space and must match exactly.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAppSendsTheShareText() {
        StartActivity start = start();
        Screens.button(start.getWindow().getDecorView(), "Share App").performClick();
        Intent share = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hey!Check Out Specially designed"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.example.photoeditor"));
    }

    @Test
    public void backAsksToRateSendFeedbackOrLeaveLater() {
        StartActivity start = start();
        start.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(start.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A platform AlertDialog runs a button's listener from a message posted to the main
        // looper, so the looper is idled before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + start.getPackageName()), shadowOf(start).getNextStartedActivity().getData());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The started intent carries the mail intent in its EXTRA_INTENT, the way a chooser made
        // by Intent.createChooser does.
        Intent mail = shadowOf(start).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(start.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Sending feedback leaves the start screen running; only the neutral button below finishes
        // it.
        assertFalse(start.isFinishing());

        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(start.isFinishing());
    }
}
