/*
 * Robolectric tests of the case list, run against the test server started before each test. One
 * test goes end to end through MainActivity's case tab into DetailActivity. The others check each
 * part alone: CaseDataSource's initial and range loads, CaseViewModel's source invalidation, and
 * CaseModule.caseList's page callback. The server holds 45 cases, and the ids helper builds the
 * expected id lists. Loads answer later, so each test polls with TestSupport.waitFor until its
 * view or callback has data.
 */
package com.peldevo.data.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.data.recovery.base.page.CaseDataSource;
import com.peldevo.data.recovery.base.page.CaseViewModel;
import com.peldevo.data.recovery.base.vo.AjaxJsonPage;
import com.peldevo.data.recovery.base.vo.main.CaseModel;
import com.peldevo.data.recovery.view.activity.DetailActivity;
import com.peldevo.data.recovery.view.module.CaseModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** The case tab's paged rows, and the paging it rests on. */
@RunWith(RobolectricTestRunner.class)
public class CaseListTest {

    /**
     * The application context that Robolectric provides. The data source, the view model and the
     * module are all built on it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keeps the machine's default zone so tearDown can restore it and other tests are not
     * affected.
     */
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        zone = TimeZone.getDefault();
        // Pinning UTC keeps the created_time text asserted below the same whatever zone the
        // machine is set to.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Case tab: rows with name and date, the last rows after scrolling, a tap opens the case's page. */
    @Test
    public void caseTabPagesAndOpensCase() {
        TestSupport.device();
        TestSupport.consented();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.caseButton).performClick();
        // Idling the main looper runs the work posted by the tab click before the list is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.listView);
        // Waits for a bound name and not just a view holder, since a row can exist before its data
        // has arrived.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && !text(list.findViewHolderForAdapterPosition(0).itemView, R.id.name).isEmpty());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("微信聊天图片误删后成功找回", text(first, R.id.name));
        assertEquals("2023-11-14 22:13", text(first, R.id.created_time));
        // The count is the server's total of 45, even though only the first rows have been checked
        // so far.
        assertEquals(45, list.getAdapter().getItemCount());

        // Position 44 is the last of the 45 rows. Scrolling there makes the list load the rows it
        // has not fetched yet.
        list.scrollToPosition(44);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(44) != null
                && !text(list.findViewHolderForAdapterPosition(44).itemView, R.id.name).isEmpty());
        View last = list.findViewHolderForAdapterPosition(44).itemView;
        assertEquals("项目表格清理后找回大部分", text(last, R.id.name));

        last.findViewById(R.id.item).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // The type extra is "1" followed by the case id. The URL check below shows DetailActivity
        // putting it after "articleDetailHtml?type=".
        assertEquals("1&id=45", intent.getStringExtra("type"));
        assertEquals("详情", intent.getStringExtra("title"));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The recovery.server system property holds the test server's base address.
        assertEquals(System.getProperty("recovery.server") + "articleDetailHtml?type=1&id=45",
                shadowOf((WebView) detail.findViewById(R.id.content)).getLastLoadedUrl());
    }

    /** Each range past the first load (30 rows, pages of 10) brings the rows at its positions. */
    @Test
    public void rangesBringTheirRows() {
        CaseDataSource source = new CaseDataSource(context);
        List<CaseModel> initial = new ArrayList<>();
        // Arguments are start position 0, 30 rows requested, page size 10 and placeholders on. The
        // first range load therefore starts at position 30.
        source.loadInitial(new PositionalDataSource.LoadInitialParams(0, 30, 10, true),
                new PositionalDataSource.LoadInitialCallback<CaseModel>() {
                    @Override
                    public void onResult(@NonNull List<CaseModel> data, int position, int totalCount) {
                        initial.addAll(data);
                    }

                    // Only the form that carries a total count records rows. This form is left
                    // empty.
                    @Override
                    public void onResult(@NonNull List<CaseModel> data, int position) {
                    }
                });
        TestSupport.waitFor(() -> !initial.isEmpty());
        // ids(0, 30) is 1 through 30, matching the 30 rows that were asked for from position 0.
        assertEquals(ids(0, 30), idsOf(initial));
        assertEquals(ids(30, 10), idsOf(range(source, 30, 10)));
        // Positions 40 to 44 are the last five of 45, so a range of 5 gives ids 41 through 45 and
        // nothing past the end.
        assertEquals(ids(40, 5), idsOf(range(source, 40, 5)));
    }

    /** invalidateDataSource drops the source the list loads from, so a new list loads from a new one. */
    @Test
    public void invalidatingTheSourceLoadsANewList() {
        CaseViewModel model = new CaseViewModel(context);
        List<PagedList<CaseModel>> lists = new ArrayList<>();
        // observeForever needs no lifecycle owner. Each PagedList the LiveData emits is appended,
        // so the list's size counts the emissions.
        model.getConvertList().observeForever(lists::add);
        TestSupport.waitFor(() -> lists.size() == 1);
        model.invalidateDataSource();
        TestSupport.waitFor(() -> lists.size() == 2);
        // assertNotSame compares object identity, so an equal but distinct source would still
        // pass.
        assertNotSame(lists.get(0).getDataSource(), lists.get(1).getDataSource());
    }

    /** CaseModule.caseList hands the asked page to its host with code 8. */
    @Test
    public void caseModuleDeliversPage() {
        CaseModule module = new CaseModule(context);
        Object[] got = new Object[2];
        // got[0] receives the code and got[1] the payload. An array is used because the lambda can
        // only capture effectively final locals.
        module.setCallback((what, data) -> {
            got[0] = what;
            got[1] = data;
        });
        // Page "2" with "10" per page covers positions 10 to 19, so the expected ids are ids(10,
        // 10), that is 11 through 20. Pages therefore count from 1.
        module.caseList("2", "10");
        TestSupport.waitFor(() -> got[0] != null);
        assertEquals(8, got[0]);
        AjaxJsonPage<CaseModel> page = (AjaxJsonPage<CaseModel>) got[1];
        assertEquals(2, page.getPage());
        assertEquals(45, page.getCount());
        assertEquals(ids(10, 10), idsOf(page.getList()));
    }

    /**
     * Turns loadRange's callback into a blocking call that returns once onResult has run.
     */
    private static List<CaseModel> range(CaseDataSource source, int start, int size) {
        List<CaseModel> rows = new ArrayList<>();
        // A one-element array so the anonymous callback can set the flag that waitFor polls.
        boolean[] done = {false};
        source.loadRange(new PositionalDataSource.LoadRangeParams(start, size),
                new PositionalDataSource.LoadRangeCallback<CaseModel>() {
                    @Override
                    public void onResult(@NonNull List<CaseModel> data) {
                        rows.addAll(data);
                        done[0] = true;
                    }
                });
        TestSupport.waitFor(() -> done[0]);
        return rows;
    }

    /** Case ids are their positions plus one in the server's data. */
    private static List<Integer> ids(int start, int size) {
        List<Integer> ids = new ArrayList<>();
        for (int i = start; i < start + size; i++) {
            ids.add(i + 1);
        }
        return ids;
    }

    /**
     * Reduces rows to their ids so lists are compared by id alone.
     */
    private static List<Integer> idsOf(List<CaseModel> rows) {
        List<Integer> ids = new ArrayList<>();
        for (CaseModel row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }
}
