/*
 * Shows the school information screen, built around an image slider, with an up button in the
 * action bar that closes it. onCreate inflates the layout, enables the up button and creates the
 * slider adapter. onStart runs after onCreate and on each return to the foreground; it clears the
 * images, queues an InfoSchoolRequest to the same endpoint Home uses for its slider, and applies
 * the same slider settings as Home.
 */
package com.lorbera.dmpschool_app_Syun;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.daimajia.slider.library.SliderLayout;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.net.InfoSchoolErrorListener;
import app.net.InfoSchoolListener;
import app.net.InfoSchoolRequest;

import adapter.ItemAdapter;
import model.SliderItem;

import java.util.ArrayList;
import java.util.List;

import net.NetworkManager;

public class Info_School extends AppCompatActivity {

    public ActionBar action;


    /**
     * Static, so this list is shared across instances; onStart clears it before each reload.
     */
    public static List<SliderItem> sliderImages = new ArrayList<>();

    public ItemAdapter sliderAdapter;
    public SliderView sliderView;
    public Activity activity;
    /**
     * Declared before onCreate but always runs after it, so sliderView and sliderAdapter are
     * already set here.
     */
    @Override
    public void onStart() {
        super.onStart();

        if(sliderAdapter != null){
            sliderAdapter.deleteImages();
            sliderImages.clear();
        }

       // The response arrives asynchronously and is handled by InfoSchoolListener and
       // InfoSchoolErrorListener, which both receive this activity.
       NetworkManager.getInstance(activity).add(new InfoSchoolRequest(
               this,
               Request.Method.POST,
                "https://apps.example/smartschool/API_APPS/exampleschool_app/getimgslider.php"
                ,activity,1,new InfoSchoolListener(this)
                ,new InfoSchoolErrorListener(this)));

        sliderView.setSliderAdapter(sliderAdapter);

        // Auto-cycling is paused while the indicator, transition and 2-second interval are
        // applied, then restarted.
        sliderView.stopAutoCycle();
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(2);
        sliderView.startAutoCycle();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info__school);
        activity = this;


        // Assumes the theme provides an action bar: otherwise getSupportActionBar returns null and
        // the next line throws.
        action= getSupportActionBar();
        action.setDisplayHomeAsUpEnabled(true);
        action.setHomeButtonEnabled(true);

        SliderLayout mDemoSlider = (SliderLayout) findViewById(R.id.slider);

        sliderView = findViewById(R.id.imageSlider);

        sliderAdapter = new ItemAdapter(activity);


    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       // android.R.id.home is the up button enabled in onCreate; pressing it finishes this
       // activity, which returns to the screen that started it.
       switch (item.getItemId()) {
            case android.R.id.home:
               finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
