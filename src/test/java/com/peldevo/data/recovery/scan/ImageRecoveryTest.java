/*
 * Runs image scans from the home tab through the Scans helpers and checks what the grid lists, the
 * non-member cap, selection counts, recovery copies and deletion. The member test scans the WeChat
 * folder, recovers two pictures and opens one in the viewer. The non-member test scans ten camera
 * photos, stops at eight and makes no copies. The delete test covers a confirmed delete with
 * nothing selected and a delete of one selected picture. Each test starts from Scans.setUp.
 */
package com.peldevo.data.recovery.scan;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.view.activity.ImageLstActivity;
import com.peldevo.data.recovery.view.activity.ImageViewActivity;
import com.peldevo.data.recovery.view.activity.NoVipHadRecoverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The image scan from the home tab, its cap, selection, recover and delete. */
@RunWith(RobolectricTestRunner.class)
public class ImageRecoveryTest {

    @Before
    public void setUp() throws Exception {
        Scans.setUp();
    }

    @Test
    public void memberRecoversWeChatImagesFromHome() throws Exception {
        // Three files are expected in the list: a.jpg, b.png and the extension-less picture. The
        // text file, the zero-byte jpg and c.jpg outside the WeChat folder stay out.
        Scans.image("tencent/MicroMsg/a.jpg", Bitmap.CompressFormat.JPEG);
        Scans.image("tencent/MicroMsg/b.png", Bitmap.CompressFormat.PNG);
        Scans.image("tencent/MicroMsg/cache/noext", Bitmap.CompressFormat.JPEG);
        Scans.text("tencent/MicroMsg/notes", "not a picture");
        Scans.bytes("tencent/MicroMsg/empty.jpg", new byte[0]);
        Scans.image("DCIM/Camera/c.jpg", Bitmap.CompressFormat.JPEG);
        Intent intent = Scans.fromHome(R.id.wx_image_btn);
        // The WeChat image button's intent carries objType 1.
        assertEquals(1, intent.getIntExtra("objType", 0));
        Scans.member();
        ImageLstActivity screen = Scans.scan(ImageLstActivity.class, intent);

        assertEquals("全部照片(3)", Scans.text(screen, R.id.top_txt));
        assertEquals("100%", Scans.text(screen, R.id.pct));
        assertEquals("已扫描到3条数据", Scans.text(screen, R.id.have_been_scan_to_num));
        // A member's scan is expected to leave no dialog, unlike the non-member's cap prompt.
        assertEquals(null, ShadowDialog.getLatestDialog());
        RecyclerView grid = screen.findViewById(R.id.listView);
        assertEquals(3, Scans.count(screen));
        // The grid shows four pictures per row.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Each tap on a tile adds it to the selection, and the recover button shows the running
        // count.
        Scans.item(grid, 0).performClick();
        Scans.item(grid, 1).performClick();
        assertEquals("立即恢复（2）", Scans.text(screen, R.id.resume_immediate_num));
        screen.findViewById(R.id.resume_immediate_num).performClick();
        Scans.answer(BUTTON_POSITIVE);
        // Copies land in the 微信图片 folder.
        String[] copies = Scans.copies("微信图片").list();
        assertEquals(2, copies.length);
        // Both copy names are expected as 32 lowercase hex digits plus ".jpg", even the one copied
        // from b.png; the first name is the failure message.
        assertTrue(copies[0], copies[0].matches("[0-9a-f]{32}\\.jpg") && copies[1].matches("[0-9a-f]{32}\\.jpg"));
        assertEquals("恢复已完成，请进入【已恢复】查看数据", ShadowToast.getTextOfLatestToast());

        // A long press opens the viewer with the path of a file that exists.
        Scans.item(grid, 2).performLongClick();
        assertTrue(new File(Scans.started(screen, ImageViewActivity.class).getStringExtra("imagePath")).exists());
    }

    @Test
    public void nonMemberStopsAtTheCapAndGetsNoCopies() throws Exception {
        // Ten photos, two more than a non-member's scan of this type is expected to list.
        for (int i = 0; i < 10; i++) {
            Scans.image("DCIM/Camera/p" + i + ".jpg", Bitmap.CompressFormat.JPEG);
        }
        Intent intent = Scans.fromHome(R.id.photo_btn);
        // The photo button's intent carries objType 4.
        assertEquals(4, intent.getIntExtra("objType", 0));
        ImageLstActivity screen = Scans.scan(ImageLstActivity.class, intent);

        // Eight rows and a title ending in "8+" mark the cap.
        assertEquals(8, Scans.count(screen));
        assertTrue(Scans.TITLES.toString(), Scans.TITLES.contains("全部照片(8+)"));
        assertEquals("您当前为非会员，仅能扫描部分数据，如需更多请马上开通。", Scans.prompt());
        Scans.answer(BUTTON_NEGATIVE);
        ((CheckBox) screen.findViewById(R.id.all_selected)).setChecked(true);
        assertEquals("立即恢复（8）", Scans.text(screen, R.id.resume_immediate_num));
        // For a non-member, delete gives the join prompt instead of the delete confirmation.
        screen.findViewById(R.id.delete).performClick();
        assertEquals("非会员无法使用该功能，需要开通会员吗？", Scans.prompt());
        Scans.answer(BUTTON_NEGATIVE);
        screen.findViewById(R.id.resume_immediate_num).performClick();
        Scans.answer(BUTTON_POSITIVE);
        // The non-member recovery goes to NoVipHadRecoverActivity with type "1", and no copy
        // folder is created.
        assertEquals("1", Scans.started(screen, NoVipHadRecoverActivity.class).getStringExtra("FILE_RECOVERY_TYPE"));
        assertFalse(Scans.copies("相册图片").exists());
    }

    @Test
    public void memberDeletesWhatIsSelectedAfterConfirming() throws Exception {
        File a = Scans.image("DCIM/a.jpg", Bitmap.CompressFormat.JPEG);
        File b = Scans.image("DCIM/b.jpg", Bitmap.CompressFormat.JPEG);
        Intent intent = Scans.fromHome(R.id.photo_btn);
        Scans.member();
        ImageLstActivity screen = Scans.scan(ImageLstActivity.class, intent);
        RecyclerView grid = screen.findViewById(R.id.listView);

        // the harmless mistake: a confirmed delete with nothing selected only says so
        assertEquals(View.GONE, screen.findViewById(R.id.selected_view).getVisibility());
        // Delete must be shown on screen while nothing is selected.
        assertTrue(screen.findViewById(R.id.delete).isShown());
        screen.findViewById(R.id.delete).performClick();
        assertEquals("确认删除选中的数据吗？删除后将无法恢复。", Scans.prompt());
        Scans.answer(BUTTON_POSITIVE);
        assertEquals("请至少选择一条数据", ShadowToast.getTextOfLatestToast());
        // Both files are still there after the empty delete.
        assertTrue(a.exists() && b.exists());

        CheckBox all = screen.findViewById(R.id.all_selected);
        // Checking and then unchecking all must leave the count at 0 and the selection view
        // hidden.
        all.setChecked(true);
        all.setChecked(false);
        assertEquals("立即恢复（0）", Scans.text(screen, R.id.resume_immediate_num));
        assertEquals(View.GONE, screen.findViewById(R.id.selected_view).getVisibility());
        // Selects one tile; grid order isn't asserted, so it may be either file.
        Scans.item(grid, 1).performClick();
        assertEquals("立即恢复（1）", Scans.text(screen, R.id.resume_immediate_num));
        screen.findViewById(R.id.delete).performClick();
        Scans.answer(BUTTON_POSITIVE);
        assertEquals(1, Scans.count(screen));
        // Exactly one of the two files remains, whichever was at that position, and the selection
        // resets to 0.
        assertTrue(a.exists() ^ b.exists());
        assertEquals("立即恢复（0）", Scans.text(screen, R.id.resume_immediate_num));
    }
}
