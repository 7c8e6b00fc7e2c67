package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/**
 * Stand-in for Huawei's app update check: the store holds the version that a test puts there, and
 * the check offers it only when it is newer than the installed one.
 */
public class AppUpdateClient {
    private static int storeVersionCode;

    public static void putStoreVersion(int versionCode) {
        storeVersionCode = versionCode;
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent info = new Intent();
        try {
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            Log.i("AppUpdateClient", "installed version " + installed + ", store version " + storeVersionCode);
            if (storeVersionCode > installed) {
                info.putExtra("updatesdk_update_info", new ApkUpgradeInfo(storeVersionCode));
            }
        } catch (PackageManager.NameNotFoundException e) {
            callBack.onUpdateStoreError(-1);
            return;
        }
        callBack.onUpdateInfo(info);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean mustUpdate) {
        new AlertDialog.Builder(context)
                .setMessage("Version " + info.versionCode + " is available.")
                .setCancelable(!mustUpdate)
                .show();
    }
}
