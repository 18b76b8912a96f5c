package com.photoframe.common;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Exit dialog's Later: the back press asked to leave, so the dialog closes and the activity
 * finishes.
 */
public class LaterClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public LaterClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
