package app.common.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontHelper {

    /**
     * The typeface of a font file in the app's assets, such as "FontRobotoRegular.ttf".
     */
    public static Typeface getTypeface(String assetName, Context context) {
        return Typeface.createFromAsset(context.getAssets(), assetName);
    }
}
