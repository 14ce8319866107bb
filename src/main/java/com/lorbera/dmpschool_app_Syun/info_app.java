package com.lorbera.dmpschool_app_Syun;

import android.os.Bundle;

import base.BaseActivity;

import java.util.ArrayList;

public class info_app extends BaseActivity {

    static {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_app);
    }
}
