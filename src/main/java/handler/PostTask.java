package handler;

import android.os.Handler;

/** A task together with the handler it is posted to; what it does is its subclass's. */
public class PostTask implements Runnable {
    /**
     * Must be set before posting; run() does nothing unless a subclass overrides it.
     */
    public Handler handler;

    @Override
    public void run() {
    }
}
