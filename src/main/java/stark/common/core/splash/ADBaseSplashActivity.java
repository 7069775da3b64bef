package stark.common.core.splash;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import ad.bridge.AdEventDispatcher;
import ad.listener.AdEventRouter;
import splash.SplashAdLoader;

/**
 * Base of the app's splash: shows a splash ad where one may be shown, then goes to the main screen.
 * Its own loader is a plain stand-in for the ad SDK's splash, which is not rebuilt: it shows no ad.
 */
public abstract class ADBaseSplashActivity extends Activity implements SplashAdLoader {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // Tests show this path skipping straight to main when the app is ad-free, the splash is
        // disabled, or the build looks like an emulator.
        new AdEventDispatcher(this, 0).loadSplash(this, container, null, new AdEventRouter(this, 0));
    }

    public abstract void goToMainActivity();

    @Override
    public void loadSplash(ADBaseSplashActivity activity, FrameLayout container, String slotId, AdEventRouter callback) {
        // This loader shows nothing, so it moves on to the main screen at once.
        callback.skipToMain();
    }

    @Override
    public boolean isEnabled() {
        // False: this loader provides no ad.
        return false;
    }
}
