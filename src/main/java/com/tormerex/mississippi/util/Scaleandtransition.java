/*
 * Moves the animated view in a straight line. The constructor stores a start point and a
 * destination and sets the duration. On each frame, applyTransformation replaces the matrix with
 * the start-to-destination difference scaled by progress. At progress 0 the view is left as laid
 * out, and at 1 it is shifted by the full difference.
 */
package com.tormerex.mississippi.util;

import android.graphics.Camera;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Only the translation towards the destination is applied; duration is in
 * milliseconds, and mCamera is never used in the transformation.
 */
public class Scaleandtransition extends Animation {
    private final float mCenterX;
    private final float mCenterY;
    private final int Destination_location_y;
    private final int Destination_location_x;
    private final int duration;

    private Camera mCamera;

    public Scaleandtransition(int duration, float centerX, float centerY,int Destination_location_x,int Destination_location_y) {
        this.duration = duration;
        mCenterX = centerX;
        mCenterY = centerY;
        this.Destination_location_x = Destination_location_x;
        this.Destination_location_y = Destination_location_y;
        setDuration(duration);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
    }

    /**
     * Start (100, 50), destination (300, 250) and interpolatedTime 0.5 give a translation of (100,
     * 100). Because the offset is relative, both points must use the same coordinate frame.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float startX = mCenterX;
        final float startY = mCenterY;
        final float toX = Destination_location_x;
        final float toY = Destination_location_y;
        // Offset relative to the start position, growing with the animation progress
        final float currentX = (toX - startX) * interpolatedTime;
        final float currentY = (toY - startY) * interpolatedTime;

        // setTranslate overwrites the matrix rather than adding to it, so each frame's offset
        // stands alone.
        t.getMatrix().setTranslate(currentX, currentY);

    }
}
