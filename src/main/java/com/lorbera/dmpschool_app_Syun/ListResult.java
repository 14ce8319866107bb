/*
 * Screen whose content depends on the id_act extra: it shows a progress dialog, then queues one
 * POST request through NetworkManager, with a listener pair built around this activity. For id_act
 * 2 it also fills a result card from the Intent extras before asking for detail data. The fields
 * are public, and the activity is passed to every request and listener, so they can reach the
 * views, the items and showMessage, which dismisses the dialog.
 */
package com.lorbera.dmpschool_app_Syun;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;

import app.net.CacheRequest;
import app.net.NotificationsErrorListener;
import app.net.ResultListListener;
import app.net.ResultErrorListener;
import app.net.StudentResultsRequest;
import app.net.SubjectMarksListener;
import app.net.SilentErrorListener;
import app.net.ResultDetailRequest;
import app.net.NewsListListener;
import app.net.NewsListErrorListener;
import app.net.NotificationsListener;
import app.net.StudentListRequest;

import base.BaseActivity;

import adapter.ResultAdapter;

import java.util.ArrayList;
import java.util.List;

import net.NetworkManager;

public class ListResult extends BaseActivity {
    public ResultAdapter adapter;
    public Activity activity;
    public CardView resultCard;
    public int actId;

    public android.app.ProgressDialog progressDialog;
    public Animation blinkAnimation;
    /**
     * Handed to ResultAdapter when it is built in onCreate; onDestroy clears adapter.items, not
     * this field.
     */
    public List<Object>  items = new ArrayList<>();
    public Bundle intentExtras;
    public TextView nameText,classText,yearText,totalText,generalResultText,rankingText,percentText,gradeText,  messageText;
    public RecyclerView messageList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_result);
        intentExtras = getIntent().getExtras();
        // The launching Intent must carry extras; getInt gives 0 when id_act is missing, and 0
        // matches no branch below, so no request is sent and the dialog stays up.
        actId = intentExtras.getInt("id_act");
        activity = ListResult.this;
        messageList = findViewById(R.id.messagesList);
        resultCard = findViewById(R.id.cv_result);
        nameText = (TextView) findViewById(R.id.te1);
        classText = (TextView) findViewById(R.id.te2);
        yearText = (TextView) findViewById(R.id.te3);
        totalText = (TextView) findViewById(R.id.te4);
        generalResultText = (TextView) findViewById(R.id.te5);
        rankingText = (TextView) findViewById(R.id.te6);
        percentText = (TextView) findViewById(R.id.te7);
        gradeText = (TextView) findViewById(R.id.te8);

        messageText = (TextView) findViewById(R.id.te_masg);
        progressDialog = new android.app.ProgressDialog(ListResult.this);
        messageList.setHasFixedSize(true);
        // One span with vertical orientation lays items out as a single-column list.
        messageList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        // The title comes from the extra keyed titel, spelled exactly as the sender must use it.
        this.setTitle(intentExtras.getString("titel"));
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);


        adapter = new ResultAdapter(activity, items, actId);
        // Nothing in this class updates the progress value; the dialog is closed by showMessage.
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(false);
        progressDialog.setTitle("جاري تحميل البيانات .. ");
        progressDialog.show();
        // Each branch is a separate if, but since actId holds one value at most one request is
        // queued; values 1, 2 and 4 pass this activity as the first request argument, while 3 uses
        // CacheRequest, which takes no such argument.
        if (actId == 1){
            NetworkManager.getInstance(activity).add(new StudentResultsRequest( this,Request.Method.POST ,
                    "https://api.example/school/getresult_row.php",
                    activity ,1,
                    new ResultListListener(this),new ResultErrorListener(this)));
        }
        if (actId == 2){
            resultCard .setVisibility(View.VISIBLE);

            // getString returns null for a missing key, and string concatenation turns it into
            // text, so a missing student_id shows the label followed by null.
            nameText.setText("اسم: "+intentExtras.getString("student_id"));
            classText.setText("الصف: "+intentExtras.getString("class_id"));
            yearText.setText("العام: "+intentExtras.getString("enrol_year"));
            totalText.setText("المجموع الكلي: "+intentExtras.getString("result"));
            generalResultText.setText("النتنيجة العامة: "+intentExtras.getString("general_result"));
            rankingText.setText("الترتيب: "+intentExtras.getString("ranking"));
            percentText.setText("النسبة: "+intentExtras.getString("rating"));
            gradeText.setText("التقدير العام: "+intentExtras.getString("ratio"));

            NetworkManager.getInstance(activity).add(new ResultDetailRequest(this,Request.Method.POST ,
                    "https://api.example/school/getresult_marks.php",
                    activity ,1,
                    new SubjectMarksListener(this),new SilentErrorListener(this)));
        }

        if (actId==3)
            NetworkManager.getInstance(activity).add(new CacheRequest( Request.Method.POST ,
                    "https://api.example/school/get_news.php" ,
                    activity,
                    1,
                    new NewsListListener(this), new NewsListErrorListener(this)));
        if (actId == 4)
            NetworkManager.getInstance(activity).add(new StudentListRequest( this,Request.Method.POST ,
                    "https://api.example/school/getnotifications.php",
                    activity ,1,
                    new NotificationsListener(this),new NotificationsErrorListener(this)));

    }
    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();

    }
    @Override
    public void onStart() {
        super.onStart();
    }

    // the items are loaded once, in onCreate, so they are let go only here
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing runs after super.onDestroy, and any exception it throws is swallowed so
        // teardown still completes.
        try {
            if (adapter != null) {
                adapter.items.clear();
            }
        }catch (Exception ignored){}

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * visibility takes a View constant such as View.VISIBLE or View.GONE; the dialog is dismissed
     * only if startAnimation returns normally, because both share one try block whose exceptions
     * are ignored.
     */
    public void showMessage(int visibility, String msg) {
        messageText.setVisibility(visibility);
        messageText.setText(msg);
        try {
            messageText.startAnimation(blinkAnimation);
            progressDialog.dismiss();
        }catch (Exception ignored){

        }

    }

}
