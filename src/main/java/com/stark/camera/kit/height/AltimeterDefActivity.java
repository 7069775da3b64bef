/*
 * Cycles through the altimeter steps, starting at GROUND. Each tap on btnNext moves to the next
 * step and reports it to an AdEventDispatcher, which serves as the step listener.
 */
package com.stark.camera.kit.height;

import android.app.Activity;
import android.os.Bundle;

import ad.bridge.AdEventDispatcher;
import com.stark.camera.kit.databinding.ActivityCkAltimeterDefBinding;
import flc.ast.R;

/** Walks through the altimeter steps, showing each step's picture. */
public class AltimeterDefActivity extends Activity {
    public ActivityCkAltimeterDefBinding mDataBinding;
    private AltimeterStep mStep = AltimeterStep.GROUND;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = ActivityCkAltimeterDefBinding.inflate(getLayoutInflater());
        setContentView(mDataBinding.root);
        OnAltimeterStepListener listener = new AdEventDispatcher(this, 0);
        findViewById(R.id.btnNext).setOnClickListener(v -> {
            // The step wraps around: TOP has ordinal 2, and (2 + 1) % 3 = 0 gives GROUND again.
            mStep = AltimeterStep.values()[(mStep.ordinal() + 1) % AltimeterStep.values().length];
            listener.onStepChanged(mStep);
        });
    }
}
