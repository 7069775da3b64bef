package adapter;

/** Told which item of a list was clicked. */
public interface OnItemClickListener {
    /**
     * position indexes the clicked item within its list.
     */
    void onItemClick(int position, Object item);
}
