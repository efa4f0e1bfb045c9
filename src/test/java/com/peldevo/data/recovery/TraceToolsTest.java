/*
 * Drives the tools the app turns on when the server's user info sets IS_TRACE to "1", under
 * Robolectric against the local stub server. The tools are the file search opened from the home
 * tab, its folder walk in FileSearchTestModule, the scanned-folder list in MaskFileActivity, the
 * mask dialog on the three detail screens and ItemDialog. Each test first runs setUp, which
 * restarts the server, fakes storage and memory, and stores consent. Test files go under the
 * emulated external storage root. Results that arrive later are awaited with TestSupport.waitFor,
 * which idles the main looper between checks so queued answers are delivered before the asserts
 * run.
 */
package com.peldevo.data.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.data.recovery.base.vo.main.BlackModel;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.view.activity.FileSearchActivity;
import com.peldevo.data.recovery.view.activity.ImageLstActivity;
import com.peldevo.data.recovery.view.activity.ImageViewActivity;
import com.peldevo.data.recovery.view.activity.VideoDetailActivity;
import com.peldevo.data.recovery.view.activity.VoiceDetailActivity;
import com.peldevo.data.recovery.view.dialog.ItemDialog;
import com.peldevo.data.recovery.view.dialog.MaskDialog;
import com.peldevo.data.recovery.view.fragment.MainFragment;
import com.peldevo.data.recovery.view.module.FileSearchTestModule;
import com.peldevo.data.recovery.view.module.SystemModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The trace tools the server turns on with is_trace "1". */
@RunWith(RobolectricTestRunner.class)
public class TraceToolsTest {

    /**
     * Application context shared by the preference writes, the waits on stored values and the
     * modules built directly in the tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Emulated external storage root, set in setUp; every path given to file() is relative to it,
     * so the scans and searches in these tests find the files there.
     */
    private File root;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so each test starts from the server's data file rather than from
        // paths a previous test added.
        TestSupport.startServer();
        TestSupport.device();
        // Stores consent before any MainActivity is built, so the home tab is reachable without
        // answering a dialog first.
        TestSupport.consented();
        root = Environment.getExternalStorageDirectory();
    }

    /**
     * Writes the bytes to a path under root, creating missing parent folders and replacing any
     * earlier file. It returns the File so tests can compare its path with what a screen or
     * callback reports.
     */
    private File file(String path, byte[] content) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), content);
        return f;
    }

    /** Launches the app and returns the home tab once getUserInfo has stored the server's IS_TRACE. */
    private MainFragment home(MainActivity main) {
        // The default "0" keeps the condition false until the stored value is exactly "1"; if it
        // never is, waitFor fails after ten seconds.
        TestSupport.waitFor(() -> "1".equals(SharedPreferencesUtils.getParam(context, "IS_TRACE", "0")));
        // Returns the first MainFragment among the activity's attached fragments, whatever other
        // tabs are also attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return (MainFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Reads a view's current text as a String; the id must belong to a TextView or the cast
     * throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Long press on wx_image_btn opens the file search: blank name, nothing found, then a find. */
    @Test
    public void fileSearchFromHome() throws Exception {
        // Only holiday_01.jpg contains "holiday", so notes.txt checks that the search filters by
        // name.
        File photo = file("DCIM/Camera/holiday_01.jpg", new byte[]{1, 2, 3});
        file("Download/notes.txt", new byte[]{1});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // performLongClick returns true only when a long-click listener handled the press, so this
        // asserts the hook is installed on the button.
        assertTrue(home(main).requireView().findViewById(R.id.wx_image_btn).performLongClick());
        // Robolectric records started activities without running them, so the search screen is
        // built by hand from the recorded intent.
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(FileSearchActivity.class.getName(), search.getComponent().getClassName());

        FileSearchActivity activity = Robolectric.buildActivity(FileSearchActivity.class, search).setup().get();
        EditText name = activity.findViewById(R.id.file_path);
        // With the name field still empty, the search is expected to stop at the toast.
        activity.findViewById(R.id.search_btn).performClick();
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast());

        name.setText("no_such_file");
        activity.findViewById(R.id.search_btn).performClick();
        // The no-match text is awaited rather than asserted at once, with the looper idled between
        // checks.
        TestSupport.waitFor(() -> "未找到该文件".equals(text(activity, R.id.file_path_view)));

        name.setText("holiday");
        activity.findViewById(R.id.search_btn).performClick();
        // An empty status text is what a search with results leaves.
        TestSupport.waitFor(() -> text(activity, R.id.file_path_view).isEmpty());
        RecyclerView list = activity.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getItemCount());
        // The RecyclerView has no size until it is measured and laid out, and it creates no child
        // rows before layout, so getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The row shows the file name in pathTxt and the full path in path.
        assertEquals("holiday_01.jpg", ((TextView) list.getChildAt(0).findViewById(R.id.pathTxt)).getText().toString());
        assertEquals(photo.getPath(), ((TextView) list.getChildAt(0).findViewById(R.id.path)).getText().toString());

        // a new search lists only its own finds
        name.setText("no_such_file");
        // A no-match search after a find must also empty the list, as the zero count checks.
        activity.findViewById(R.id.search_btn).performClick();
        TestSupport.waitFor(() -> "未找到该文件".equals(text(activity, R.id.file_path_view)));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The walk goes into every folder, reports matching files only (one per folder) and ends with 21. */
    @Test
    public void fileSearchWalk() throws Exception {
        // Two matches share walk/a, one sits three folders down, and other.txt does not match.
        File a = file("walk/a/key_1.txt", new byte[]{1});
        file("walk/a/key_2.txt", new byte[]{1});
        File deep = file("walk/b/c/d/key_3.txt", new byte[]{1});
        file("walk/b/other.txt", new byte[]{1});
        List<Object[]> calls = new ArrayList<>();
        FileSearchTestModule module = new FileSearchTestModule(context);
        // Records every callback in order as a pair of its code and its data.
        module.setCallback((what, data) -> calls.add(new Object[]{what, data}));
        // Directories are accepted so the walk can descend; among files only names containing
        // "key" pass.
        module.scan((dir, name) -> new File(dir, name).isDirectory() || name.contains("key"));

        List<String> found = new ArrayList<>();
        // Every callback except the last must carry code 20 with a path. Here that is one for
        // walk/a and one for key_3, so found has 2 entries.
        for (Object[] call : calls.subList(0, calls.size() - 1)) {
            assertEquals(20, call[0]);
            found.add((String) call[1]);
        }
        // The walk is expected to finish with a single callback carrying 21.
        assertEquals(21, calls.get(calls.size() - 1)[0]);
        assertEquals(2, found.size());
        // Once the deep path is removed, what is left is the walk/a find. That can be key_1 or
        // key_2, so only its folder is compared.
        assertTrue(found.remove(deep.getPath()));
        assertEquals(a.getParent(), new File(found.get(0)).getParent());
    }

    /** Long press on hadRecoverBtn after a scan lists the scanned folders in MaskFileActivity. */
    @Test
    public void scannedFoldersFromScanScreen() throws Exception {
        // One photo, so the scan title should show a count of 1.
        file("DCIM/Camera/holiday_01.jpg", new byte[]{1, 2, 3});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(main).requireView().findViewById(R.id.photo_btn).performClick();
        // A one-element array lets the lambda keep the intent it found.
        Intent[] started = new Intent[1];
        // The scan screen's intent is recorded later than the click, so it is polled for.
        TestSupport.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        ImageLstActivity scan = Robolectric.buildActivity(ImageLstActivity.class, started[0]).setup().get();
        // Both the title with count 1 and a shown dialog are awaited before the long press.
        TestSupport.waitFor(() -> "全部照片(1)".equals(text(scan, R.id.top_txt)) && ShadowDialog.getLatestDialog() != null);

        assertTrue(scan.findViewById(R.id.had_recover_btn).performLongClick());
        Intent masks = shadowOf(scan).getNextStartedActivity();
        assertEquals(MaskFileActivity.class.getName(), masks.getComponent().getClassName());
        // The list extra holds the scanned folder paths; the photo's folder must be among them.
        Collection<?> paths = (Collection<?>) masks.getSerializableExtra("list");
        assertTrue(paths.contains(new File(root, "DCIM/Camera").getPath()));

        MaskFileActivity activity = Robolectric.buildActivity(MaskFileActivity.class, masks).setup().get();
        // The header count and the number of rows must both equal the number of paths passed in.
        assertEquals("已扫描目录：" + paths.size() + " 个", text(activity, R.id.copy_to));
        assertEquals(paths.size(), ((RecyclerView) activity.findViewById(R.id.listView)).getAdapter().getItemCount());
    }

    /** The mask button of the image, video and voice screens saves a black or white path. */
    @Test
    public void maskDialogSavesPaths() throws Exception {
        // what MeModule stores from the server's getUserInfo answer
        SharedPreferencesUtils.setParam(context, "IS_TRACE", "1");
        // One file per detail screen: image, video and voice.
        File image = file("DCIM/Camera/mask.jpg", new byte[]{1});
        File video = file("Movies/mask.mp4", new byte[]{1});
        File voice = file("Music/mask.amr", new byte[]{1});
        // The image screen takes a plain path; the video and voice screens take a FileModel of
        // name, path and parent folder.
        Activity[] screens = {
                Robolectric.buildActivity(ImageViewActivity.class, new Intent()
                        .putExtra("objType", 4).putExtra("imagePath", image.getPath())).setup().get(),
                Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("objType", 5)
                        .putExtra("model", new FileModel(video.getName(), video.getPath(), video.getParent()))).setup().get(),
                Robolectric.buildActivity(VoiceDetailActivity.class, new Intent().putExtra("objType", 3)
                        .putExtra("model", new FileModel(voice.getName(), voice.getPath(), voice.getParent()))).setup().get()};
        // Pressed in step with screens: black for the image, white for the video, black for the
        // voice.
        int[] buttons = {R.id.add_black_list_button, R.id.add_white_list_button, R.id.add_black_list_button};
        for (int i = 0; i < screens.length; i++) {
            View mask = screens[i].findViewById(R.id.mask_button);
            // With IS_TRACE stored as "1" above, the mask button is expected to be visible.
            assertEquals(View.VISIBLE, mask.getVisibility());
            // Clears earlier toasts so the wait below can't pass on the previous screen's success
            // toast.
            ShadowToast.reset();
            mask.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof MaskDialog);
            assertTrue(dialog.isShowing());
            dialog.findViewById(buttons[i]).performClick();
            TestSupport.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
            // A successful add must also close the dialog.
            assertFalse(dialog.isShowing());
        }

        List<BlackModel> categories = new ArrayList<>();
        // Reads the stored paths back from the server to check that each add reached it.
        SystemModule module = new SystemModule(context);
        // The cast to a list of BlackModel is unchecked; a different payload fails only when an
        // element is used.
        module.setCallback((what, data) -> categories.addAll((List<BlackModel>) data));
        module.getCategory("m", "v");
        // The callback fires later, so the list is awaited until it is filled.
        TestSupport.waitFor(() -> !categories.isEmpty());
        // The image path is expected in entry 3's black paths, the video (white button) in entry
        // 4's exec paths and the voice in entry 2's black paths.
        assertTrue(categories.get(3).getBlack_path_array().contains(image.getPath()));
        assertTrue(categories.get(4).getExec_path_array().contains(video.getPath()));
        assertTrue(categories.get(2).getBlack_path_array().contains(voice.getPath()));
    }

    /** ItemDialog shows the file's folder, takes notes and wires its mark and exclude buttons. */
    @Test
    public void itemDialogShowsFolder() {
        // MaskFileActivity with an empty path list serves only as the dialog's host activity.
        Activity activity = Robolectric.buildActivity(MaskFileActivity.class,
                new Intent().putExtra("list", new ArrayList<String>())).setup().get();
        // The third FileModel argument, the parent folder, is what the dialog is expected to show.
        ItemDialog dialog = new ItemDialog(activity, new FileModel("a.jpg", "/sdcard/DCIM/a.jpg", "/sdcard/DCIM"));
        dialog.show();
        assertEquals("/sdcard/DCIM", ((TextView) dialog.findViewById(R.id.path)).getText().toString());
        ((EditText) dialog.findViewById(R.id.maskVal)).setText("相册");
        assertEquals("相册", dialog.getMaskVal());
        List<Integer> clicked = new ArrayList<>();
        // Listener order 1 then 2 shows that each button calls its own listener once.
        dialog.setMarkButtonOnclick(v -> clicked.add(1));
        dialog.setExcludeButtonOnclick(v -> clicked.add(2));
        dialog.findViewById(R.id.okButton).performClick();
        dialog.findViewById(R.id.excludeButton).performClick();
        assertEquals(List.of(1, 2), clicked);
    }
}
