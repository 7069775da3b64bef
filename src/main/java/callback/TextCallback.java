package callback;

/** Hands on the text entered in a new-album dialog. */
public interface TextCallback {
    /**
     * Receives the text as entered, to be used as the album's title.
     */
    void onAlbumCreated(String albumDetailsTitle);
}
