package com.stark.picselect.entity;

/** A picture or video to choose; selectNum is its place in the choice, 0 when not chosen. */
public class SelectMediaEntity {
    public final String path;
    public final boolean isVideo;
    public int selectNum;

    public SelectMediaEntity(String path, boolean isVideo) {
        this.path = path;
        this.isVideo = isVideo;
    }

    @Override
    public String toString() {
        // A chosen item shows its number first, as "2. path".
        return selectNum > 0 ? selectNum + ". " + path : path;
    }
}
