package com.quabelio.marriegeanniversaryphotoframe;

import android.app.Activity;

/**
 * Back on the share screens leaves the screen.
 */
public class BackPressHandler {

    public static void handle(Activity activity) {
        activity.finish();
    }
}
