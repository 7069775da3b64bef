/*
 * Builds a JSON object fluently: put returns this for chaining and turns a JSONException, as for a
 * NaN number, into an unchecked IllegalArgumentException.
 */
package report;

import org.json.JSONException;
import org.json.JSONObject;

/** The fields of one crash report. */
public class CrashBody {
    public final JSONObject json = new JSONObject();

    public CrashBody put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
