/*
 * Opens the member's recovered-image and recovered-video screens directly, with the extras the
 * recovered button sends, over files placed in the app's recovery folder. Each test checks which
 * files the list shows, then exports a selection and reads the result back from MediaStore through
 * the content resolver. Each test starts from Scans.setUp.
 */
package com.peldevo.data.recovery.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.view.activity.ImageViewActivity;
import com.peldevo.data.recovery.view.activity.VideoDetailActivity;
import com.peldevo.data.recovery.view.activity.VipImageHadRecoveryActivity;
import com.peldevo.data.recovery.view.activity.VipVideoHadRecoveryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import cn.hutool.core.io.IoUtil;

/** The recovered lists (FileScanModule over 强力数据恢复/<category>) and export to MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class RecoveredFilesTest {

    @Before
    public void setUp() throws Exception {
        Scans.setUp();
    }

    /** Opened with the intent hadRecoverBtn sends from a recovery screen of that category. */
    private static <T extends Activity> T open(Class<T> screen, String viewType, int objType) {
        // The tests pair VIEW_TYPE "1" with objType 1 for images and "2" with objType 5 for
        // videos.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("VIEW_TYPE", viewType).putExtra("objType", objType)).setup().get();
    }

    @Test
    public void exportPutsTheSelectedImageIntoTheAlbum() throws Exception {
        // Two images in different subfolders and one text file; the list is expected to show only
        // the two images.
        File a = Scans.image("强力数据恢复/微信图片/20240101/a.jpg", Bitmap.CompressFormat.JPEG);
        File b = Scans.image("强力数据恢复/微信图片/20240102/b.jpg", Bitmap.CompressFormat.PNG);
        Scans.text("强力数据恢复/微信图片/20240101/readme.txt", "no image");
        VipImageHadRecoveryActivity screen = open(VipImageHadRecoveryActivity.class, "1", 1);
        assertEquals("已恢复照片", Scans.title(screen));
        assertEquals("数据已保存至：手机存储/强力数据恢复/微信图片", Scans.text(screen, R.id.copy_to));
        assertEquals(2, Scans.count(screen));
        RecyclerView grid = screen.findViewById(R.id.listView);
        // Only the tapped tile shows the selection mark.
        Scans.item(grid, 1).performClick();
        assertEquals(View.VISIBLE, Scans.item(grid, 1).findViewById(R.id.image_selected).getVisibility());
        assertEquals(View.GONE, Scans.item(grid, 0).findViewById(R.id.image_selected).getVisibility());

        screen.findViewById(R.id.export_btn).performClick();
        assertEquals("数据已经成功导出至相册", Scans.prompt());
        // The dialog title is read through appcompat's alertTitle id.
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("导出成功", title.getText().toString());
        ContentResolver resolver = screen.getContentResolver();
        try (Cursor album = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            // Exactly one image row is expected in the album, from the one selected file.
            assertEquals(1, album.getCount());
            album.moveToFirst();
            // Grid order isn't asserted, so the exported file is identified by its display name.
            File selected = album.getString(1).equals("a.jpg") ? a : b;
            Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getLong(0));
            try (InputStream in = resolver.openInputStream(row)) {
                // The album entry must hold the same bytes as the recovered file.
                assertArrayEquals(Files.readAllBytes(selected.toPath()), IoUtil.readBytes(in));
            }
            // a selected file that is gone by now can't be exported, and the screen says so
            assertTrue(selected.delete());
        }
        screen.findViewById(R.id.export_btn).performClick();
        // The second export, with the selected file now deleted, gives the partial-export message.
        assertEquals("部分数据未能导出至相册", Scans.prompt());
        // A long press on a tile opens the image viewer.
        Scans.item(grid, 0).performLongClick();
        Scans.started(screen, ImageViewActivity.class);
    }

    @Test
    public void theVideoListShowsOnlyVideos() throws Exception {
        // One MP4 and one text file; only the video is expected in the list.
        Scans.bytes("强力数据恢复/视频/20240101/m.mp4", Scans.MP4);
        Scans.text("强力数据恢复/视频/20240101/notes.txt", "no video");
        VipVideoHadRecoveryActivity videos = open(VipVideoHadRecoveryActivity.class, "2", 5);
        assertEquals("已恢复视频", Scans.title(videos));
        assertEquals(1, Scans.count(videos));
        // A long press on the video opens the video detail screen.
        Scans.item(videos.findViewById(R.id.listView), 0).performLongClick();
        Scans.started(videos, VideoDetailActivity.class);

        // exported as a video, into the album's videos
        Scans.item(videos.findViewById(R.id.listView), 0).performClick();
        videos.findViewById(R.id.export_btn).performClick();
        assertEquals("数据已经成功导出至相册", Scans.prompt());
        try (Cursor album = videos.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.MIME_TYPE}, null, null, null)) {
            // One video row, typed video/mp4, is expected in the album's videos.
            assertEquals(1, album.getCount());
            album.moveToFirst();
            assertEquals("video/mp4", album.getString(0));
        }
    }
}
