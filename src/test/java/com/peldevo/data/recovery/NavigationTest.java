/*
 * Checks that MainActivity's bottom tabs and its ViewPager2 stay in step: a tap, a drag of the
 * pager and the back key each change page, highlight or finishing state. The constant arrays are
 * indexed by tab position (0 home, 1 case, 2 me), so assertTab can compare the current page with
 * every tab's text colour and icon resource at once.
 */
package com.peldevo.data.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The bottom tabs, swiping the pages and leaving with back. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Parallel arrays: index t in each belongs to the same tab.
     */
    private static final int[] BUTTONS = {R.id.homeButton, R.id.caseButton, R.id.meButton};
    private static final int[] ICONS = {R.id.home_icon, R.id.case_icon, R.id.me_icon};
    private static final int[] TEXTS = {R.id.home_txt, R.id.case_txt, R.id.me_txt};
    private static final int[] SELECTED = {R.mipmap.home_selected, R.mipmap.case_selected, R.mipmap.me_selected};
    private static final int[] UNSELECTED = {R.mipmap.home_unselect, R.mipmap.case_unselect, R.mipmap.me_unselect};

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.device();
        TestSupport.consented();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ViewPager2 pager() {
        return activity.findViewById(R.id.fragment_container);
    }

    /** Only tab i is blue with its selected icon, the others grey with their plain icon. */
    private void assertTab(int i) {
        assertEquals(i, pager().getCurrentItem());
        for (int t = 0; t < 3; t++) {
            TextView text = activity.findViewById(TEXTS[t]);
            ImageView icon = activity.findViewById(ICONS[t]);
            // Only the current tab gets #387DF6; the other two get #8D94A4.
            assertEquals(Color.parseColor(t == i ? "#387DF6" : "#8D94A4"), text.getCurrentTextColor());
            // The icon's source resource comes from SELECTED for the current tab and from
            // UNSELECTED for the others.
            assertEquals((t == i ? SELECTED : UNSELECTED)[t], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapsSelectTheirTab() {
        // The order 1, 2, 0 selects every tab once, each time coming from another tab, and ends by
        // checking that home can be selected again.
        for (int i : new int[]{1, 2, 0}) {
            activity.findViewById(BUTTONS[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTab(i);
        }
    }

    /** A drag of the pager to the left moves page and highlight to the next tab. */
    @Test
    public void swipeMovesHighlight() {
        ViewPager2 pager = pager();
        pager.beginFakeDrag();
        // A negative drag of 60% of the width passes the halfway point, so the pager settles on
        // the next page rather than snapping back.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        // One second of looper time lets the settle animation and the page callback finish before
        // the highlight is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTab(1);
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back only shows a toast, and the activity keeps running.
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No looper time passes between the two presses, so the second falls inside the two-second
        // window and finishes the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
