/*
 * Handles the exit dialog's rate button: it opens a VIEW intent on the store page URL built from
 * this app's package name, and shows a long toast instead if nothing can open it.
 */
package com.photoframe.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Exit dialog's Rate App: opens the app's store page.
 */
public class RateAppClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public RateAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getPackageName keeps the link pointing at whatever package this build is installed as.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        try {
            // startActivity throws ActivityNotFoundException when no app handles the URI; the
            // catch keeps the dialog click from crashing the app.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
