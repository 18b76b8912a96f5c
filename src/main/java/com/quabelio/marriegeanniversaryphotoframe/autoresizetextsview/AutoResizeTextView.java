/*
 * An editable text view that picks its own text size. Whenever its box or text changes,
 * adjustTextSize binary-searches from 8 px up to the requested maximum for the largest size at
 * which every word fits the width and the wrapped text fits the height, and can cache the result
 * per text, box and typeface. onDraw chooses the letter fill (a bitmap shader, otherwise a
 * vertical three-colour gradient when any gradient colour is non-zero, otherwise plain) and then
 * draws the text once more for each inner shadow.
 */
package com.quabelio.marriegeanniversaryphotoframe.autoresizetextsview;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import app.frame.editor.text.Shadow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An editable text that takes the largest text size, up to the one set, at which its text fits
 * its box. It can fill the letters with a bitmap shader or a top-centre-bottom gradient (when a
 * gradient colour is set), and draw inner shadows.
 */
public class AutoResizeTextView extends EditText {
    /**
     * The lower bound in pixels; text that fits at no size still gets this size.
     */
    private static final float MIN_TEXT_SIZE = 8f;
    public int topColor;
    public int centerColor;
    public int bottomColor;
    public List<Shadow> innerShadows = new ArrayList<>();
    /**
     * The ceiling of the search, in pixels: it starts at the size from XML and setTextSize
     * replaces it.
     */
    private float maxTextSize;
    private boolean sizeCacheEnabled;
    /**
     * Cleared on every setEnableSizeCache call and whenever the maximum changes, since the key
     * does not include the maximum.
     */
    private Map<String, Float> sizeCache = new HashMap<>();
    private BitmapShader shader;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    /**
     * Clearing on every call, whether enabling or disabling, means no size found under an earlier
     * state is reused.
     */
    public void setEnableSizeCache(boolean enable) {
        sizeCacheEnabled = enable;
        sizeCache.clear();
    }

    public void setShader(BitmapShader shader) {
        this.shader = shader;
        invalidate();
    }

    @Override
    public void setTextSize(float size) {
        // The argument is read as sp and converted to px; the search then applies the fitted size,
        // so the requested size is only an upper limit.
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        sizeCache.clear();
        adjustTextSize();
    }

    /**
     * Fits the text to the box: the largest size from 8 px to the one set at which the wrapped
     * text is no taller than the box and no word is wider.
     */
    public void adjustTextSize() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // The TextView constructor sets the text before this class's fields exist.
        if (sizeCache == null || width <= 0 || height <= 0) {
            return;
        }
        String text = getText().toString();
        // For example, "Hi" in a 200x80 inner box gives "Hi", a newline, "200x80@" and the
        // typeface's identity hash.
        String key = text + '\n' + width + 'x' + height + '@' + System.identityHashCode(getTypeface());
        Float size = sizeCacheEnabled ? sizeCache.get(key) : null;
        if (size == null) {
            float low = MIN_TEXT_SIZE;
            // If the maximum is below 8 px, high equals low, the loop is skipped, and the result
            // is 8.
            float high = Math.max(MIN_TEXT_SIZE, maxTextSize);
            // From 8 to 40 the gap halves through 16, 8, 4, 2, 1 and 0.5, so six midpoints are
            // tried before the loop stops within half a pixel.
            while (high - low > 0.5f) {
                float middle = (low + high) / 2;
                if (fits(text, middle, width, height)) {
                    low = middle;
                } else {
                    high = middle;
                }
            }
            // low is either a size that fitted or the 8 px floor, so high is checked last and used
            // if it fits too.
            size = fits(text, high, width, height) ? high : low;
            if (sizeCacheEnabled) {
                sizeCache.put(key, size);
            }
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private boolean fits(String text, float size, int width, int height) {
        // The view's paint is copied so that trial sizes never change the live paint.
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        // A single word wider than the box would be broken mid-word by the layout, so it rejects
        // the size outright; empty text splits to one empty word of width 0.
        for (String word : text.split("\\s+")) {
            if (paint.measureText(word) > width) {
                return false;
            }
        }
        // The layout uses the view's own spacing and padding settings, so the measured height
        // matches what is drawn.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding()).build();
        return layout.getHeight() <= height;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height stay zero until the first layout, so the first real fit happens here.
        adjustTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Each edit re-fits the text; with the cache on, a text already seen in the same box
        // reuses its size.
        adjustTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A bitmap shader overrides the gradient colours.
        if (shader != null) {
            getPaint().setShader(shader);
        } else if (topColor != 0 || centerColor != 0 || bottomColor != 0) {
            // A new gradient spans the view's full height on every draw; a colour left at 0 is a
            // transparent stop.
            getPaint().setShader(new LinearGradient(0, 0, 0, getHeight(), new int[]{topColor, centerColor, bottomColor}, null, Shader.TileMode.CLAMP));
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
        // Each shadow redraws the whole text over the first pass with that shadow layer set.
        for (Shadow shadow : innerShadows) {
            getPaint().setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            super.onDraw(canvas);
        }
        // Clearing it keeps any shadow out of the next draw and out of size measurement.
        getPaint().clearShadowLayer();
    }
}
