/*
 * Shows the app's settings screen. It inflates the layout, binds the toolbar, makes the toolbar
 * the action bar with an up arrow and a title, and places a SettingsFragment in the frame
 * container. Each time the screen resumes, it reports the screen's class name to the
 * application-wide tracker.
 */
package com.altezo.mathexercisesgame.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.app.MyApplication;
import com.altezo.mathexercisesgame.fragments.SettingsFragment;

public class AppPreferenceActivity extends TransitionActivity {
    String screenName = AppPreferenceActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_preference);
        // Binding must follow setContentView, because the toolbar is looked up in the view tree
        // that call creates.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run, so these
        // calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.activity_title_preferences));

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the fragment it already holds, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            SettingsFragment settingsFragment = new SettingsFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.preferenceFrameLayout, settingsFragment);
            transaction.commit();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance()
            .trackScreen(screenName);
    }

}
