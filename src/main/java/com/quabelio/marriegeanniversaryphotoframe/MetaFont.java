/*
 * Text view that, when inflated with XML attributes, sets its typeface to FontRobotoRegular.ttf
 * loaded from the app's assets.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MetaFont extends AppCompatTextView {
    public static final int[] TEXT_ATTRS = new int[]{android.R.attr.textSize, android.R.attr.text, android.R.attr.textColor};
    public MetaFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // The typed array is recycled right after use, and createFromAsset builds a new
            // Typeface for every view constructed, since nothing is cached here.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, TEXT_ATTRS);
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "FontRobotoRegular.ttf"));
            typedArray.recycle();
        }
    }
}
