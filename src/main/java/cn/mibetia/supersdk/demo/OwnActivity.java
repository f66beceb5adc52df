/*
 * Builds a screen of one TextView that lists the four init values carried as extras by the intent
 * that started it; the values are read once in onCreate and nothing is kept.
 */
package cn.mibetia.supersdk.demo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.mibetia.supersdk.demo.utils.BaseActivity;

/**
 * Shows the init parameters that WelcomeActivity sends as intent extras.
 */
public class OwnActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView paramsTv = new TextView(this);
        // A missing string extra prints as the text null, and a missing DEBUG_MODE prints the
        // default 0 given here.
        paramsTv.setText("APP_ID: " + intent.getStringExtra("APP_ID")
                + "\nSIGN_KEY: " + intent.getStringExtra("SIGN_KEY")
                + "\nPACKET_ID: " + intent.getStringExtra("PACKET_ID")
                + "\nDEBUG_MODE: " + intent.getIntExtra("DEBUG_MODE", 0));
        setContentView(paramsTv);
    }
}
