/*
 * Reuses the title-image layout as a plain info page: the bar shows the app name and the right
 * button and image are hidden. Left-button clicks go to an AdEventDispatcher of type 19.
 */
package com.stark.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ad.bridge.AdEventDispatcher;
import flc.ast.R;

/** The "more" page: the app's name under a title bar that goes back. */
public class CommonMoreInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_image);
        ((TextView) findViewById(R.id.tvBarTitle)).setText(R.string.app_name);
        findViewById(R.id.btnRight).setVisibility(View.GONE);
        findViewById(R.id.ivImage).setVisibility(View.GONE);
        findViewById(R.id.btnLeft).setOnClickListener(new AdEventDispatcher(this, 19)::onLeftClick);
    }
}
