/*
 * Lists move-target albums through a MoveAdapter, with an add button that opens the name dialog; a
 * non-blank name goes to an AdEventRouter wrapping this activity.
 */
package flc.ast.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import ad.listener.AdEventRouter;
import flc.ast.R;
import flc.ast.adapter.MoveAdapter;
import flc.ast.dialog.InputDialog;

/** The albums to move pictures into, with a button for a new one. */
public class MoveActivity extends Activity {
    private MoveAdapter mAdapter;

    /**
     * Static accessor to the adapter; it returns null until onCreate has run.
     */
    public static MoveAdapter getMoveAdapter(MoveActivity activity) {
        return activity.mAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move);
        mAdapter = new MoveAdapter(this);
        ((ListView) findViewById(R.id.lvAlbum)).setAdapter(mAdapter);
        findViewById(R.id.btnAdd).setOnClickListener(v -> InputDialog.show(this, new AdEventRouter(this, 3)));
    }
}
