/*
 * Covers the voice scan screen. Scans.media writes notes that the media player knows as ten
 * seconds long, a home button supplies the intent, and Scans.scan opens
 * VoiceRecordRecoveryActivity and waits for its scan thread to end. The member test checks which
 * notes are found, how rows show size and date, that a tap selects a row, and that the detail
 * player keeps playing past three seconds. The non-member test checks the three-row cap and that
 * playback stops with a prompt after three seconds.
 */
package com.peldevo.data.recovery.scan;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.view.activity.VoiceDetailActivity;
import com.peldevo.data.recovery.view.activity.VoiceRecordRecoveryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The voice scan (".ext" in the name), its rows, its cap and the detail player's 3-second limit. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecoveryTest {

    @Before
    public void setUp() throws Exception {
        Scans.setUp();
    }

    /**
     * Finds a row by its shown name, since the tests do not fix the list's order. It lays out the
     * list on each step through Scans.item and has no upper bound, so a name that is not shown
     * ends in an exception from a null holder, not in a null return.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; ; i++) {
            View row = Scans.item(list, i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.voice_name)).getText())) {
                return row;
            }
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void memberListsVoiceNotesAndPlaysThemWhole() throws Exception {
        Scans.media("tencent/MicroMsg/voice2/a.amr", new byte[600]);
        Scans.media("tencent/MicroMsg/voice2/b.silk", new byte[1500]);
        Scans.media("tencent/MicroMsg/voice2/amrnotes", new byte[600]);
        Scans.media("tencent/MicroMsg/empty.mp3", new byte[0]);
        Scans.media("Music/c.mp3", new byte[600]);
        // The voice button sends objType 3. amrnotes lacks ".amr", empty.mp3 has no bytes and
        // Music/c.mp3 is outside the WeChat scan, which leaves a.amr and b.silk.
        Intent intent = Scans.fromHome(R.id.voice_record_btn);
        assertEquals(3, intent.getIntExtra("objType", 0));
        Scans.member();
        VoiceRecordRecoveryActivity screen = Scans.scan(VoiceRecordRecoveryActivity.class, intent);

        assertEquals("全部语音(2)", Scans.text(screen, R.id.top_txt));
        assertEquals(2, Scans.count(screen));
        RecyclerView list = screen.findViewById(R.id.listView);
        assertEquals("600B", text(row(list, "a.amr"), R.id.file_length));
        // 1500 bytes reads "1.50K", so sizes are divided by 1000 here; dividing by 1024 would give
        // 1.46K.
        assertEquals("1.50K", text(row(list, "b.silk"), R.id.file_length));
        // The date reads as year/month/day, then hour:minute:second, with two-digit fields after
        // the four-digit year.
        assertTrue(text(row(list, "a.amr"), R.id.date_time).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        row(list, "a.amr").performClick();
        // A tap checks the row's box, and the recovery button's count becomes 1.
        assertTrue(((CheckBox) row(list, "a.amr").findViewById(R.id.selected_view)).isChecked());
        assertEquals("立即恢复（1）", Scans.text(screen, R.id.resume_immediate_num));

        row(list, "b.silk").performLongClick();
        VoiceDetailActivity detail = Robolectric.buildActivity(VoiceDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.player_pause_btn).performClick();
        // Five seconds of looper time, well past the three-second limit a non-member gets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(1200); // the player's watcher looks once a second
        // Still labelled 暂停 and no prompt shows, so a member is not stopped at three seconds.
        assertEquals("暂停", Scans.text(detail, R.id.player_pause_txt));
        assertNull(Scans.prompt());
        detail.findViewById(R.id.player_pause_btn).performClick();
        // A second tap on the same button pauses, and the label returns to 播放.
        assertEquals("播放", Scans.text(detail, R.id.player_pause_txt));
    }

    @Test
    public void nonMemberSeesThreeNotesAndHearsThreeSeconds() throws Exception {
        for (int i = 0; i < 4; i++) {
            Scans.media("tencent/MicroMsg/voice2/n" + i + ".amr", new byte[600]);
        }
        Intent intent = Scans.fromHome(R.id.voice_record_btn);
        // Scans.member is not called, so the screen runs as a non-member.
        VoiceRecordRecoveryActivity screen = Scans.scan(VoiceRecordRecoveryActivity.class, intent);
        assertEquals(3, Scans.count(screen));
        assertTrue(Scans.TITLES.toString(), Scans.TITLES.contains("全部语音(3+)"));
        // Dismisses the cap prompt before a note is opened.
        Scans.answer(BUTTON_NEGATIVE);

        Scans.item(screen.findViewById(R.id.listView), 0).performLongClick();
        VoiceDetailActivity detail = Robolectric.buildActivity(VoiceDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("语音详情", Scans.text(detail, R.id.title));
        detail.findViewById(R.id.player_pause_btn).performClick();
        // The label switches to 暂停 as soon as playback starts.
        assertEquals("暂停", Scans.text(detail, R.id.player_pause_txt));
        assertTrue(Scans.playUntilPrompt() >= 3000);
        assertEquals("非会员只能播放3秒语音，马上成为会员，需要开通会员吗？", Scans.prompt());
        // After the cut-off the label is back to 播放.
        assertEquals("播放", Scans.text(detail, R.id.player_pause_txt));
    }
}
