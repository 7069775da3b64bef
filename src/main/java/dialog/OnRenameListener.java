package dialog;

/** Hands on the new title entered in a rename dialog. */
public interface OnRenameListener {
    /**
     * newTitle is the text as typed in the dialog.
     */
    void onRename(String newTitle);
}
