/*
 * EditText with a single constructor, the one layout inflation calls, which sets its typeface to
 * FontRobotoRegular.ttf as returned by FontHelper for the given context.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import app.common.util.FontHelper;

public class CustomEditText extends EditText {

    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setTypeface(FontHelper.getTypeface("FontRobotoRegular.ttf", context));
    }
}
