/*
 * Checks the photo's two-finger pinch and turn and its one-finger drag by sending synthetic touch
 * events to the editor's root view and reading the photo view's scale, rotation and translation.
 * The same gesture is played once with a single move event per stage and once with six, and both
 * runs must reach the same result.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Fingers are placed around (160, 235), the centre of the 320 by 470 frame image.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoGestureTest {

    /** Two fingers around the photo's centre, half a span apart, turned by the angle. */
    private static float[][] fingers(float halfSpan, double degrees) {
        // For 0 degrees and half span 50 the points are (110, 235) and (210, 235), 100 px apart.
        double angle = Math.toRadians(degrees);
        float dx = (float) (halfSpan * Math.cos(angle));
        float dy = (float) (halfSpan * Math.sin(angle));
        return new float[][]{{160 - dx, 235 - dy}, {160 + dx, 235 + dy}};
    }

    /**
     * Pinches from 100 px apart to 150 px, turns by 30 degrees, then drags with one finger by
     * (30, 10), each move in the given number of events; returns scale, rotation, translation.
     */
    private static float[] gesture(int steps) throws Exception {
        // Each call writes the photo and opens a new editor, so the second run starts from an
        // untransformed photo view.
        File photo = Screens.png(new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png"), 200, 100, 0xff00ff00);
        Screens.editor(photo);
        View screen = PhotoFrameActivity.photoView.getRootView();
        float[][] start = fingers(50, 0);
        screen.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_DOWN, start[0]));
        // Pointer index 1 goes in the action's index bits (shift 8) to mark the second finger as
        // the one going down.
        screen.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), start));
        for (int step = 1; step <= steps; step++) {
            // Span grows from 100 to 150 in equal steps, a ratio of 1.5, with the angle held at 0.
            screen.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_MOVE, fingers(50 + 25f * step / steps, 0)));
        }
        for (int step = 1; step <= steps; step++) {
            // Span held at 150 while the line between fingers turns from 0 to 30 degrees.
            screen.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_MOVE, fingers(75, 30.0 * step / steps)));
        }
        float[][] end = fingers(75, 30);
        screen.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_POINTER_UP | (1 << 8), end));
        screen.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_UP, end[0]));
        // A fresh single-finger press after both fingers lift, so only the drag of (30, 10) moves
        // the photo.
        screen.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_DOWN, new float[]{100, 200}));
        for (int step = 1; step <= steps; step++) {
            screen.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_MOVE, new float[]{100 + 30f * step / steps, 200 + 10f * step / steps}));
        }
        screen.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_UP, new float[]{130, 210}));
        View view = PhotoFrameActivity.photoView;
        return new float[]{view.getScaleX(), view.getRotation(), view.getTranslationX(), view.getTranslationY()};
    }

    @Test
    public void pinchScalesByTheSpanRatioTurnsByTheAngleAndOneFingerDrags() throws Exception {
        // Expected scale 150 / 100, rotation 30 degrees, translation (30, 10).
        float[] expected = {1.5f, 30f, 30f, 10f};
        float[] inOneEvent = gesture(1);
        float[] inSeveral = gesture(6);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], inOneEvent[i], 0.01f);
            assertEquals(expected[i], inSeveral[i], 0.01f);
        }
    }
}
