package com.stark.camera.kit.height;

/** Told when the altimeter moves on to another step. */
public interface OnAltimeterStepListener {
    /**
     * step is the step just entered, after the change.
     */
    void onStepChanged(AltimeterStep step);
}
