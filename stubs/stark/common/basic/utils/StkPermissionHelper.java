// Stand-in for the stark SDK's StkPermissionHelper: asks the platform for permissions, calls onGranted once granted.
package stark.common.basic.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    private final List<String> mPerms = new ArrayList<>();
    private boolean mManage;
    private String mDesc;
    private ACallback mCallback;

    public static StkPermissionHelper permission(String... permissions) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String p : permissions) {
            if (!"stark.permission.ACCESS_IMAGE_VIDEO".equals(p)) {
                helper.mPerms.add(p);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                helper.mPerms.add(Manifest.permission.READ_MEDIA_IMAGES);
                helper.mPerms.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                helper.mPerms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return helper;
    }

    // All-files access on Android 11+, the write permission below.
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        StkPermissionHelper helper = permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        helper.mManage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        return helper;
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        if (isGranted(Utils.getApp())) {
            mCallback.onGranted();
            return;
        }
        FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
        if (mDesc != null) Toast.makeText(activity, mDesc, Toast.LENGTH_LONG).show();
        ReqFragment fragment = new ReqFragment();
        fragment.mHelper = this;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "stk_permission").commitNow();
        if (mManage) {
            fragment.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), 1);
        } else {
            fragment.requestPermissions(mPerms.toArray(new String[0]), 1);
        }
    }

    private boolean isGranted(Context context) {
        if (mManage) return Environment.isExternalStorageManager();
        for (String p : mPerms) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private void onResult(Fragment fragment) {
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        if (isGranted(fragment.requireContext())) mCallback.onGranted();
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    // Headless fragment that receives the platform's answer.
    public static class ReqFragment extends Fragment {
        StkPermissionHelper mHelper;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (mHelper != null) mHelper.onResult(this);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (mHelper != null) mHelper.onResult(this);
        }
    }
}
