package adn;

import com.qq.e.comm.util.AdError;

/** An ad error as the mediation callback receives it; a null error counts as unknown (-1). */
public class AdErrorWrapper {
    public final int code;
    public final String message;

    /**
     * Accepts null: code is then -1 and message null.
     */
    public AdErrorWrapper(AdError error) {
        code = error != null ? error.getErrorCode() : -1;
        message = error != null ? error.getErrorMsg() : null;
    }
}
