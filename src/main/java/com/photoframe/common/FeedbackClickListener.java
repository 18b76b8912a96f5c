/*
 * Handles the exit dialog's feedback button: it builds a SENDTO intent with a bare mailto URI, so
 * mail apps answer it, sets the subject to the app_name string, and starts it through a chooser.
 */
package com.photoframe.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quabelio.marriegeanniversaryphotoframe.R;

/**
 * Exit dialog's Your Feedback: opens a mail draft whose subject is the app name.
 */
public class FeedbackClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public FeedbackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The URI carries no address, so the user enters the recipient in the mail app.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, "Send Feedback"));
    }
}
