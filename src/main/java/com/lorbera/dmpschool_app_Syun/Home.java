/*
 * Builds the main screen, which has a navigation drawer list, a header with the stored student
 * name and photo, and an auto-cycling image slider. onCreate wires the views, opens the drawer,
 * queues a news request when a session exists and acts on launch extras. Drawer entries start
 * ListResult with different id_act codes, start Info_School or the about screen, or share, rate or
 * exit. onStart runs after onCreate and again on each return to the foreground; it empties the
 * slider and requests its images anew. Session data comes from the SessionManager singleton, and
 * every network call goes through the NetworkManager singleton.
 */
package com.lorbera.dmpschool_app_Syun;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.net.CacheRequest;
import app.net.HomeSliderErrorListener;
import app.net.HomeSliderListener;
import app.net.HomeSliderRequest;
import app.net.NewsErrorListener;
import app.net.NewsResponseListener;
import app.net.SessionManager;
import app.net.SnackbarHelper;

import adapter.ItemAdapter;
import adapter.MenuAdapter;
import adapter.MenuEntry;
import model.SliderItem;

import java.util.ArrayList;
import java.util.List;

import net.NetworkManager;

/**
 * Registered as the NavigationView item listener, but drawer entries are handled by the ListView
 * at lst_menu_items; see onNavigationItemSelected.
 */
public class Home extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{


    /**
     * Static, so one list is shared by every Home instance and outlives activity recreation;
     * onStart clears it together with the adapter's images before each reload.
     */
    public static List<SliderItem> sliderImages = new ArrayList<>();
    public SliderView sliderView;
    public ItemAdapter sliderAdapter;

    /**
     * Alias for this, passed wherever a Context or Activity is needed by the singletons, requests
     * and Glide.
     */
    public Activity activity;


    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ActionBarDrawerToggle drawerToggle;
    public ListView menuList;
    /**
     * Static, so the adapter of the most recently created Home replaces any earlier one.
     */
    public static MenuAdapter menuAdapter;
    public ArrayList<MenuEntry> menuItems;
    public TextView studentNameView;
    public ImageView headerImage;

    /**
     * Loaded in onCreate; pasteIcon is shared by three menu entries.
     */
    public Drawable infoIcon,shareIcon,shopIcon,schoolIcon;
    public Drawable backIcon,pasteIcon;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setContentView(R.layout.activity_home);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        navigationView = (NavigationView)findViewById(R.id.nav_view);

        // The toggle turns the toolbar navigation icon into a drawer button; the two string
        // resources describe the open and closed states for accessibility.
        drawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState aligns the toggle icon with the drawer's current state; without it the icon
        // can show the wrong state until the drawer first moves.
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);


        sliderView = findViewById(R.id.imageSlider);
        // Created here so that onStart, which always runs after onCreate, finds a non-null adapter
        // to clear and attach.
        sliderAdapter = new ItemAdapter(activity);
        // The drawer starts open, so the menu is the first thing shown; the fap button reopens it
        // after the user closes it.
        drawerLayout.openDrawer(GravityCompat.START);
        final Button fap = (Button) findViewById(R.id.fap);
        fap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              drawerLayout.openDrawer(GravityCompat.START);

            }
        });


           studentNameView = (TextView) findViewById(R.id.te_name) ;
           ImageView img_edu = (ImageView) findViewById(R.id.image_stu);

           // The stored name is appended to a fixed label; by Java string concatenation a null
           // name would appear as the text null.
           studentNameView.setText("حساب الطالب : "+SessionManager.getInstance(activity).getStudentName());

           headerImage = (ImageView)findViewById(R.id.image_heder2);
        // Any exception while loading the photo is only logged, so it does not end onCreate before
        // the menu and extras are set up.
        try {
            String url = SessionManager.getInstance(activity).getSphoto();
            Glide.with(activity).load(url).into(headerImage);

        }catch(Exception e){
            Log.e("image_stu "," Exception = "+e.getMessage());
        }

      // The news request is queued only when a session exists; its result is handled by
      // NewsResponseListener and NewsErrorListener, not in this class.
      if (SessionManager.getInstance(activity).getSession() != null) {

         NetworkManager.getInstance(activity).add(new CacheRequest(Request.Method.POST,
               "https://apps.example/smartschool/API_APPS/exampleschool_app/get_news.php"
                    ,activity,1,new NewsResponseListener(),new NewsErrorListener()));
       }

        // Entry order matters: the click listener below picks an action by list position, so any
        // entry inserted or reordered here must be mirrored in onItemClick.
        menuItems = new ArrayList<>();
        schoolIcon   = getResources().getDrawable(R.drawable.ic_school);
        Drawable albumIcon     = getResources().getDrawable(R.drawable.ic_news);
        Drawable bageIcon      = getResources().getDrawable(R.drawable.ic_d1);
        Drawable professionalIcon  = getResources().getDrawable(R.drawable.ic_msg);
        pasteIcon     = getResources().getDrawable(R.drawable.ic_content_paste_black_24dp);
        infoIcon      = getResources().getDrawable(R.drawable.ic_info_black_24dp);
        backIcon      = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        shareIcon   = getResources().getDrawable(R.drawable.ic_share_black_24dp);
        shopIcon      = getResources().getDrawable(R.drawable.ic_shop_black_24dp);

        menuItems.add(new MenuEntry("منشورات المدرسة", albumIcon));
        menuItems.add(new MenuEntry("النتائج", bageIcon));
        menuItems.add(new MenuEntry("الاشعارات",professionalIcon));
        menuItems.add(new MenuEntry("حول المدرسة",schoolIcon));
        menuItems.add(new MenuEntry("جدول الحصص",pasteIcon));
        menuItems.add(new MenuEntry("جدول الاختبارات",pasteIcon));
        menuItems.add(new MenuEntry("الواجبات المنزلية",pasteIcon));
        menuItems.add(new MenuEntry("مشاركة التطبيق", shareIcon));
        menuItems.add(new MenuEntry("تقييم التطبيق", shopIcon));
        menuItems.add(new MenuEntry("حول التطبيق", infoIcon));

       menuItems.add(new MenuEntry("خروج", backIcon));


        menuAdapter = new MenuAdapter(menuItems,getApplicationContext());

        menuList =  (ListView)findViewById(R.id.lst_menu_items);

        menuList.setAdapter(menuAdapter);

        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 2 open ListResult with an id_act code and a title; for example,
                // position 1 sends id_act 1 and position 0 sends id_act 3.
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id_act", 3);
                    bundle.putString("titel", "منشورات المدرسة");
                    Intent intent = new Intent(Home.this, ListResult.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id_act", 1);
                    bundle.putString("titel", "نتائج الاختبارات");
                    Intent intent = new Intent(Home.this, ListResult.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id_act", 4);
                    bundle.putString("titel", "الاشعارات");
                    Intent intent = new Intent(Home.this, ListResult.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id_act", 4);
                    bundle.putString("titel", "الاشعارات");
                    Intent intent = new Intent(Home.this, Info_School.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 4 || position == 5 || position == 6) {
                    // These sections are not available yet
                    drawerLayout.closeDrawers();
                    SnackbarHelper.showSnackbar(studentNameView, "قريبا في التحديث القادم");
                } else if (position == 7) {
                    String appName = getPackageName();
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "تطبيق مدراس الياسمين الاهلية");
                    i.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + appName);
                    startActivity(Intent.createChooser(i, "اختر التطبيق"));
                } else if (position == 8) {
                    String appName = getPackageName();
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("market://details?id=" + appName));
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appName));
                        startActivity(i);
                    }
                } else if (position == 9) {
                    startActivity(new Intent(Home.this, info_app.class));
                } else if (position == 10) {
                    onBackPressed();
                }
            }
        });


        // Launch extras act as commands: each key is checked separately, so an intent with several
        // recognised keys starts several activities in turn.
        if(getIntent().getExtras()!=null) {
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);

                // sher opens a share chooser with a longer promotional text followed by the store
                // web link.
                if (key.equals("sher")) {
                    String appName = getPackageName();
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "تطيق مدارس الفجر الاهلية - تابع نتائج ابنائك اول ب اول");
                    String sAux = "تطيق مدارس الفجر الاهلية - تابع نتائج ابنائك اول ب اول" +
                            " قم باالتحميل الان  \n " +
                            "http://play.google.com/store/apps/details?id=" + appName;
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "اختر التطبيق"));
                }

                // stor and update both open this app's store listing, with the same web fallback
                // as menu position 8.
                if (key.equals("stor")) {

                    String appName = getPackageName();
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("market://details?id=" + appName));
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appName));
                        startActivity(i);
                    }
                }

                if (key.equals("update")) {

                    String appName = getPackageName();
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("market://details?id=" + appName));
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appName));
                        startActivity(i);
                    }
                }
                if (key.equals("img")) {


                }
                if (key.equals("url")) {


                }

            }
        }

    }

    /**
     * Runs on every return to the foreground, so the slider is rebuilt each time: old images are
     * dropped, a new request is queued and the adapter is reattached.
     */
    @Override
    public void onStart() {

        super.onStart();


        // Clears both the adapter's images and the shared static list, so that each reload starts
        // from empty.
        if(sliderAdapter != null){
            sliderAdapter.deleteImages();
            sliderImages.clear();
        }

        // The request completes asynchronously after this method returns, so the slider below is
        // configured while the adapter is still cleared; the listeners receive this activity for
        // the response.
        NetworkManager.getInstance(activity).add(new HomeSliderRequest(Home.this,
                Request.Method.POST,
                "https://apps.example/smartschool/API_APPS/exampleschool_app/getimgslider.php"
                ,activity,1,new HomeSliderListener(Home.this)
                ,new HomeSliderErrorListener(Home.this)));
        sliderView.setSliderAdapter(sliderAdapter);

        // Auto-cycling is stopped while the indicator, transition and timing settings are applied,
        // then restarted so that cycling uses them, with a 2-second interval between slides.
        sliderView.stopAutoCycle();
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(2);
        sliderView.startAutoCycle();

    }


    /**
     * Replaces the default back behaviour with a confirmation dialog, so pressing back never
     * leaves the screen directly.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("تأكيد الخروج ؟");
        builder.setIcon(R.drawable.icon_app);
        builder.setMessage("الخروج ");

        builder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Confirming ends the whole process with System.exit rather than only this
                // activity.
                System.runFinalizersOnExit(true);
                System.exit(0);

               Home.this.finish();
            }
        });

        // The negative button has an empty handler; the dialog dismisses itself and the screen
        // stays as it was.
        builder.setNegativeButton("تراجع", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
    /**
     * fac, telg and twite each open their fixed page in whichever app handles ACTION_VIEW for that
     * URL.
     */
    public void fac(View view) {

        final String pageUrl = "https://www.facebook.com/exampleschool2/";
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
        startActivity(myIntent);
    }
    public void telg(View view) {

        final String pageUrl = "https://telegram.me/s/exampleschool?before=1731";
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
        startActivity(myIntent);
    }

    public void twite(View view) {

        final String pageUrl = "https://twitter.com/exampleschool";
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
        startActivity(myIntent);
    }
    /**
     * Starts Splash and finishes this screen, so pressing back from Splash does not return here.
     */
    public void sinapp(View view) {

        startActivity(new Intent(this, Splash.class));
        finish();

    }
    @Override
    public void onResume() {
        super.onResume();
    }




    @Override
    public void onDestroy() {


        super.onDestroy();

    }
    @Override
    public void onStop() {

        super.onStop();
    }






    @Override
    public void onPause() {


        super.onPause();

    }










    /**
     * Returning false leaves the tapped NavigationView item unselected and performs no action;
     * drawer entries go through the ListView listener set in onCreate.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        return false;
    }



}
