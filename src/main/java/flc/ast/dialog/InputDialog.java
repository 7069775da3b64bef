/*
 * Shows an alert with a text field and Cancel/OK buttons. On OK the text is trimmed and passed to
 * callback.onAlbumCreated; a blank entry closes the dialog with no call.
 */
package flc.ast.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import callback.TextCallback;

/** Asks for a name and hands it on unless it is blank. */
public final class InputDialog {
    private InputDialog() {
    }

    public static void show(Context context, TextCallback callback) {
        EditText input = new EditText(context);
        new AlertDialog.Builder(context).setView(input).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Trimmed, so " a " becomes "a", and all-space input counts as blank.
                    String name = input.getText().toString().trim();
                    if (!name.isEmpty()) {
                        callback.onAlbumCreated(name);
                    }
                }).show();
    }
}
