package gesture;

/** Told of each step of a pinch, with its focus point. */
public interface ScaleGestureListener {
    /**
     * scaleFactor is the change since the previous step, as ScaleGestureDetector reports it. The
     * focus is in view coordinates.
     */
    void scaleImage(float scaleFactor, float centerX, float centerY);
}
