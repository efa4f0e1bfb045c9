/*
 * Runs the document scan from the home tab's doc button through the Scans helpers, once as a
 * member and once as a non-member. The member path lists what the scan found, recovers two of the
 * documents and opens the member's recovered list. The non-member path hits the scan cap, is asked
 * to join when using member-only buttons, and ends at the charge screen. Each test starts from
 * Scans.setUp.
 */
package com.peldevo.data.recovery.scan;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.view.activity.DocumentRecoveryActivity;
import com.peldevo.data.recovery.view.activity.MemberChargeActivity;
import com.peldevo.data.recovery.view.activity.NoVipHadRecoverActivity;
import com.peldevo.data.recovery.view.activity.VipDocumentRecordHadRecoveryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/** The document scan and, from it, the recovered list for a member and the non-member's recovered screen. */
@RunWith(RobolectricTestRunner.class)
public class DocumentRecoveryTest {

    @Before
    public void setUp() throws Exception {
        Scans.setUp();
    }

    /** The rows of a list by the name they show. */
    private static Map<String, View> rows(RecyclerView list) {
        // Rows keyed by the name they show; two rows with the same name would keep only the later
        // one.
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Scans.item(list, i);
            rows.put(((TextView) row.findViewById(R.id.voice_name)).getText().toString(), row);
        }
        return rows;
    }

    private static int icon(View row) {
        // Resource id the row's icon drawable was created from, compared with mipmap ids in the
        // tests.
        return shadowOf(((ImageView) row.findViewById(R.id.doc_icon_view)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void memberListsRecoversAndSeesRecoveredDocuments() throws Exception {
        // Six files, but only report.pdf, photos.zip and plan.docx are expected in the list. The
        // file under Android/data, the copy already in the recovery folder and the zero-byte file
        // stay out.
        Scans.text("Documents/report.pdf", "%PDF-1.4");
        Scans.bytes("Download/photos.zip", new byte[]{'P', 'K', 3, 4});
        Scans.text("tencent/MicroMsg/Download/plan.docx", "plan");
        Scans.text("Android/data/com.example/files/cache.txt", "cache");
        Scans.text("强力数据恢复/文档/20240101/old.pdf", "%PDF-1.4");
        Scans.bytes("Documents/empty.txt", new byte[0]);
        Intent intent = Scans.fromHome(R.id.doc_btn);
        // The doc button's intent carries objType 6.
        assertEquals(6, intent.getIntExtra("objType", 0));
        Scans.member();
        DocumentRecoveryActivity screen = Scans.scan(DocumentRecoveryActivity.class, intent);

        assertEquals("全部文档(3)", Scans.text(screen, R.id.top_txt));
        assertEquals(3, Scans.inserted);
        // Rows are keyed by shown name, so the checks do not depend on list order.
        Map<String, View> rows = rows(screen.findViewById(R.id.listView));
        assertEquals(3, rows.size());
        assertEquals(R.mipmap.doc_icon, icon(rows.get("report.pdf")));
        assertEquals(R.mipmap.zip_icon, icon(rows.get("photos.zip")));
        // Selects two of the three documents, recovers them and confirms.
        rows.get("report.pdf").performClick();
        rows.get("photos.zip").performClick();
        screen.findViewById(R.id.resume_immediate_num).performClick();
        Scans.answer(BUTTON_POSITIVE);

        screen.findViewById(R.id.had_recover_btn).performClick();
        // For a member, the recovered button opens the member's recovered-documents screen, built
        // here from the recorded intent.
        Intent opened = Scans.started(screen, VipDocumentRecordHadRecoveryActivity.class);
        VipDocumentRecordHadRecoveryActivity recovered =
                Robolectric.buildActivity(VipDocumentRecordHadRecoveryActivity.class, opened).setup().get();
        assertEquals("已恢复文档", Scans.title(recovered));
        assertEquals("数据已保存至：手机存储/强力数据恢复/文档", Scans.text(recovered, R.id.copy_to));
        rows = rows(recovered.findViewById(R.id.listView));
        assertEquals(3, rows.size()); // with old.pdf, a copy of an earlier day
        assertEquals(R.mipmap.zip_icon, icon(rows.get("photos.zip")));
        rows.get("report.pdf").performClick();
        // Rows are read again after the click, so the checkbox is checked on the row as it is now
        // bound.
        View row = rows(recovered.findViewById(R.id.listView)).get("report.pdf");
        assertTrue(((CheckBox) row.findViewById(R.id.selected_view)).isChecked());
    }

    @Test
    public void nonMemberStopsAtTheCapAndIsAskedToJoin() throws Exception {
        // Four documents, one more than a non-member's scan is expected to list.
        for (int i = 0; i < 4; i++) {
            Scans.text("Documents/d" + i + ".txt", "text " + i);
        }
        DocumentRecoveryActivity scan = Scans.scan(DocumentRecoveryActivity.class, Scans.fromHome(R.id.doc_btn));
        assertEquals(3, Scans.count(scan));
        // The recorded titles are the failure message, showing which titles did appear.
        assertTrue(Scans.TITLES.toString(), Scans.TITLES.contains("全部文档(3+)"));
        // Declines the dialog left open after the capped scan.
        Scans.answer(BUTTON_NEGATIVE);
        scan.findViewById(R.id.had_recover_btn).performClick();
        // For a non-member, the recovered button gives the join prompt instead of a screen.
        assertEquals("非会员无法使用该功能，需要开通会员吗？", Scans.prompt());
        Scans.answer(BUTTON_NEGATIVE);
        ((CheckBox) scan.findViewById(R.id.all_selected)).setChecked(true);
        scan.findViewById(R.id.resume_immediate_num).performClick();
        // Recovering everything selected sends a non-member to NoVipHadRecoverActivity.
        Scans.answer(BUTTON_POSITIVE);

        Intent opened = Scans.started(scan, NoVipHadRecoverActivity.class);
        NoVipHadRecoverActivity screen = Robolectric.buildActivity(NoVipHadRecoverActivity.class, opened).setup().get();
        assertEquals("已恢复文档", Scans.title(screen));
        screen.findViewById(R.id.export_btn).performClick();
        assertEquals("非会员无法使用该功能，需要开通会员吗？", Scans.prompt());
        screen.findViewById(R.id.opening_the_member).performClick();
        // Joining is expected to start MemberChargeActivity for a result with request code 1001.
        ShadowActivity.IntentForResult charge = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MemberChargeActivity.class.getName(), charge.intent.getComponent().getClassName());
        assertEquals(1001, charge.requestCode);
    }
}
