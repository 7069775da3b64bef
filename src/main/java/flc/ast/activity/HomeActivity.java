package flc.ast.activity;

import android.app.Activity;
import android.os.Bundle;

import flc.ast.R;

/** The app's main screen, holding the album list. */
public class HomeActivity extends Activity {
    /**
     * Everything on this screen comes from activity_home; nothing is wired in code.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
