package ad.listener;

import android.graphics.Bitmap;
import android.util.LruCache;

/** An LRU cache of bitmaps whose size is counted in bytes. */
public class BitmapCache extends LruCache<String, Bitmap> {
    public BitmapCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Counting entries in bytes makes maxBytes cap the total bitmap memory.
        return value.getByteCount();
    }
}
