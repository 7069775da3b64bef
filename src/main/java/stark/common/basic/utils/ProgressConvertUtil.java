package stark.common.basic.utils;

/** Maps seek-bar progress onto a value range. */
public final class ProgressConvertUtil {
    private ProgressConvertUtil() {
    }

    public static float progress2value(int progress, float min, float max, int maxProgress) {
        // For example, progress 50 of 100 over the range -2 to 2 gives 0. A maxProgress of 0
        // yields infinity or NaN, not an exception.
        return min + (max - min) * progress / maxProgress;
    }
}
