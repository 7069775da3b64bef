/*
 * Makes an ImageView pinch-zoomable. It switches the view to matrix scaling and feeds its touches
 * to a ScaleGestureDetector. Each scale step, with its focus point, goes to an AdEventRouter
 * wrapping this helper. The zoom lives in scaleMatrix; getScale reads its x scale and applyMatrix
 * pushes the matrix to the view.
 */
package photo;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import ad.listener.AdEventRouter;
import gesture.ScaleGestureListener;

/** Pinch-zooms an ImageView through its image matrix. */
public class PhotoZoomHelper {
    public final Matrix scaleMatrix = new Matrix();
    public float maxScale = 4f;
    private final ImageView mImage;
    private final float[] mValues = new float[9];

    public PhotoZoomHelper(ImageView image) {
        mImage = image;
        // Without MATRIX scale type, the view ignores the image matrix set by applyMatrix.
        image.setScaleType(ImageView.ScaleType.MATRIX);
        ScaleGestureListener listener = new AdEventRouter(this, 0);
        ScaleGestureDetector detector = new ScaleGestureDetector(image.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                listener.scaleImage(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                // Returning true marks the step consumed, so each factor is relative to the
                // previous step.
                return true;
            }
        });
        image.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    public float getScale() {
        // Uses a reused 9-value buffer; with no rotation, MSCALE_X is the zoom, for example 2
        // after a 2x pinch.
        scaleMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    public void applyMatrix() {
        mImage.setImageMatrix(scaleMatrix);
    }
}
