// Stand-in for the smarteist auto image slider (the library is not served here): a FrameLayout that
// shows the adapter's current page and, while cycling, moves to the next every setScrollTimeInSec
// seconds. Indicator colours, animations and direction are taken and not drawn.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {
    private BaseAdapter adapter;
    private int currentPage;
    private int scrollTimeInSec = 2;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showPage(currentPage);
        }
    };

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showPage(currentPage + 1);
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        showPage(0);
    }

    private void showPage(int page) {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        currentPage = count == 0 ? 0 : page % count;
        if (count > 0) {
            addView(adapter.getView(currentPage, null, this));
        }
    }

    // stops the automatic cycling
    public void stopAutoCycle() {
        removeCallbacks(next);
    }

    // starts the automatic cycling
    public void startAutoCycle() {
        stopAutoCycle();
        postDelayed(next, scrollTimeInSec * 1000L);
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
    }

    public void setIndicatorSelectedColor(int color) {
    }

    public void setIndicatorUnselectedColor(int color) {
    }
}
