/*
 * Lists recoverable files of one kind, lets the user select them, and deletes them or copies them
 * into a dated folder on external storage. Subclasses fill currentImgLst from their scan.
 * dataCallback passes every scan event to the progress popup, records the paths sent with event
 * 19, and then hands the event to dataCall. Taps flip each FileModel's selected flag and keep
 * selectedFile in step, and selectedViewRefresh rebuilds the restore-button model from that list's
 * size. Recovery copies the models whose flag is set, while deletion works from selectedFile, and
 * VIP status gates deletion, recovery and the recovered-files screens.
 */
package com.peldevo.data.recovery.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.digest.MD5;

import com.peldevo.data.recovery.MaskFileActivity;
import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.CategoryEnum;
import com.peldevo.data.recovery.base.vo.main.BlackModel;
import com.peldevo.data.recovery.base.vo.view.CommonViewModel;
import com.peldevo.data.recovery.base.vo.view.ImageLstViewModel;
import com.peldevo.data.recovery.databinding.ActivityImageListBinding;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.utils.IMEIUtil;
import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.view.BaseActivity;
import com.peldevo.data.recovery.view.CrushAdapter;
import com.peldevo.data.recovery.view.dialog.ProcessPhopWindows;
import com.peldevo.data.recovery.view.module.MeModule;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses supply the adapter, the extension list, the black model and a type code; the code
 * picks the detail screen, the recovered-list screen and the copy naming used below.
 */
public abstract class FileRecoveryActivity extends BaseActivity<ActivityImageListBinding> {
    /**
     * Created by initAdapter, which init calls before attaching any listener to it; the listeners
     * would fail on a null adapter.
     */
    protected CrushAdapter adapter = null;
    /**
     * Rows shown by the adapter. Select-all indexes this list by position up to
     * adapter.getItemCount(), so its size and order must match the adapter's.
     */
    protected List<FileModel> currentImgLst = new ArrayList<>();
    /**
     * Models the user has chosen. Its size sets the count on the restore button, and deletion
     * works through it.
     */
    protected List<FileModel> selectedFile = new ArrayList<>();
    protected String appPath = null;
    /**
     * Taken from the "objType" extra, 1 when absent. It is forwarded to the detail and
     * recovered-list screens and chooses the copy folder name through CategoryEnum.
     */
    protected Integer currentObjType = 0;
    /**
     * Paths reported by scan event 19. The linked set keeps first-seen order and drops repeats,
     * and it is handed to MaskFileActivity as a Serializable.
     */
    protected java.util.Set<String> currentPathList = new java.util.LinkedHashSet<>();

    /**
     * Names the daily subfolder, so copies made on the same calendar day share one folder.
     */
    private final String DATE_FORMAT = "yyyyMMdd";

    @Override
    protected int setLayoutId() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);// 去除顶部标题
        return R.layout.activity_image_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A new popup is built on each init, including the second run from onActivityResult. Its
        // stop callback cancels it only while it is showing.
        loading = new ProcessPhopWindows(this);
        loading.setLoadingStopCallback(() -> {
            if (loading.isShowing()) {
                loading.cancel();
            }
        });

        Toast.makeText(this, "【单击】选中数据，【长按】查看详情", Toast.LENGTH_LONG).show();
        initAdapter();
        // Root for recovered copies; copyFileTo appends the category folder and the date folder.
        appPath = Environment.getExternalStorageDirectory().getPath() + "/强力数据恢复";
        Log.i(TAG, "当前应用目录：" + appPath);
        /**
         * 启动条目监听
         */
        adapter.setItemOnclick((model, holder) -> {
            // The flag is flipped first and selectedFile is then made to match. Removal goes by
            // path, so every entry with that path is dropped.
            model.setSelected(!model.getSelected());
            if (model.getSelected()) {
                selectedFile.add(model);
            } else {
                removeSelected(model.getPath());
            }
            selectedViewRefresh();
            adapter.notifyDataSetChanged();
        });
        currentObjType = getIntent().getIntExtra("objType", 1);

        /**
         * 长按查看详情
         */
        adapter.setItemOnLongclick(model -> {
            // Images pass only their path, while video and voice pass the whole serializable
            // model. Codes other than "1" to "3" open nothing.
            String currentActivityType = getCurrentActivityType();
            Intent intent = new Intent();
            intent.putExtra("objType", currentObjType);
            switch (currentActivityType) {
                case "1":
                    intent.setClass(FileRecoveryActivity.this, ImageViewActivity.class);
                    intent.putExtra("imagePath", model.getPath());
                    startActivity(intent);
                    break;
                case "2":
                    intent.setClass(FileRecoveryActivity.this, VideoDetailActivity.class);
                    Bundle videoBundle = new Bundle();
                    videoBundle.putSerializable("model", model);
                    intent.putExtras(videoBundle);
                    startActivity(intent);
                    break;
                case "3":
                    intent.setClass(FileRecoveryActivity.this, VoiceDetailActivity.class);
                    Bundle voiceBundle = new Bundle();
                    voiceBundle.putSerializable("model", model);
                    intent.putExtras(voiceBundle);
                    startActivity(intent);
                    break;
            }

        });

        // Starting state matches what selectedViewRefresh builds for an empty selection: flag true
        // and a count of 0.
        getBinding().setImageLstViewModel(new ImageLstViewModel(true, "立即恢复（" + selectedFile.size() + "）"));
        /**
         * 选择控件
         */
        getBinding().allSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Clearing first means checking adds each row exactly once and unchecking leaves
                // the selection empty; both branches rewrite the flag on every row.
                selectedFile.clear();
                if (isChecked) {
                    //全选
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        FileModel imgModel = currentImgLst.get(i);
                        imgModel.setSelected(true);
                        selectedFile.add(imgModel);
                    }
                    selectedViewRefresh();
                    adapter.notifyDataSetChanged();
                } else {
                    //全不选
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        FileModel imgModel = currentImgLst.get(i);
                        imgModel.setSelected(false);
                    }
                    selectedViewRefresh();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        /**
         * 删除照片
         */
        getBinding().delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only VIP users get the confirmation dialog; others are offered membership.
                if (isVip()) {
                    //确认删除
                    new AlertDialog.Builder(FileRecoveryActivity.this)
                            .setMessage("确认删除选中的数据吗？删除后将无法恢复。")
                            .setPositiveButton("确认",
                                    (dialog, which) -> {
                                        // The empty-selection check runs only after the user
                                        // confirms.
                                        if (selectedFile.size() <= 0) {
                                            Toast.makeText(FileRecoveryActivity.this, "请至少选择一条数据", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        deleteSelectedFiles();
                                        adapter.notifyDataSetChanged();
                                        selectedViewRefresh();
                                    })
                            .setNegativeButton("再想想", null)
                            .create()
                            .show();
                } else {
                    confirm(FileRecoveryActivity.this, "非会员无法使用该功能，需要开通会员吗？");
                }
            }

            // Removal goes through the iterator so the list can shrink mid-loop. A model whose
            // file fails to delete stays listed and selected, so the button count still includes
            // it.
            private void deleteSelectedFiles() {
                Iterator<FileModel> it = selectedFile.iterator();
                while (it.hasNext()) {
                    FileModel imageModel = it.next();
                    //删除文件
                    File file = new File(imageModel.getPath());
                    if (file.delete()) {
                        currentImgLst.remove(imageModel);
                        it.remove();
                    }
                }
            }
        });

        //恢复入口
        getBinding().resumeImmediateNum.setOnClickListener(view -> {
            // Every user sees the confirmation; VIP status is checked only after the user accepts.
            confirm(FileRecoveryActivity.this, "您确定要现在恢复吗？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isVip()) {
                        // The copy runs on the UI thread, so the toast appears only after every
                        // file is copied.
                        dataRecovery();
                        Toast.makeText(FileRecoveryActivity.this, "恢复已完成，请进入【已恢复】查看数据", Toast.LENGTH_SHORT).show();
                    } else {
                        // Non-VIP users are sent to a separate screen that receives the type code.
                        Intent intent = new Intent(FileRecoveryActivity.this, NoVipHadRecoverActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("FILE_RECOVERY_TYPE", getCurrentActivityType());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        });

        //进入照片已恢复列表
        getBinding().hadRecoverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVip()) {
                    Intent intent = null;
                    // Codes "1" and "4" share the image list, and each of the other codes maps to
                    // one screen.
                    if (StrUtil.equalsAny(getCurrentActivityType(), "1", "4")) {
                        intent = new Intent(FileRecoveryActivity.this, VipImageHadRecoveryActivity.class);
                    }
                    if (StrUtil.equalsAny(getCurrentActivityType(), "2")) {
                        intent = new Intent(FileRecoveryActivity.this, VipVideoHadRecoveryActivity.class);
                    }
                    if (StrUtil.equalsAny(getCurrentActivityType(), "3")) {
                        intent = new Intent(FileRecoveryActivity.this, VipVoiceRecordHadRecoveryActivity.class);
                    }
                    if (StrUtil.equalsAny(getCurrentActivityType(), "5")) {
                        intent = new Intent(FileRecoveryActivity.this, VipDocumentRecordHadRecoveryActivity.class);
                    }
                    intent.putExtra("VIEW_TYPE", getCurrentActivityType());
                    intent.putExtra("objType", currentObjType);
                    startActivity(intent);
                } else {
                    confirm(FileRecoveryActivity.this, "非会员无法使用该功能，需要开通会员吗？");
                }
            }
        });

        CommonViewModel commonViewModel = new CommonViewModel(this);
        commonViewModel.setVip(this.isVip());
        //设置通用模型
        getBinding().setCommonViewModel(commonViewModel);
        getBinding().noVipView.setOnClickListener(view -> {
            startActivity(new Intent(this, MemberChargeActivity.class));
        });

        //添加长按操作
        getBinding().hadRecoverBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The long press works only when the stored IS_TRACE value is "1" (default "0").
                // Returning true consumes the press, and false leaves it to normal handling.
                String traceStr = (String) SharedPreferencesUtils.getParam(getApplicationContext(), "IS_TRACE", "0");
                if (StrUtil.equals(traceStr, "1")) {
                    //打开扫描路径列表
                    Intent intent = new Intent(FileRecoveryActivity.this, MaskFileActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast holds because LinkedHashSet is Serializable.
                    bundle.putSerializable("list", (java.io.Serializable) currentPathList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });

    }

    public abstract void initAdapter();

    /**
     * Logs the extension list as JSON, then copies the flagged models into the folder named for
     * currentObjType.
     */
    protected void dataRecovery() {
        Log.i("dataRecory:", new Gson().toJson(getFileExtArray()));
        copyFileTo(getSelectedFileModels(), CategoryEnum.INSTANCE.getCopyToName(currentObjType));
    }

    /**
     * Each file goes to appPath/fileType/yyyyMMdd, and the folder is created if missing. Image
     * codes "1" and "4" get a random UUID name with ".jpg", so sources with the same name cannot
     * collide. Other types pass the dated directory itself as the target. The final true allows
     * overwriting.
     */
    protected void copyFileTo(List<FileModel> files, String fileType) {

        for (FileModel imageModel : files) {
            // The date is taken per file, so a run that crosses midnight splits across two
            // folders.
            String copyTo = appPath + "/" + fileType + "/" + DateUtil.format(new Date(), DATE_FORMAT);
            File targetPath = new File(copyTo);
            //创建目录
            if (!targetPath.exists()) {
                targetPath.mkdirs();
            }
            String fileCopyTo = copyTo;
            switch (getCurrentActivityType()) {
                case "1":
                case "4":
                    //图片处理
                    fileCopyTo = fileCopyTo + "/" + IdUtil.fastSimpleUUID() + ".jpg";
                    break;
            }
            FileUtil.copy(imageModel.getPath(),
                    fileCopyTo,
                    true);
        }


    }

    /**
     * Reads the flags on currentImgLst rather than selectedFile, so the result follows list order.
     */
    protected List<FileModel> getSelectedFileModels() {
        List<FileModel> returnLst = new ArrayList<>();
        for (FileModel imageModel : currentImgLst) {
            if (imageModel.getSelected()) {
                returnLst.add(imageModel);
            }
        }
        return returnLst;
    }

    /**
     * The flag is false while anything is selected and true otherwise. The label always carries
     * the count; for example, 3 selected gives "立即恢复（3）" with the flag false.
     */
    protected void selectedViewRefresh() {
        if (selectedFile.size() > 0) {
            getBinding().setImageLstViewModel(new ImageLstViewModel(false, "立即恢复（" + selectedFile.size() + "）"));
        } else {
            getBinding().setImageLstViewModel(new ImageLstViewModel(true, "立即恢复（" + selectedFile.size() + "）"));
        }
    }

    /**
     * Removes every entry whose path equals the argument. StrUtil.equals treats two nulls as
     * equal.
     */
    protected void removeSelected(String path) {
        Iterator<FileModel> it = selectedFile.iterator();
        while (it.hasNext()) {
            FileModel imageModel = it.next();
            if (StrUtil.equals(path, imageModel.getPath())) {
                it.remove();
            }
        }
    }

    /**
     * 去除空字符串
     *
     * @param list
     */
    protected void removeEmpty(List<String> list) {
        // Drops null, empty and whitespace-only entries in place, so the list passed in must be
        // modifiable.
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String path = it.next();
            if (StrUtil.isBlank(path)) {
                it.remove();
            }
        }
    }

    protected abstract List<String> getFileExtArray();

    protected abstract BlackModel getBlackModel();

    protected abstract String getCurrentActivityType();

    /**
     * Receives every scan event, including 16 and 19 after the base class has handled them.
     */
    protected abstract void dataCall(int type, Object object);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1001 reruns init, which rebuilds the popup and listeners and calls initAdapter
        // again. The common view model is then replaced and the non-VIP banner hidden.
        if (resultCode == 1001) {
            init(getIntent().getExtras());
            getBinding().setCommonViewModel(new CommonViewModel(this));
            getBinding().noVipView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void dataCallback(int result, Object data) {
        // The popup sees each event before this class and the subclass handle it.
        loading.dataCallback(result, data);
        switch (result) {
            // 16 carries the Integer maximum for the progress bar. It is applied on the UI
            // thread because callbacks can arrive from the scan thread.
            case 16:
                /**
                 * 设置扫描进度
                 */
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.getProgressBar().setMax((Integer) data);
                    }
                });
                break;
            case 19:
                //获取扫描的路径
                currentPathList.add((String) data);
        }
        // Called after the base handling for every event, including 16 and 19.
        dataCall(result, data);
    }

    @Override
    public void finish() {
        //确认关闭
        confirm(this, "确定要离开恢复区域吗？再次进入会重新扫描数据！", "确定", ((dialog, which) -> {
            super.finish();
        }));
    }

    @Override
    protected void onResume() {
        // A non-blank device id is replaced by its MD5 hex digest, while a blank or null one is
        // passed unchanged. User info is requested with the stored ANDROID_ID (default "") before
        // super.onResume.
        String deviceId = IMEIUtil.getDeviceId(CrashReport.getContext());
        String deviceMd5 = null;
        if (StrUtil.isNotBlank(deviceId)) {
            deviceMd5 = MD5.create().digestHex(deviceId);
            deviceId = deviceMd5;
        }
        ((MeModule) getModule(MeModule.class)).getUserInfo((String) SharedPreferencesUtils.getParam(CrashReport.getContext(), "ANDROID_ID", ""), deviceId);
        super.onResume();
    }
}
