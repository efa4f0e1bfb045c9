/*
 * Stand-in for the unserved com.zhengsr.viewpagerlib library: a ViewPager banner. setPageListener
 * inflates one page per data object and lets the listener fill it; startAnim turns the pages on a
 * timer. With isLoop the timer goes from the last page back to the first, without it it stops
 * there. A ZoomIndicator given in the PageBean follows the current page.
 */
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends ViewPager {

    /** Time each page stays before the timer turns it, in ms. */
    private static final long INTERVAL = 3000;

    /** Set by callers through reflection, before startAnim. */
    private boolean isLoop;

    private final List<View> pages = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = getCurrentItem() + 1;
            if (next >= pages.size()) {
                if (!isLoop) return;
                next = 0;
            }
            setCurrentItem(next, next != 0);
            handler.postDelayed(this, INTERVAL);
        }
    };

    private ZoomIndicator indicator;

    /** Whether startAnim was called: the timer stops while detached and goes on when attached again. */
    private boolean started;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.select(position);
            }
        });
    }

    public void setPageListener(PageBean bean, int layoutId, PageHelperListener listener) {
        handler.removeCallbacks(turn);
        pages.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Object data : bean.getDatas()) {
            View page = inflater.inflate(layoutId, this, false);
            listener.getItemView(page, data);
            pages.add(page);
        }
        indicator = bean.getIndicator() instanceof ZoomIndicator ? (ZoomIndicator) bean.getIndicator() : null;
        if (indicator != null) indicator.setCount(pages.size());
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** Starts turning the pages, one every INTERVAL ms. */
    public void startAnim() {
        started = true;
        handler.removeCallbacks(turn);
        if (pages.size() > 1) handler.postDelayed(turn, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) startAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
