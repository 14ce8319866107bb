/*
 * Shows a single item passed in Intent extras: title, date and content go into three text views.
 * For id_act 3 it also loads the photo extra into the image view with Glide; for id_act 4 it hides
 * that view, and any other value leaves the blank title and the view as laid out.
 */
package com.lorbera.dmpschool_app_Syun;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import com.bumptech.glide.Glide;

public class Show_Data extends BaseActivity {

     public int actId;
     public ImageView photoView;
     public Activity activity;

    public TextView titleText,dateText,contentText;
     public Bundle intentExtras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showdata);
        intentExtras = getIntent().getExtras();
        activity = Show_Data.this;
        actId = intentExtras.getInt("id_act");
        setTitle("");
        titleText = findViewById(R.id.t1);
        dateText = findViewById(R.id.t2);
        contentText = findViewById(R.id.t3);
        TextView reportedByText = findViewById(R.id.t4);
        photoView =  findViewById(R.id.imageView3);
        titleText.setText(intentExtras.getString("title"));
        dateText.setText(intentExtras.getString("date"));
        contentText.setText(intentExtras.getString("content"));
         if (actId == 3 ){
            setTitle("المنشورات");
            // Only exceptions thrown while building the Glide request land in this catch, which
            // then shows the app icon instead.
            try {
                String url = intentExtras.getString("photo");
                Glide.with(activity)
                        .load(url)
                        .into(photoView);
            }catch (Exception e){
                photoView.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_app));
            }
        }
       else if (actId == 4 ){
          setTitle("الاشعارات");
           // GONE also removes the image view's space from the layout.
           photoView.setVisibility(View.GONE);
        }
    }
}
