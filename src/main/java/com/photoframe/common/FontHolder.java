package com.photoframe.common;

import android.graphics.Typeface;

/**
 * The start screen's font, kept for the native ad's call-to-action button.
 */
public class FontHolder {
    public static Typeface typeface;
}
