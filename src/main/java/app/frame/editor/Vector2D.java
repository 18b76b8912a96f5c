package app.frame.editor;

import android.graphics.PointF;

/**
 * A two-finger span, of which the gestures compare directions.
 */
public class Vector2D extends PointF {

    public void normalize() {
        float length = length();
        x /= length;
        y /= length;
    }
}
