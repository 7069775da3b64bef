/*
 * A SeekBar that installs its own change listener in the constructor. It forwards each progress
 * change, with its fromUser flag, to one optional SeekBarChangeListener. Touch start and stop are
 * ignored.
 */
package seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A seek bar that tells its SeekBarChangeListener of each change. */
public class ProgressSeekBar extends SeekBar {
    private SeekBarChangeListener mListener;

    public ProgressSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A later setOnSeekBarChangeListener on this bar replaces this forwarder, so register
        // through setSeekBarChangeListener.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Null until set; changes before then are dropped.
                if (mListener != null) {
                    // The int progress widens to the float parameter unchanged, so 37 arrives as
                    // 37.0.
                    mListener.onExposureChanged(ProgressSeekBar.this, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        mListener = listener;
    }

    public float getMaxProgress() {
        return getMax();
    }
}
