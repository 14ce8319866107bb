/*
 * Login screen. If SessionManager already holds a session, onCreate opens Home and finishes;
 * otherwise run(View) checks connectivity and both fields, shows a progress dialog and queues a
 * POST LoginRequest with the trimmed username and password. LoginListener and LoginErrorListener
 * are given this activity to handle the reply.
 */
package com.lorbera.dmpschool_app_Syun;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import net.LoginErrorListener;
import net.LoginListener;
import net.LoginRequest;
import net.NetworkManager;
import app.net.SessionManager;
import app.net.SnackbarHelper;

import base.BaseActivity;

public class Splash extends BaseActivity {

    public Activity activity;
    public ProgressDialog progressDialog;
    public EditText idInput,passwordInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = Splash.this;
        // Firebase is initialised before FirebaseAnalytics.getInstance below, which needs the
        // default app to exist.
        FirebaseApp.initializeApp(getApplicationContext());
        setContentView(R.layout.activity_splash);

        idInput = findViewById(R.id.eID);
        passwordInput = findViewById(R.id.epass);


        FirebaseAnalytics.getInstance(getApplicationContext());
          if(SessionManager.getInstance(Splash.this).getSession() != null){
            // finish does not stop this method, so startActivity still runs; Splash then leaves
            // the back stack and Back from Home does not return here.
            finish();
            startActivity(new Intent(Splash.this, Home.class));
        }

    }

    public void run(View view) {

        // Every check runs even after one fails: offline with both fields empty shows the toast
        // and both field errors, and check ends false.
        boolean check = false;

        if (SnackbarHelper.isNetworkAvailable(activity)){
            check = true;
        }else {
            Toast.makeText(activity, "قم ب الاتصال ب الانترنت", Toast.LENGTH_SHORT).show();
            check = false;
        }

        // validation

        if (TextUtils.isEmpty(idInput.getText().toString())) {

            idInput.setError("ادخل اسم المستخدم");
            check = false;

        } else {

            idInput.setError(null);
        }


        if (TextUtils.isEmpty(passwordInput.getText().toString())) {

            passwordInput.setError("ادخل كلمة المرور");
            check = false;

        } else {

            passwordInput.setError(null);
        }


        // send to server

        if (check == true) {

            // A new dialog is created on each successful submit; setCancelable(true) lets Back
            // dismiss it.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("الرجاء الانتظار ");
            progressDialog.setMessage("جاري جلب البيانات");
            progressDialog.setCancelable(true);
            // Emptiness was tested on the untrimmed text, so a field of only spaces passes
            // validation and is sent as an empty string.
            final String username = idInput.getText().toString().trim();
            final String password = passwordInput.getText().toString().trim();
            //Showing the progress dialog
            progressDialog.show();

            final LoginRequest stringRequest = new LoginRequest(this,Request.Method.POST,"https://api.example/school/userLogin.php",
                    new LoginListener(this),
                    new LoginErrorListener(this),
                    username,
                    password);

            // Adding request to the queue of the shared network manager
            NetworkManager.getInstance(this).getQueue().add(stringRequest);

               }
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
