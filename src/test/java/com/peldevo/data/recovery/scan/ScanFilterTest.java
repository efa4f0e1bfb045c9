/*
 * Drives MaskModule.scan directly against files written to Robolectric's emulated external
 * storage, and checks which files it reports and which message codes it sends. setUp installs one
 * callback that keeps every code in order, the folder count carried by code 16 and the path of
 * each file carried by code 2, relative to the storage root. The scan helper clears those records,
 * runs a scan with the fixed black paths and returns the sorted paths. Type codes 1 to 4 are
 * passed as plain ints, together with extensions, and each test reads only the records of its
 * latest scan.
 */
package com.peldevo.data.recovery.scan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.module.MaskModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** MaskModule's scan rules: exec and black paths, extensions by type, content checks, empty files. */
@RunWith(RobolectricTestRunner.class)
public class ScanFilterTest {

    /** The black paths of every category the server has. */
    private static final List<String> BLACK = asList("/Android/data/", "/Android/obb/", "/强力数据恢复/");

    /**
     * Every code the callback got during the latest scan, in arrival order, so a test can count
     * the 17s or check that 13 came last.
     */
    private final List<Integer> codes = new ArrayList<>();

    /**
     * Paths of the files reported with code 2, with the storage root and its trailing slash cut
     * off so that tests compare short relative paths.
     */
    private final List<String> found = new ArrayList<>();

    /**
     * The value carried by the latest code 16; the scan helper does not reset it, so it holds
     * whatever the most recent 16 sent.
     */
    private int folders;

    private final MaskModule module = new MaskModule(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        Scans.setUp();
        String root = Environment.getExternalStorageDirectory().getPath() + "/";
        module.setCallback((what, data) -> {
            codes.add(what);
            if (what == 16) {
                // Code 16's data is cast to Integer and code 2's to FileModel; any other type
                // there fails the test with a ClassCastException.
                folders = (Integer) data;
            } else if (what == 2) {
                found.add(((FileModel) data).getPath().replace(root, ""));
            }
        });
    }

    /**
     * Passes a fresh ArrayList of the exec paths, so the fixed-size or immutable lists from asList
     * and emptyList are never the ones handed over. Sorting makes the assertions independent of
     * the order in which folders are walked. The returned list is the shared field, which the next
     * call empties, so compare it before scanning again.
     */
    private List<String> scan(List<String> exec, int type, String... exts) throws InterruptedException {
        codes.clear();
        found.clear();
        module.scan(new ArrayList<>(exec), BLACK, type, exts);
        Collections.sort(found);
        return found;
    }

    @Test
    public void execPathsChooseTheFoldersAndBlackPathsSkipThem() throws Exception {
        Scans.image("tencent/MicroMsg/a.jpg", Bitmap.CompressFormat.JPEG);
        Scans.image("DCIM/Camera/b.jpg", Bitmap.CompressFormat.JPEG);
        Scans.image("Android/data/com.tencent.mm/MicroMsg/c.jpg", Bitmap.CompressFormat.JPEG);
        Scans.image("强力数据恢复/微信图片/20240101/d.jpg", Bitmap.CompressFormat.JPEG);

        // With exec "/tencent/" only that folder is walked. With no exec paths every top folder is
        // walked, but the black paths leave out Android/data and the recovery-copy folder, so only
        // b.jpg and a.jpg remain.
        assertEquals(asList("tencent/MicroMsg/a.jpg"), scan(asList("/tencent/"), 1, "jpg"));
        assertEquals(asList("DCIM/Camera/b.jpg", "tencent/MicroMsg/a.jpg"), scan(Collections.emptyList(), 1, "jpg"));
        // 16 tells the four top folders taken, 17 follows each, 13 ends the scan
        assertEquals(4, folders);
        // The second scan cleared codes, so these counts cover only the unrestricted scan.
        assertEquals(4, codes.stream().filter(c -> c == 17).count());
        assertEquals(13, (int) codes.get(codes.size() - 1));
    }

    @Test
    public void imagesAndVideosMatchByNameOrContentButNeverWhenEmpty() throws Exception {
        Scans.text("tencent/a.jpg", "named like a picture");
        Scans.image("tencent/pic", Bitmap.CompressFormat.PNG);
        Scans.text("tencent/junk", "neither");
        Scans.bytes("tencent/empty.jpg", new byte[0]);
        Scans.text("tencent/v.mp4", "named like a video");
        Scans.bytes("tencent/clip", Scans.MP4);
        // A 24-byte ftyp box with brand mp42, unlike the 20-byte isom box of Scans.MP4, so the
        // header match cannot depend on those exact bytes.
        Scans.bytes("tencent/clip2", new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        Scans.bytes("tencent/movie", Scans.AVI);
        Scans.bytes("tencent/empty.mp4", new byte[0]);

        // Type 1 takes a.jpg by its name even though it holds text, and pic by its PNG content.
        // junk matches neither, and empty.jpg is dropped despite its name because it has no bytes.
        assertEquals(asList("tencent/a.jpg", "tencent/pic"), scan(asList("/tencent/"), 1, "jpg", "png"));
        assertEquals(asList("tencent/clip", "tencent/clip2", "tencent/movie", "tencent/v.mp4"),
                scan(asList("/tencent/"), 3, "mp4", "avi"));
    }

    @Test
    public void voiceNeedsTheDotAndVoiceAndDocumentsAreNotReadForContent() throws Exception {
        Scans.text("tencent/voice/a.amr", "#!AMR\n");
        Scans.text("tencent/voice/amrnotes", "#!AMR\n");
        Scans.text("Documents/report.pdf", "%PDF-1.4");
        Scans.text("Documents/memo", "%PDF-1.4");
        Scans.bytes("Documents/empty.txt", new byte[0]);

        // amrnotes holds AMR text and even contains "amr", but type 4 takes only names with ".amr"
        // and does not look at contents.
        assertEquals(asList("tencent/voice/a.amr"), scan(asList("/tencent/"), 4, "amr"));
        // For type 2, memo starts like a PDF yet is skipped, and empty.txt has a listed extension
        // but no bytes.
        assertEquals(asList("Documents/report.pdf"), scan(Collections.emptyList(), 2, "pdf", "txt"));
    }

    /** A storage root that can't be listed (no permission) gives an empty scan that still ends. */
    @Test
    public void anUnlistableRootEndsTheScanAtOnce() throws Exception {
        // Points external storage at a folder that does not exist, so listing the root yields
        // nothing.
        ShadowEnvironment.setExternalStorageDirectory(new File(Environment.getExternalStorageDirectory(), "missing").toPath());
        assertTrue(scan(Collections.emptyList(), 1, "jpg").isEmpty());
        // Exactly one 16 reporting zero folders, then the closing 13, with no 17 or 2 in between.
        assertEquals(asList(16, 13), codes);
        assertEquals(0, folders);
    }

    /** What the non-member cap relies on: an interrupted scan thread stops before the end. */
    @Test
    public void anInterruptedScanThreadStopsBeforeTheEnd() throws Exception {
        Scans.image("DCIM/a.jpg", Bitmap.CompressFormat.JPEG);
        // A one-element array, so the lambda can report back through an effectively final local.
        boolean[] stopped = new boolean[1];
        // The thread is named DATA_THREAD and sets its own interrupt flag, so the flag is already
        // set when module.scan starts.
        Thread scan = new Thread(() -> {
            Thread.currentThread().interrupt();
            try {
                module.scan(new ArrayList<>(), BLACK, 1, "jpg");
            } catch (InterruptedException e) {
                stopped[0] = true;
            }
        }, "DATA_THREAD");
        scan.start();
        scan.join();
        // Runs anything the scan posted to the main looper, so the checks below see every callback
        // it sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stopped[0]);
        assertTrue(found.isEmpty());
        // An interrupted scan sends no closing 13.
        assertFalse(codes.contains(13));
    }
}
