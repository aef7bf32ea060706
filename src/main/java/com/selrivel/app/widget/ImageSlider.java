/*
 * Builds a banner that stacks a ViewPager over a CircleIndicator strip and, once an adapter is
 * set, pages backwards on a timer. setAdapter records the page count and restarts a daemon Timer
 * whose task posts each step to a Handler on the caller's thread. currentPage and adapterSize are
 * the state that setAdapter and that step share.
 */
package com.selrivel.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrivel.app.R;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;
import me.relex.circleindicator.Config;

public class ImageSlider extends RelativeLayout{


    /**
     * Next index the timer step requests; it counts down and is reset to adapterSize once it goes
     * negative.
     */
    private int currentPage =0;
    private int adapterSize =0;
    private ViewPager viewPager;
    private CircleIndicator circleIndicator;
    private Timer swipeTimer;
    /**
     * Delay in ms before the first step; animationTime is the period between steps.
     */
    private int during = 1000;
    private int animationTime = 1000;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public ImageSlider(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        //layout parameter

        Resources r = getResources();
        int height_dp = 48;
        // 48dp in pixels for the screen density, e.g. 144px at density 3.
        float px_height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                height_dp, r.getDisplayMetrics());
        int indicatorHeight = Math.round(px_height);

        int paddingLittleDpTem = 8;
        int paddingDp = 5;
        float px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                paddingLittleDpTem, r.getDisplayMetrics());
        int padding2 = Math.round(px);


        LayoutParams layoutParamsViewPage = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParamsViewPage.addRule(ALIGN_PARENT_TOP);
        // Bottom margin is five times the rounded 8dp value, e.g. 5 × 24 = 120px at density 3.
        layoutParamsViewPage.setMargins(0,0,0, padding2*paddingDp);



        // Both children get the slider's own attrs, so they read the same XML attributes.
        viewPager = new ViewPager(context,attrs);
        viewPager.setLayoutParams(layoutParamsViewPage);

        this.addView(viewPager, layoutParamsViewPage);

        circleIndicator = new CircleIndicator(context, attrs);

        Config.Builder builder = new Config.Builder();
        builder.drawable(R.drawable.white_radius);
        builder.drawableUnselected(R.drawable.white_radius);
        builder.build();
        Drawable drawableSelected = ContextCompat.getDrawable(context, R.drawable.white_radius);
        Objects.requireNonNull(drawableSelected);
        circleIndicator.invalidateDrawable(drawableSelected);
        LayoutParams layoutParamsCircleIndicator = new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight);
        circleIndicator.setGravity(Gravity.CENTER);
        circleIndicator.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.white_radius));
        layoutParamsCircleIndicator.addRule(ALIGN_PARENT_BOTTOM);
        circleIndicator.setLayoutParams(layoutParamsCircleIndicator);
        this.addView(circleIndicator, layoutParamsCircleIndicator);

    }

    // Steps the pager backwards on a timer, wrapping to the end once it goes below zero.
    private void startAutoSwipe(){

        // Bound to the calling thread's Looper, so setAdapter must run on a thread that has one;
        // the pager is then changed only there, not on the timer thread.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            @Override
            public void run() {
                if (currentPage < 0) {
                    currentPage = adapterSize;
                }
                // Post-decrement requests currentPage, then lowers it. With three pages the steps
                // ask for 3, 2, 1, 0 and then 3 again; ViewPager clamps 3 to the last index, 2.
                viewPager.setCurrentItem(currentPage--, true);

            }
        };
        swipeTimer = new Timer(true);
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
                Log.i("rundasdasd","runns");
            }
        }, during, animationTime);


    }

    public void destroy(){
        // Also covers the case where no adapter has been set; cancelling a Timer twice has no
        // effect.
        if (swipeTimer!=null){
            swipeTimer.cancel();
        }
    }
    /**
     * Only startAutoSwipe reads these, so call this before setAdapter.
     */
    public void setImageShowDuringAndAnimationTime(int during,int animationTime){
        this.during=during;
        this.animationTime=animationTime;
    }

    public void setAdapter(PagerAdapter adapter){
        viewPager.setAdapter(adapter);
        // The count is read once, so pages added to the adapter later are never reached by the
        // timer.
        adapterSize = adapter.getCount();
        currentPage = adapterSize;
        viewPager.setCurrentItem(adapterSize);
        // A new adapter replaces the earlier timer.
        destroy();
        startAutoSwipe();

    }

    /**
     * An adapter set directly on this pager bypasses adapterSize and the timer.
     */
    public ViewPager returnViewPager(){
        return viewPager;
    }

    @Override
    public void setBackgroundColor(int color){
        super.setBackgroundColor(color);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reattaching does not restart paging; only a new setAdapter call does.
        if (swipeTimer!=null){
            swipeTimer.cancel();
        }
    }

}
