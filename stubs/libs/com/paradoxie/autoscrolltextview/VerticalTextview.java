/*
 * Stand-in for the unserved com.paradoxie.autoscrolltextview library: a one-line text switcher that
 * shows the texts of setTextList in turn, each for the still time, sliding the next one up from
 * below.
 */
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextview extends TextSwitcher {

    private List<String> textList = new ArrayList<>();

    private int index = -1;

    private long stillTime = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.isEmpty()) return;
            index = (index + 1) % textList.size();
            // The hidden one of the two text views takes the text and slides in.
            int hidden = getDisplayedChild() == 0 ? 1 : 0;
            ((TextView) getChildAt(hidden)).setText(textList.get(index));
            setDisplayedChild(hidden);
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
            return view;
        });
        setAnimTime(300);
    }

    public void setTextList(List<String> texts) {
        textList = new ArrayList<>(texts);
        index = -1;
    }

    /** Text size in sp, padding on every side in px, text colour. */
    public void setText(float textSize, int padding, int textColor) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setTextSize(textSize);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(textColor);
        }
    }

    /** How long each text stays, in ms. */
    public void setTextStillTime(long time) {
        stillTime = time;
    }

    /** Length of the slide between two texts, in ms. */
    public void setAnimTime(long time) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(time);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(time);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** Shows the first text, then the next one after each still time. */
    public void startAutoScroll() {
        handler.removeCallbacks(next);
        handler.post(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
