/*
 * Runs the video scan screen end to end under Robolectric. Files are written to emulated storage,
 * a home button supplies the intent, and Scans.scan opens VideoRecoveryActivity and waits for its
 * DATA_THREAD to end. One test checks what a member's WeChat video scan finds and that a long
 * press opens VideoDetailActivity. Another checks a non-member's three-row cap, the prompt that
 * follows it and the three-second playback limit. The last binds VideoRecoveryAdapter to a bare
 * RecyclerView.
 */
package com.peldevo.data.recovery.scan;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.activity.VideoDetailActivity;
import com.peldevo.data.recovery.view.activity.VideoRecoveryActivity;
import com.peldevo.data.recovery.view.adapter.VideoRecoveryAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

/** The video scan (name or MP4/AVI header), its cap, and a non-member's 3-second preview. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecoveryTest {

    @Before
    public void setUp() throws Exception {
        Scans.setUp();
    }

    @Test
    public void memberFindsWeChatVideosByNameOrHeader() throws Exception {
        Scans.bytes("tencent/MicroMsg/video/v.mp4", Scans.MP4);
        Scans.bytes("tencent/MicroMsg/video/clip", Scans.MP4);
        Scans.bytes("tencent/MicroMsg/video/movie", Scans.AVI);
        Scans.text("tencent/MicroMsg/video/notes", "no video");
        // empty.mp4 is dropped for having no bytes, and Movies/other.mp4 is not part of the WeChat
        // scan, leaving v.mp4, clip and movie for the count of 3.
        Scans.bytes("tencent/MicroMsg/empty.mp4", new byte[0]);
        Scans.bytes("Movies/other.mp4", Scans.MP4);
        Intent intent = Scans.fromHome(R.id.wx_video_btn);
        // The WeChat video button starts the scan screen with objType 2, while the general video
        // button in the next test sends 5.
        assertEquals(2, intent.getIntExtra("objType", 0));
        // Made a member only after the home screen ran and before the scan screen is built, so the
        // USER_TYPE that the screen stores keeps reading as "1".
        Scans.member();
        VideoRecoveryActivity screen = Scans.scan(VideoRecoveryActivity.class, intent);

        assertEquals("全部视频(3)", Scans.text(screen, R.id.top_txt));
        RecyclerView grid = screen.findViewById(R.id.listView);
        assertEquals(3, Scans.count(screen));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Row 1 is used without knowing the order; every result lies under
        // tencent/MicroMsg/video/, so the path check holds whichever file it is.
        Scans.item(grid, 1).performLongClick();
        FileModel model = (FileModel) Scans.started(screen, VideoDetailActivity.class).getSerializableExtra("model");
        assertTrue(model.getPath().contains("/tencent/MicroMsg/video/"));
    }

    @Test
    public void nonMemberSeesThreeVideosAndPlaysThreeSeconds() throws Exception {
        for (int i = 0; i < 5; i++) {
            // media also registers each file with the media player as ten seconds long, so
            // playback can run past the three-second limit.
            Scans.media("Movies/m" + i + ".mp4", Scans.MP4);
        }
        Intent intent = Scans.fromHome(R.id.video_btn);
        assertEquals(5, intent.getIntExtra("objType", 0));
        VideoRecoveryActivity screen = Scans.scan(VideoRecoveryActivity.class, intent);
        assertEquals(3, Scans.count(screen));
        // TITLES keeps every title the screen showed, so the capped "3+" title passes even if a
        // later update replaced it; the list itself is the failure message.
        assertTrue(Scans.TITLES.toString(), Scans.TITLES.contains("全部视频(3+)"));
        assertEquals("您当前为非会员，仅能扫描部分数据，如需更多请马上开通。", Scans.prompt());
        // Dismisses the membership prompt so that the list can be used.
        Scans.answer(BUTTON_NEGATIVE);

        Scans.item(screen.findViewById(R.id.listView), 0).performLongClick();
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("视频详情", Scans.text(detail, R.id.title));
        detail.findViewById(R.id.video_player_btn).performClick();
        // the host has no display: hand the player its surface as a phone's window would
        JCMediaManager.textureView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        // playUntilPrompt advances the main looper 20 ms at a time, and at least 3000 ms must pass
        // before the non-member prompt shows.
        assertTrue(Scans.playUntilPrompt() >= 3000);
        assertEquals("非会员只能播放3秒视频，马上成为会员，需要开通会员吗？", Scans.prompt());
        // No player is current once the limit has stopped playback.
        assertNull(JCVideoPlayerManager.getCurrentJcvd());
    }

    /** An adapter made without an activity loads its thumbnails with the list's context. */
    @Test
    public void anAdapterWithoutActivityShowsItsRows() throws Exception {
        File clip = Scans.bytes("Movies/v.mp4", Scans.MP4);
        // The model is built by hand, so no scan runs.
        FileModel model = new FileModel(clip.getName(), clip.getPath(), clip.getParent());
        model.setSize(clip.length());
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.setAdapter(new VideoRecoveryAdapter(new ArrayList<>(Collections.singletonList(model))));
        // Scans.MP4 is 28 bytes (a 20-byte ftyp box plus an 8-byte free box), hence "28B"; the
        // adapter got no activity, so its rows bind with the list's context.
        assertEquals("28B", ((TextView) Scans.item(list, 0).findViewById(R.id.file_length)).getText().toString());
    }
}
