/*
 * Drives UserFeedbackActivity under Robolectric through three paths: a picture picked, uploaded
 * and sent with the form; an empty form the server turns down; and an upload answered by a local
 * HttpServer that replies with code 0. setUp builds the activity with the same extras the me tab's
 * contact entry sends, so each test starts on a live form. fill, submitAndWaitForToast and
 * pickPicture all act on the shared activity field. StubServer.replies() is counted before and
 * after a submit, so assertions compare against whatever earlier tests left there.
 */
package com.peldevo.data.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;

import com.peldevo.data.recovery.view.activity.UserFeedbackActivity;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import stub.server.StubServer;

/** The feedback form, its refusal and a picture sent with it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Rebuilt in setUp for every test, so no form text, picked picture or finishing state carries
     * over between tests.
     */
    private UserFeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.consented();
        // Android creates the manifest's providers at start, Robolectric does not: Picasso needs its own
        Robolectric.setupContentProvider(PicassoProvider.class);
        // the intent the me tab's contact us sends
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFeedbackActivity.class)
                .putExtra("title", "用户反馈").putExtra("type", "5");
        // setup() takes the activity through create, start and resume, so findViewById finds the
        // form's views right away.
        activity = Robolectric.buildActivity(UserFeedbackActivity.class, intent).setup().get();
    }

    private void fill(String content, String contact) {
        ((EditText) activity.findViewById(R.id.content)).setText(content);
        ((EditText) activity.findViewById(R.id.contact)).setText(contact);
    }

    private void submitAndWaitForToast() {
        // Clearing the shadow first means a toast from an earlier step cannot end the wait below
        // before this submit answers.
        ShadowToast.reset();
        activity.findViewById(R.id.submit).performClick();
        // Success and refusal both end in a toast, so its appearance is the only thing this helper
        // waits on; the caller then checks which text it was.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Picks a picture on the blank tile as a gallery would hand it back. */
    private void pickPicture() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/screen.png");
        picture.getParentFile().mkdirs();
        // The bytes start with the PNG signature's first four bytes and add three filler bytes,
        // enough for a file that passes as a picture.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        GridView grid = activity.findViewById(R.id.grid_view);
        // Position 0 is the blank add tile while no picture has been added: the grid holds one
        // item before an upload succeeds and two after.
        grid.performItemClick(null, 0, 0);
        // The tile click must start an ACTION_PICK for a result; getNextStartedActivityForResult
        // also removes it from the shadow's queue.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the file Uri as RESULT_OK to the activity's result handling, which is where the
        // upload starts.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** A picture is uploaded, then the form goes to save_reply with it; success closes the screen. */
    @Test
    public void submitWithPicture() throws Exception {
        pickPicture();
        GridView grid = activity.findViewById(R.id.grid_view);
        // The count goes from 1 to 2 only once the upload has answered with an address, and that
        // address becomes item 0.
        TestSupport.waitFor(() -> grid.getAdapter().getCount() == 2);
        String address = (String) grid.getAdapter().getItem(0);
        // The stub keeps uploads under target/stub-uploads, named after the address's last path
        // segment; for example an address ending in "/x.png" maps to target/stub-uploads/x.png.
        assertTrue(new File("target/stub-uploads", address.substring(address.lastIndexOf('/') + 1)).isFile());

        fill("扫描后照片没有显示", "13800000000");
        int before = StubServer.replies().size();
        submitAndWaitForToast();
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        List<Map<String, String>> replies = StubServer.replies();
        // Exactly one new reply must be stored, and it sits at index before.
        assertEquals(before + 1, replies.size());
        Map<String, String> reply = replies.get(before);
        assertEquals("扫描后照片没有显示", reply.get("content"));
        assertEquals("13800000000", reply.get("contact"));
        // The images field must carry the uploaded address unchanged, the same string the grid
        // holds.
        assertEquals(address, reply.get("images"));
        assertEquals("test-device", reply.get("equipment_id"));
    }

    /** The server refuses empty content: its message shows and the form stays. */
    @Test
    public void emptyContentShowsServerMessage() {
        // Empty content still goes to the server; the refusal text in the toast comes from the
        // server's reply.
        fill("", "13800000000");
        int before = StubServer.replies().size();
        submitAndWaitForToast();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A refused submit stores no reply.
        assertEquals(before, StubServer.replies().size());
    }

    /** A refused upload says so and adds no picture. */
    @Test
    public void refusedUploadReported() throws Exception {
        // Port 0 lets the system pick a free port on loopback; the chosen port is read back below.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", ex -> {
            // The reply's msg differs from the toast asserted later, so the shown text is the
            // app's own upload-failure message.
            byte[] body = "{\"code\":0,\"msg\":\"上传失败\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        // Set before pickPicture, because the upload starts from the pick result and must reach
        // this server.
        System.setProperty("recovery.server", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        try {
            ShadowToast.reset();
            pickPicture();
            TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
            // Only the blank tile remains, so the refused picture was not added.
            assertEquals(1, ((GridView) activity.findViewById(R.id.grid_view)).getAdapter().getCount());
        } finally {
            refusing.stop(0);
            // Started again so later tests in the same run have the stub server back after the
            // refusing one stops.
            TestSupport.startServer();
        }
    }
}
