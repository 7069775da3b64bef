package seekbar;

/** Told of each change of a {@link ProgressSeekBar}. */
public interface SeekBarChangeListener {
    /**
     * newValue is the raw progress from 0 to max, not a mapped value.
     */
    void onExposureChanged(ProgressSeekBar controls, float newValue, boolean fromUser);
}
