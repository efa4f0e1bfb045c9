/*
 * Robolectric tests of DetailActivity and MeModule.articleDetail, run against the test server
 * started before each test. open builds the activity with the same title and type extras the other
 * screens pass. loaded reads the address the WebView was last told to load, so the checks cover
 * the URL the screen builds, not the page content.
 */
package com.peldevo.data.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.peldevo.data.recovery.base.vo.main.CaseModel;
import com.peldevo.data.recovery.view.activity.DetailActivity;
import com.peldevo.data.recovery.view.module.MeModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The article screen and the article lookup. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and are
     * bound when this returns.
     */
    private DetailActivity open(String title, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("title", title).putExtra("type", type);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /**
     * Reads Robolectric's record of the WebView's last loadUrl; no page is actually fetched.
     */
    private static String loaded(DetailActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.content)).getLastLoadedUrl();
    }

    /** The agreement as the me tab opens it: title, page address by type, back closes. */
    @Test
    public void showsArticleAndBackFinishes() {
        DetailActivity activity = open("用户协议", "3");
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Type "3" goes after "articleDetailHtml?type=" under the server's base address.
        assertEquals(System.getProperty("recovery.server") + "articleDetailHtml?type=3", loaded(activity));
        activity.findViewById(R.id.back_btn).performClick();
        // isFinishing becomes true once finish() has been called, so this shows the back button
        // closes the screen.
        assertTrue(activity.isFinishing());
    }

    /** MeModule.articleDetail hands the article of the type to its host with code 9. */
    @Test
    public void articleDetailDeliversCode9() {
        MeModule module = new MeModule(RuntimeEnvironment.getApplication());
        // got[0] takes the code and got[1] the payload, filled in by the callback when the request
        // answers.
        Object[] got = new Object[2];
        module.setCallback((what, data) -> {
            got[0] = what;
            got[1] = data;
        });
        module.articleDetail("4");
        TestSupport.waitFor(() -> got[0] != null);
        assertEquals(9, got[0]);
        // The article comes back as a CaseModel. Type "4" is the one named 隐私条款.
        assertEquals("隐私条款", ((CaseModel) got[1]).getName());
    }
}
