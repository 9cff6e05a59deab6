/*
 * Checks that an avatar or licence photo taken by the camera, or picked from the gallery, is
 * posted to a local upload server, and that the resulting URL reaches the app's own API. A static
 * block starts that server once for the class and points the upload and domain system properties
 * at it. The camera tests write the photo file themselves behind the Uri the screen handed out,
 * then deliver a cancelled result followed by an OK result. The gallery test stubs the content
 * resolver's cursor so the picked Uri resolves to a temp file.
 */
package com.prirovan.qiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.TextView;

import com.prirovan.QiuZhiActivity;
import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;
import com.prirovan.qiuzhi.my.MyFragment;
import com.prirovan.zhaopin.RenZhengActivity;
import com.qsfan.qsfutils.utils.SPUtils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A photo from the gallery or the camera is uploaded to the upload host, and its URL is saved. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {
    static final String BASE = TestServer.BASE;
    /** The upload host and bucket domain: it keeps each upload's body and names the file "Fphoto". */
    static final String UPLOAD;
    /**
     * The server handler runs on its own thread while the test thread reads this list, so a
     * copy-on-write list is used.
     */
    static final List<String> uploads = new CopyOnWriteArrayList<>();

    static {
        // Runs once when the class loads, so one server serves every test in the class.
        try {
            // Port 0 lets the system choose a free port; the real port is read back when UPLOAD is
            // built.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                // ISO-8859-1 maps each byte to one char, so the multipart body keeps its bytes and
                // contains() finds the ASCII file content.
                uploads.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
                // Every upload gets the same key, which is why the saved URL is always UPLOAD +
                // "/Fphoto".
                byte[] reply = "{\"key\":\"Fphoto\",\"hash\":\"Fphoto\"}".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.getResponseHeaders().add("X-Reqid", "test");
                // The length passed must equal the reply's byte count, since it is sent as the
                // Content-Length.
                exchange.sendResponseHeaders(200, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            });
            server.start();
            UPLOAD = "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (IOException e) {
            // A failure here makes class initialisation fail, so every test in the class errors
            // rather than runs.
            throw new IllegalStateException(e);
        }
        // Both the upload endpoint and the domain that the saved URL is built on point at the same
        // local server.
        System.setProperty("qiniu.upload", UPLOAD);
        System.setProperty("qiniu.domain", UPLOAD);
    }

    @Before
    public void setUp() {
        TestServer.reset();
        // The list is static and outlives each test, so it is emptied here; uid 42 is what the
        // later requests carry as "id".
        uploads.clear();
        SPUtils.setUid("42");
        // FileProvider keeps the folders of the first test that used it; each test has its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** Opens the me tab of the job-seeker screen, waits for the profile and taps the avatar. */
    private static void openMyTab(QiuZhiActivity activity) {
        // This one QiuZhiMy reply answers both the profile load and the later avatar save, whose
        // body is read back from the same endpoint.
        TestServer.reply(Api.QiuZhiMy, "{\"status\":1,\"msg\":\"ok\",\"data\":"
                + "{\"name\":\"张三\",\"pic\":\"\",\"lookme\":1,\"delivery\":2,\"credit\":3}}");
        // rb_five opens the me tab; idling commits the fragment transaction so MyFragment is among
        // the fragments.
        activity.findViewById(R.id.rb_five).performClick();
        ShadowLooper.idleMainLooper();
        MyFragment my = null;
        // If no MyFragment is found, my stays null and the next line throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                my = (MyFragment) fragment;
            }
        }
        final TextView name = (TextView) my.getView().findViewById(R.id.tv_name);
        // Waiting for the loaded name makes the avatar tap happen after the profile reply has been
        // applied.
        TestServer.idleUntil(() -> "张三".contentEquals(name.getText()));
        my.getView().findViewById(R.id.mycircularimageview).performClick();
    }

    @Test
    public void aCameraPhotoBecomesTheAvatar() throws Exception {
        // The camera path is exercised with mounted external storage; the gallery test does not
        // set it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        QiuZhiActivity activity = Robolectric.buildActivity(QiuZhiActivity.class).setup().get();
        openMyTab(activity);
        // Item 0 of the photo dialog is the camera, item 1 the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file behind the output Uri is named by its last path segment inside
        // FileUtils.getFileDir().
        File photo = new File(FileUtils.getFileDir(), output.getLastPathSegment());
        Files.write(photo.toPath(), "cancelled".getBytes(StandardCharsets.UTF_8));
        // A cancelled result with a leftover file on disk must upload nothing.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        TestServer.settle();
        assertTrue(uploads.isEmpty());

        // The file is rewritten so the assertion can tell the accepted photo from the cancelled
        // one.
        Files.write(photo.toPath(), "camera bytes".getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

        TestServer.idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(uploads.get(0).contains("camera bytes"));
        // The avatar save carries uid 42 and the URL built from the upload host and the fixed key.
        assertEquals("{\"id\":\"42\",\"pic\":\"" + UPLOAD + "/Fphoto\"}", TestServer.lastBody(Api.QiuZhiMy));
    }

    @Test
    public void aGalleryPickBecomesTheAvatar() throws Exception {
        QiuZhiActivity activity = Robolectric.buildActivity(QiuZhiActivity.class).setup().get();
        openMyTab(activity);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery app answers with a content Uri of its own whose cursor gives the file path.
        final File file = File.createTempFile("pick", ".jpg");
        Files.write(file.toPath(), "avatar bytes".getBytes(StandardCharsets.UTF_8));
        Uri uri = Uri.parse("content://gallery.example/images/7");
        // The stub overrides only the three cursor methods this path uses: it moves to the first
        // row and returns the temp file's path for the DATA column.
        shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                // Fails the test if the screen asks for any column other than DATA.
                assertEquals(MediaStore.Images.Media.DATA, column);
                return 0;
            }

            @Override
            public String getString(int column) {
                return file.getPath();
            }
        });
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        TestServer.idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(uploads.get(0).contains("avatar bytes"));
        // The multipart body must also carry a token form field beside the file.
        assertTrue(uploads.get(0).contains("name=\"token\""));
        assertEquals("{\"id\":\"42\",\"pic\":\"" + UPLOAD + "/Fphoto\"}", TestServer.lastBody(Api.QiuZhiMy));
    }

    @Test
    public void theCertificationCarriesTheCameraPhoto() throws Exception {
        // The reply is queued before the screen is built, ready for the final submit.
        TestServer.reply(Api.ZhaoPin_GongSi_RenZheng, "{\"status\":1,\"msg\":\"提交成功\"}");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final RenZhengActivity activity = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        activity.findViewById(R.id.image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is handed a FileProvider Uri under the app's own authority rather than a file
        // Uri.
        assertEquals("com.prirovan.fileprovider", output.getAuthority());
        // The camera writes the photo to the file behind the Uri; a cancelled one may leave a part.
        File photo = new File(FileUtils.getFileDir(), output.getLastPathSegment());
        Files.write(photo.toPath(), "cancelled".getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        TestServer.settle();
        assertTrue(uploads.isEmpty());

        Files.write(photo.toPath(), "licence bytes".getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // titleImage is set once the licence upload has finished, so the form is filled only after
        // the URL exists.
        TestServer.idleUntil(() -> ReflectionHelpers.getField(activity, "titleImage") != null);
        assertTrue(uploads.get(0).contains("licence bytes"));

        // texts and ids are parallel arrays: texts[i] is typed into the field ids[i].
        String[] texts = {"甲机构", "上海", "李四", "13800000000", "a@b.cn"};
        int[] ids = {R.id.et_jg_name, R.id.et_jg_addr, R.id.et_jg_u_name, R.id.et_jg_u_mobile, R.id.et_jg_u_email};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(texts[i]);
        }
        activity.findViewById(R.id.bt_up_image).performClick();
        TestServer.idleUntil(activity::isFinishing);
        // The body is parsed rather than compared as a string, so only the pic and company_name
        // keys are checked.
        JSONObject sent = new JSONObject(TestServer.lastBody(Api.ZhaoPin_GongSi_RenZheng));
        assertEquals(UPLOAD + "/Fphoto", sent.getString("pic"));
        assertEquals("甲机构", sent.getString("company_name"));
    }
}
