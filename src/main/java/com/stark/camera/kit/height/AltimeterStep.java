package com.stark.camera.kit.height;

/** The steps of an altimeter measurement. */
public enum AltimeterStep {
    /**
     * Order matters: AltimeterDefActivity steps by ordinal and wraps after TOP.
     */
    GROUND,
    BOTTOM,
    TOP
}
