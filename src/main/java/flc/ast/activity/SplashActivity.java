package flc.ast.activity;

import android.content.Intent;

import stark.common.core.splash.ADBaseSplashActivity;

/** The launcher screen; goes on to the main screen. */
public class SplashActivity extends ADBaseSplashActivity {
    @Override
    public void goToMainActivity() {
        // finish() after starting, so Back from the main screen does not return to the splash.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
