package app.frame.editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * The state of a two-finger gesture on the photo, which the photo's touch listener drives: the
 * two tracked pointer ids, the event the gesture is measured from (prevEvent), and what
 * updateState derives from it and the current event: the finger spans, their focus, pressures,
 * and the lengths and scale factor, computed on demand (-1 until then).
 */
public class MultiTouchDetector {
    public final SimpleListener listener;
    public boolean inProgress;
    public boolean invalidGesture;
    public int activeId0 = -1;
    public int activeId1 = -1;
    public boolean active0MostRecent;
    public MotionEvent prevEvent;
    public final Vector2D currentSpan = new Vector2D();
    public float focusX;
    public float focusY;
    public float prevDiffX;
    public float prevDiffY;
    public float currDiffX;
    public float currDiffY;
    public float currLength = -1f;
    public float prevLength = -1f;
    public float scaleFactor = -1f;
    public float currPressure;
    public float prevPressure;

    public MultiTouchDetector(SimpleListener listener) {
        this.listener = listener;
    }

    public void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        activeId0 = -1;
        activeId1 = -1;
        inProgress = false;
        invalidGesture = false;
    }

    /**
     * Measures the tracked pointers in the current event against prevEvent. A tracked pointer
     * missing from either event makes the gesture invalid until the next touch sequence.
     */
    public void updateState(View view, MotionEvent curr) {
        currLength = -1f;
        prevLength = -1f;
        scaleFactor = -1f;
        MotionEvent prev = prevEvent;
        int prevIndex0 = prev.findPointerIndex(activeId0);
        int prevIndex1 = prev.findPointerIndex(activeId1);
        int currIndex0 = curr.findPointerIndex(activeId0);
        int currIndex1 = curr.findPointerIndex(activeId1);
        if (prevIndex0 < 0 || prevIndex1 < 0 || currIndex0 < 0 || currIndex1 < 0) {
            invalidGesture = true;
            return;
        }
        prevDiffX = prev.getX(prevIndex1) - prev.getX(prevIndex0);
        prevDiffY = prev.getY(prevIndex1) - prev.getY(prevIndex0);
        currDiffX = curr.getX(currIndex1) - curr.getX(currIndex0);
        currDiffY = curr.getY(currIndex1) - curr.getY(currIndex0);
        currentSpan.set(currDiffX, currDiffY);
        focusX = curr.getX(currIndex0) + currDiffX * 0.5f;
        focusY = curr.getY(currIndex0) + currDiffY * 0.5f;
        currPressure = curr.getPressure(currIndex0) + curr.getPressure(currIndex1);
        prevPressure = prev.getPressure(prevIndex0) + prev.getPressure(prevIndex1);
    }

    /**
     * The index of a pointer that is neither the other tracked pointer nor the excluded index,
     * or -1 when there is none.
     */
    public int findNewActiveIndex(MotionEvent event, int otherActiveId, int excludedIndex) {
        int otherIndex = event.findPointerIndex(otherActiveId);
        for (int index = 0; index < event.getPointerCount(); index++) {
            if (index != excludedIndex && index != otherIndex) {
                return index;
            }
        }
        return -1;
    }

    public static class SimpleListener {
        public boolean onScaleBegin(View view, MultiTouchDetector detector) {
            return true;
        }
    }
}
