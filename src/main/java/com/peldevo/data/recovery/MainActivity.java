/*
 * Hosts a three-page ViewPager2 (home, case, me fragments) with a bottom nav bar whose text
 * colours and icons follow the current page. Tapping a nav item calls navOnClick, which restyles
 * the bar and moves the pager. Swiping moves the pager first, and onPageSelected then calls
 * navOnClick, so both paths end with the same styling. On first launch a consent dialog stores the
 * device id and user agent, then asks for storage and phone permissions. The back key needs two
 * presses within two seconds to finish the activity.
 */
package com.peldevo.data.recovery;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.arialyy.frame.core.AbsActivity;
import com.peldevo.data.recovery.databinding.MainBinding;
import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.view.adapter.FragmentPagerAdapter;
import com.peldevo.data.recovery.view.dialog.PermissionsDialog;
import com.peldevo.data.recovery.view.fragment.CaseFragment;
import com.peldevo.data.recovery.view.fragment.MainFragment;
import com.peldevo.data.recovery.view.fragment.MeFragment;

import java.util.Arrays;

/**
 * 文件恢复模块入口类
 */
public class MainActivity extends AbsActivity<MainBinding> {

    private static final String TAG = "DataRecoveryModule";

    private MainFragment homeFragment;

    private CaseFragment caseFragment;

    private MeFragment meFragment;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    Integer[] linearLayouts = new Integer[]{R.id.homeButton, R.id.caseButton, R.id.meButton};

    /**
     * Indexed by page position: 0 home, 1 case, 2 me.
     */
    Integer[] navImages = new Integer[]{R.id.home_icon, R.id.case_icon, R.id.me_icon};

    Integer[] navTxts = new Integer[]{R.id.home_txt, R.id.case_txt, R.id.me_txt};

    /**
     * Must match the request code checked in onRequestPermissionsResult, or the results are
     * ignored.
     */
    int REQUEST_CODE_PERMISSIONS = 101;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        //动态权限
        requestPermissions();

        //隐藏actionBar
        getSupportActionBar().hide();
        // The list order fixes each fragment's page position, which must agree with the cases in
        // onPageSelected and navOnClick.
        homeFragment = new MainFragment();
        caseFragment = new CaseFragment();
        meFragment = new MeFragment();
        getBinding().fragmentContainer.setAdapter(new FragmentPagerAdapter(this, Arrays.asList(homeFragment, caseFragment, meFragment)));
        // Keeps the nav bar in step when the page is changed by swiping rather than by tapping.
        getBinding().fragmentContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        navOnClick(findViewById(R.id.homeButton));
                        break;
                    case 1:
                        navOnClick(findViewById(R.id.caseButton));
                        break;
                    case 2:
                        navOnClick(findViewById(R.id.meButton));
                        break;
                }
            }
        });
    }

    @Override
    protected void dataCallback(int result, Object data) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.main;
    }

    /**
     * 导航栏菜单点击事件
     */
    public void navOnClick(View view) {
        // Every item is reset first, so only the chosen item is left highlighted.
        clearAllTxtColor();
        clearAllImageDefault();
        int id = view.getId();
        if (id == R.id.homeButton) {
            setCurrentItemTxtColor(0);
            getBinding().homeIcon.setImageResource(R.mipmap.home_selected);
            // When this changes the page it fires onPageSelected, which calls navOnClick again for
            // the same button; that repeat only restyles the bar and asks for the page already
            // shown.
            getBinding().fragmentContainer.setCurrentItem(0);
        } else if (id == R.id.caseButton) {
            setCurrentItemTxtColor(1);
            getBinding().caseIcon.setImageResource(R.mipmap.case_selected);
            getBinding().fragmentContainer.setCurrentItem(1);
        } else if (id == R.id.meButton) {
            setCurrentItemTxtColor(2);
            getBinding().meIcon.setImageResource(R.mipmap.me_selected);
            getBinding().fragmentContainer.setCurrentItem(2);
        }
    }

    /**
     * 清除其他item选中的IMG样式
     */
    private void clearAllImageDefault() {
        getBinding().homeIcon.setImageResource(R.mipmap.home_unselect);
        getBinding().caseIcon.setImageResource(R.mipmap.case_unselect);
        getBinding().meIcon.setImageResource(R.mipmap.me_unselect);
    }


    /**
     * 设置当前选中item txt样式
     */
    private void setCurrentItemTxtColor(int selectId) {
        // selectId must be 0, 1 or 2, the bounds of navTxts.
        TextView textView = findViewById(navTxts[selectId]);
        textView.setTextColor(Color.parseColor("#387DF6"));
    }


    /**
     * 清除item txt 默认样式
     */
    private void clearAllTxtColor() {
        for (Integer navTxt : navTxts) {
            TextView textView = findViewById(navTxt);
            textView.setTextColor(Color.parseColor("#8D94A4"));
        }
    }

    /**
     * 动态权限申请弹出框
     */
    private void requestPermissions() {
        // The flag defaults to false, so the dialog appears on every launch until it is set.
        boolean permissionsChecked = (Boolean) SharedPreferencesUtils.getParam(this, "CHECK_PERMISSIONS", false);
        if (!permissionsChecked) {
            PermissionsDialog permissionsDialog = new PermissionsDialog(this);
            // The button dismisses the dialog, records the device values, and then asks for
            // permissions.
            permissionsDialog.setOk(() -> {
                permissionsDialog.dismiss();
                permissionsDialog.cancel();
                //写入android_id
                initAndroidId();
                //动态申请权限
                permissions();
            });
            permissionsDialog.show();
        }

    }

    /**
     * 获取设备AndroidId 并存入缓存
     */
    private void initAndroidId() {
        // Both values are stored under fixed preference keys for later reads elsewhere in the app.
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        SharedPreferencesUtils.setParam(MainActivity.this, "ANDROID_ID", androidId);
        SharedPreferencesUtils.setParam(MainActivity.this, "ANDROID_UA", WebSettings.getDefaultUserAgent(this));
    }


    /**
     * 动态权限
     */
    private void permissions() {
        // Runtime permission requests exist only from API 23 (M) onward; on older devices nothing
        // is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissionList = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                    Manifest.permission.WRITE_SETTINGS,
                    Manifest.permission.READ_PHONE_STATE
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(true)
                    .setMessage("要允许强力数据恢复访问您设备上的照片、媒体内容和文件吗？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("允许", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        dialogInterface.cancel();
                        requestPermissions(permissionList, REQUEST_CODE_PERMISSIONS);
                        // The flag is set only when "allow" is tapped; if the user refuses or
                        // dismisses, or if every permission is already granted so this dialog
                        // never appears, the consent dialog shows again on the next launch.
                        SharedPreferencesUtils.setParam(this, "CHECK_PERMISSIONS", true);
                    });

            AlertDialog alertDialog = builder.create();
            // The prompt is shown as soon as any listed permission is not yet granted.
            for (int i = 0; i < permissionList.length; i++) {
                if (checkSelfPermission(permissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回点击两次
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time T shows the toast and stores T; a second press at T+1500 ms
            // finishes the activity, while one at T+2500 ms shows the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                this.finish();
            }
            // Returning true consumes the back key, so the default handling never closes the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 逐个判断是否拥有权限
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are only logged, one line per permission; they change no state and retry
        // nothing.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.i("WY", permissions[i] + " 已授权");
                    } else {
                        // 拒绝授权
                        // 区分用户是否选择了不再询问
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this, permissions[i])) {
                            Log.i("WY", permissions[i] + " 未授权且不再询问");
                        } else {
                            Log.i("WY", permissions[i] + " 未授权");
                        }
                    }
                }
            }
        }

    }

}
