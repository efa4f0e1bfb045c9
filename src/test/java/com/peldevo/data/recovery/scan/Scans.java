package com.peldevo.data.recovery.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.data.recovery.MainActivity;
import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Files on the emulated external storage, the home tab's buttons and a member, for the scan tests. */
final class Scans {

    /** The start of an MP4 file: a 20-byte 'ftyp' box, then a 'free' box. */
    static final byte[] MP4 = {0, 0, 0, 0x14, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm',
            0, 0, 0, 8, 'f', 'r', 'e', 'e'};

    /** The start of an AVI file: its RIFF header. */
    static final byte[] AVI = {'R', 'I', 'F', 'F', 0x24, 0, 0, 0, 'A', 'V', 'I', ' ', 'L', 'I', 'S', 'T'};

    /** Every title the last scanned screen showed, in order. */
    static final List<String> TITLES = new ArrayList<>();

    /** The rows the last scanned screen's list was told were inserted. */
    static int inserted;

    /** Held here: SharedPreferences keeps its listeners weakly. */
    private static SharedPreferences.OnSharedPreferenceChangeListener keepMember;

    private Scans() {
    }

    /** Server, device and consent; bytes that are no picture decode to nothing, as on a phone. */
    static void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.device();
        TestSupport.consented();
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    static File bytes(String path, byte[] data) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return file;
    }

    /** A recording or video the host's media player knows as ten seconds long. */
    static File media(String path, byte[] data) throws IOException {
        File file = bytes(path, data);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        return file;
    }

    static File text(String path, String text) throws IOException {
        return bytes(path, text.getBytes());
    }

    /** A real 8x8 picture in the given format. */
    static File image(String path, Bitmap.CompressFormat format) throws IOException {
        File file = bytes(path, new byte[0]);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        return file;
    }

    /** Today's copy folder of a category. */
    static File copies(String category) {
        return new File(Environment.getExternalStorageDirectory(),
                "强力数据恢复/" + category + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }

    /** A member: USER_TYPE "1", kept when a screen stores the server's answer, as a member's server would. */
    static void member() {
        keepMember = (prefs, key) -> {
            if ("USER_TYPE".equals(key) && !"1".equals(prefs.getString(key, ""))) {
                TestSupport.member();
            }
        };
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .registerOnSharedPreferenceChangeListener(keepMember);
        TestSupport.member();
    }

    /** Starts the app, taps a home button and returns the intent it started the scan screen with. */
    static Intent fromHome(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> main.findViewById(button) != null);
        main.findViewById(button).performClick();
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Opens a scan screen, records its titles and insertions, and waits until its scan thread ended and all it sent is handled. */
    static <T extends Activity> T scan(Class<T> screen, Intent intent) {
        TITLES.clear();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        ((TextView) controller.get().findViewById(R.id.top_txt)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                TITLES.add(s.toString());
            }
        });
        inserted = 0;
        ((RecyclerView) controller.get().findViewById(R.id.listView)).getAdapter().registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        inserted += itemCount;
                    }
                });
        controller.start().postCreate(null).resume().visible();
        TestSupport.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().equals("DATA_THREAD")));
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The intent of the screen the activity started last, which must be the given one. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The message of the latest alert dialog if it is showing. */
    static String prompt() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses a button of the latest alert dialog. */
    static void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a view once pending bindings have run. */
    static String text(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The title of a recovered-files screen: the bound text beside its export button. */
    static String title(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup bar = (ViewGroup) screen.findViewById(R.id.export_btn).getParent();
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    /** The row of a list, laid out so that it exists. */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.listView)).getAdapter().getItemCount();
    }

    /** Lets a player run, the host's clock keeping pace, until a prompt shows; gives the ms played. */
    static long playUntilPrompt() {
        long start = SystemClock.uptimeMillis();
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return prompt() != null;
        });
        return SystemClock.uptimeMillis() - start;
    }
}
