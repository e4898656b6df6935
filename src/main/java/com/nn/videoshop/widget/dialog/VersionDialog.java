/*
 * Shows an app update prompt built from a VersionBean and, once the user confirms, downloads the
 * APK on a worker thread and hands it to the system installer. The confirm button checks a
 * permission, opens a progress dialog and starts downloadApkThread. That thread writes the file to
 * mSavePath and posts DOWNLOAD, DOWNLOAD_FINISH or DOWNLOAD_FAIL to mHandler. The handler then
 * updates the bar, installs the file, or brings back the prompt, on the thread that built this
 * object. An update flag of 2 makes the update forced: the prompt cannot be dismissed and the app
 * exits after the installer is launched.
 */
package com.nn.videoshop.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.test.andlang.util.ActivityUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.mine.VersionBean;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.NNUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 版本弹窗
 */
public class VersionDialog implements View.OnClickListener {

    private Dialog dialog;
    private String url;
    /**
     * True for a forced update; init reads it to lock the prompt, and installApk reads it to
     * decide whether to exit.
     */
    private boolean isPlay;
    private Activity activity;
    private Dialog mDownloadDialog;
    /* 下载包安装路径 */
    private String mSavePath = Constants.HomePath + BBCUtil.getStringToDate(BBCUtil.getCurrentDate("yyyy年MM月dd日"), "yyyy年MM月dd日") + ".apk";

    /**
     * Percentage written by the download thread before each DOWNLOAD message and read by mHandler
     * when it handles that message.
     */
    private int progress;
    private ProgressBar mProgress;
    private TextView progressText;
    /**
     * Message codes sent from the download thread to mHandler.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int DOWNLOAD_FAIL = 3;
    /* 是否取消更新 */
    private boolean cancelUpdate = false;
    /**
     * 下载进度及下载完成处理
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The handler is built with the no-argument constructor, so these cases run on the looper
        // of the thread that created this object; that must be the main thread for the view
        // updates here.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // 设置进度条位置
                    mProgress.setProgress(progress);
                    progressText.setText(progress + "%");
                    break;
                case DOWNLOAD_FINISH:

                    // Any exception from starting the install is caught here so it does not leave
                    // the message loop.
                    try {
                        // 安装文件
                        installApk();
                    } catch (Exception e) {
                    }
                    break;
                case DOWNLOAD_FAIL:
                    // On failure the progress dialog closes and the update prompt shows again so
                    // the user can retry.
                    mDownloadDialog.dismiss();
                    dialog.show();
                    break;
                default:
                    break;
            }
        }
    };

    public VersionDialog(Activity activity, VersionBean versionBean) {
        url = versionBean.getDownloadUrl();
        this.activity = activity;
        // An update flag of 2 means forced; isPlay must be set before init, because init reads it.
        isPlay = versionBean.getUpdateFlag() == 2 ? true : false;
        init(versionBean.getVerValue(), versionBean.getRemark());
    }

    public Dialog getDialog() {
        return dialog;
    }

    @SuppressLint("WrongConstant")
    public void init(String verValue, String remark) {

        // Both buttons send their clicks to onClick below.
        View versionView = LinearLayout.inflate(activity, R.layout.dialog_version, null);
        versionView.findViewById(R.id.dialog_assign).setOnClickListener(this);
        versionView.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        dialog = new Dialog(activity, R.style.dialog_lhp2);
        // Starts non-cancelable; the branch below either keeps that or makes the dialog cancelable
        // for optional updates.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(versionView);
        // Lays the dialog out under a transparent status bar with dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            dialog.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }

        // In forced mode the cancel button is hidden and back cannot dismiss the dialog; the key
        // listener also consumes the search key and passes every other key on.
        if (isPlay) {
            versionView.findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    return false;
                }
            });
        } else {
            versionView.findViewById(R.id.dialog_cancel).setVisibility(View.VISIBLE);
            dialog.setCancelable(true);
        }
        ((TextView) (dialog.getWindow().findViewById(R.id.dialog_version))).setText(verValue);
        ((TextView) (dialog.getWindow().findViewById(R.id.dialog_content))).setText(remark.replace("\\n", "\n"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_assign:
                // If the permission check with request code 1012 fails, the prompt stays open and
                // nothing is downloaded.
                if (!NNUtil.checkPermision(activity, 1012, true))
                    return;
                // The progress dialog is shown before the prompt is dismissed.
                showDownloadDialog();
                dialog.dismiss();
                break;
            case R.id.dialog_cancel:
                dialog.dismiss();
                break;
        }
    }

    @SuppressLint("WrongConstant")
    public void showDownloadDialog() {
        View progressView = LinearLayout.inflate(activity, R.layout.softupdate_progress, null);
        mDownloadDialog = new Dialog(activity, R.style.dialog_lhp2);
        mDownloadDialog.setCanceledOnTouchOutside(false);
        mDownloadDialog.setContentView(progressView);
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDownloadDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            mDownloadDialog.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        // The bar and text must be bound before downloadApk starts, because the first DOWNLOAD
        // message reads them.
        mProgress = progressView.findViewById(R.id.update_progress);
        progressText = progressView.findViewById(R.id.ps);
        mDownloadDialog.show();
        downloadApk();
    }

    /**
     * 下载apk
     */
    private void downloadApk() {
        // Each call starts a new thread.
        new downloadApkThread().start();
    }

    /**
     * 下载文件线程
     */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url2 = new URL(url);
                conn = (HttpURLConnection) url2
                        .openConnection();
                conn.connect();
                // getContentLength returns -1 when the server sends no length, and then progress
                // stays 0; with a length of 2048, one full 1024-byte read gives 1024 / 2048 * 100
                // = 50.
                int length = conn.getContentLength();
                is = conn.getInputStream();
                fos = new FileOutputStream(mSavePath);
                int count = 0;
                byte buf[] = new byte[1024];
                do {
                    int numread = is.read(buf);
                    count += numread;
                    progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
                    // 更新进度
                    mHandler.sendEmptyMessage(DOWNLOAD);
                    // read returns -1 at the end of the stream, which posts DOWNLOAD_FINISH and
                    // leaves the loop; otherwise the chunk is written and reading continues while
                    // cancelUpdate is false.
                    if (numread <= 0) {
                        // 下载完成通知安装
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (!cancelUpdate);// 点击取消就停止下载.
                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
            } finally {
                // Closing again after the explicit closes above is harmless, and it covers the
                // paths where an exception skipped them.
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * Closes a stream that may be null and ignores any IOException from close.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 安装APK文件
     */
    private void installApk() {
        // 通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android N a file URI cannot be shared with another app, so the file is exposed
        // through the FileProvider authority with a read grant, and NEW_TASK is set for the
        // launched installer.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(activity, "com.nn.nnvideoshop.fileprovider", new File(mSavePath));
        } else {
            uri = Uri.fromFile(new File(mSavePath));
        }
        // The APK MIME type makes the system open its package installer.
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(i);
        // A forced update exits the app's activities through ActivityUtil; otherwise only the
        // progress dialog closes.
        if (isPlay) {
            ActivityUtil.getInstance().exit(activity);
        } else {
            mDownloadDialog.dismiss();
        }
    }
}
