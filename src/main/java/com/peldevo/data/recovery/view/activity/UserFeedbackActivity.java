/*
 * Collects a feedback form and sends it through MeModule. A tap on a blank grid tile opens the
 * system picker, and onActivityResult copies the picked picture into the cache and calls upload.
 * MeModule answers in dataCallback: code 22 adds the returned address to images and to the grid,
 * 23 and 27 only show a message, and 24 closes the screen. Submit reads the form at that moment,
 * so only uploads that have already answered with 22 are sent.
 */
package com.peldevo.data.recovery.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.Toast;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.databinding.SaveReplyActivityBinding;
import com.peldevo.data.recovery.model.UserFeedbackModel;
import com.peldevo.data.recovery.view.BaseActivity;
import com.peldevo.data.recovery.view.adapter.ImageGridViewAdapter;
import com.peldevo.data.recovery.view.module.MeModule;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户反馈：content, contact and the addresses of the picked pictures go to save_reply. A picture
 * is uploaded as soon as it is picked, and its returned address is sent with the feedback.
 */
public class UserFeedbackActivity extends BaseActivity<SaveReplyActivityBinding> {

    /**
     * The request code that onActivityResult checks, so results from other requests are ignored.
     */
    private static final int PICK_IMAGE = 1;

    /**
     * The layout is bound to this one instance, and submit overwrites all three of its fields just
     * before each send.
     */
    private final UserFeedbackModel userFeedbackModel = new UserFeedbackModel();

    /**
     * Addresses returned by upload, in the order they arrived.
     */
    private final List<String> images = new ArrayList<>();

    private ImageGridViewAdapter adapter;

    @Override
    protected int setLayoutId() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.save_reply_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getBinding().title.setText(getIntent().getStringExtra("title"));
        getBinding().setUserFeedbackModel(userFeedbackModel);

        adapter = new ImageGridViewAdapter(this, new ArrayList<>());
        getBinding().gridView.setAdapter(adapter);
        // Only the blank tile picks a picture.
        getBinding().gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (StrUtil.isBlank((String) adapter.getItem(position))) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        getBinding().submit.setOnClickListener(v -> {
            userFeedbackModel.setContent(getBinding().content.getText().toString());
            userFeedbackModel.setContact(getBinding().contact.getText().toString());
            // With no uploads this joins to "", the model's default. For example, addresses a and
            // b become "a,b".
            userFeedbackModel.setImages(String.join(",", images));
            getModule(MeModule.class).save_reply(userFeedbackModel);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker does not give RESULT_OK, and a null intent has no Uri, so in both
        // cases nothing is copied or uploaded.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            // upload takes a file path, so the picked content is copied into the cache first.
            Uri uri = data.getData();
            // The timestamp gives each pick its own cache file, so a new pick does not overwrite
            // the file from an earlier one.
            File file = new File(getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes the picker stream even when the write fails.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                FileUtil.writeFromStream(in, file);
            } catch (IOException e) {
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
                // Returning here means no upload starts, so a picture that could not be read never
                // reaches images.
                return;
            }
            getModule(MeModule.class).upload(file.getPath());
        }
    }

    @Override
    protected void dataCallback(int what, Object obj) {
        switch (what) {
            case 22: // 图片上传成功：返回图片地址
                // The address goes both to the send list and to the grid, so the grid shows the
                // pictures that will be sent.
                images.add((String) obj);
                adapter.refresh((String) obj);
                break;
            case 23:
                Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
                break;
            case 24:
                Toast.makeText(this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                // The screen closes only on code 24. On 27 it stays open with the typed text, so
                // the user can submit again.
                finish();
                break;
            case 27: // 服务器返回的失败原因
                Toast.makeText(this, (String) obj, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
