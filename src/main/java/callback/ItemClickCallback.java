package callback;

/** Told which media item of a picker list is to be previewed. */
public interface ItemClickCallback {
    /**
     * position indexes the list shown; data is the entity at that index.
     */
    void onItemPreview(int position, Object data);
}
