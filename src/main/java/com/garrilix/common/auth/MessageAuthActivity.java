/*
 * Hosts MessageAuthFragment in R.id.content and keeps the screen on while it is shown.
 */
package com.garrilix.common.auth;

import android.os.Bundle;
import android.view.WindowManager;

import com.garrilix.common.R;
import com.garrilix.common.base.BaseFragmentActivity;

public class MessageAuthActivity extends BaseFragmentActivity {


    private MessageAuthFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fragment);
        loadFragment();
    }

    private void loadFragment() {
        if (fragment == null) {
            fragment = new MessageAuthFragment();
            // Intent extras, including the optional position int the fragment reads, become its
            // arguments.
            fragment.setArguments(getIntent().getExtras());
        }
        addFragment(fragment, R.id.content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
