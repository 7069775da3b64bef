package callback;

import android.app.Activity;

/** The screen that a captured shot belongs to. */
public class ShotCaptureHolder {
    /**
     * Fixed at construction, so a shot always belongs to this one screen.
     */
    public final Activity activity;

    public ShotCaptureHolder(Activity activity) {
        this.activity = activity;
    }
}
