package splash;

import ad.listener.AdEventRouter;
import android.widget.FrameLayout;
import stark.common.core.splash.ADBaseSplashActivity;

/** Loads a splash ad into a container; the callback moves the splash screen on when it is done. */
public interface SplashAdLoader {
    /**
     * slotId may be null, since the base splash passes null.
     */
    void loadSplash(ADBaseSplashActivity activity, FrameLayout container, String slotId, AdEventRouter callback);

    boolean isEnabled();
}
