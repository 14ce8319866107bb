/*
 * Activity that only inflates activity_info_app; it has no behaviour of its own.
 */
package com.lorbera.dmpschool_app_Syun;

import android.os.Bundle;

import base.BaseActivity;

public class info_app extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_app);
    }
}
