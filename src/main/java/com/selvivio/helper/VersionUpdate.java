/*
 * Shows the upgrade dialog for a newer version, downloads its APK and launches the system
 * installer. updateVersion stores the version details and posts the dialog to the UI thread. The
 * confirm button starts a DownloadThread that issues the GET. On status 200, a nested
 * CopyFileThread streams the body to a temporary file, renames it to the final APK name and
 * installs it. The cancel button raises the download's stop flag, dismisses the dialog and deletes
 * the temporary file. The worker threads reach views only through runOnUiThread, while apkFile and
 * the stop flag are shared with the UI thread.
 */
package com.selvivio.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivio.wakeng.uc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

public class VersionUpdate {

    /**
     * The constructor casts its Context to Activity, so callers must pass an Activity. It supplies
     * runOnUiThread, resources, startActivity and finish.
     */
    private final Activity              context;
    private Dialog                      updateDialog;
    private DownloadThread              downloadThread;

    /**
     * Temporary download target. It is set by CopyFileThread, stays null until a copy starts, and
     * is deleted by cancelDownload.
     */
    private File                        apkFile;

    private MyProgress                  downloadProgressBar;

    private Version                     version;
    private String                      appname;
    private String                      oldversioncode;
    private String 						VersionForceUpdate;
    private ImageView                   sureBt;
    private TextView                    tvInfo;
    private TextView                    msgText;

    public VersionUpdate(Context context) {
        this.context = (Activity) context;
    }

    /**
     * May be called from any thread. The fields are assigned before the dialog is posted, so
     * showUpdateUI reads them on the UI thread.
     */
    public void updateVersion(String appname, String oldversioncode, Version version, String VersionForceUpdate) {
        this.version = version;
        this.appname = appname;
        this.oldversioncode = oldversioncode;
        this.VersionForceUpdate = VersionForceUpdate;
        context.runOnUiThread(new UpdateDialogRunnable());
    }

    // 绘制升级界面
    private void showUpdateUI() {
        LayoutInflater inflater = context.getLayoutInflater();
        View contentView = inflater.inflate(R.layout.ddz_update_progress_dialog, null);
        downloadProgressBar = (MyProgress) contentView.findViewById(R.id.upprogress);
        sureBt = (ImageView) contentView.findViewById(R.id.sureBt);
        ImageView cannelBt = (ImageView) contentView.findViewById(R.id.cannelBt);
        msgText = (TextView) contentView.findViewById(R.id.updateMsg);
        tvInfo = (TextView) contentView.findViewById(R.id.newVersion);
        
        // When the value is null, the cancel button keeps its layout visibility. The string true
        // hides it, which forces the update, and any other value shows it.
        if(VersionForceUpdate != null  ){
        	if(VersionForceUpdate.equals("true") ){
        		cannelBt.setVisibility(View.GONE);
        	}else {
        		cannelBt.setVisibility(View.VISIBLE);
			}
        }
        
        TextView newVersion = (TextView) contentView.findViewById(R.id.newVersionInfo);
        newVersion.setText(context.getString(R.string.str_new_version) + version.getVersionName());
        TextView oldVersion = (TextView) contentView.findViewById(R.id.oldVersionInfo);
        oldVersion.setText(context.getString(R.string.str_current_version) + oldversioncode);

        cannelBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancelDownload();
            }
        });

        sureBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sureBtClicked(); // 选中更新
            }
        });

        updateDialog = new Dialog(context, R.style.updateDialog);
        // Non-cancelable, so the back key and outside taps do not close the dialog; only the
        // cancel button or installApk do.
        updateDialog.setCancelable(false);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        layout.gravity = Gravity.CENTER_HORIZONTAL;
        layout.weight = 1.0f;
        updateDialog.setContentView(contentView, layout);
        if ("1".equals(version.getLevel())) {
            updateDialog.setCancelable(false);
        }
        updateDialog.show();
    }

    // 选中要更新之后，弹出进行进度的
    private void sureBtClicked() {
        // The confirm button is disabled so a second tap cannot start another download; updateMsg
        // enables it again after a failure.
        downloadProgressBar.setVisibility(View.VISIBLE);
        {
            sureBt.setEnabled(false);
            tvInfo.setVisibility(View.GONE);
            msgText.setVisibility(View.GONE);
            downloadThread = new DownloadThread();
            downloadThread.start();
        }

    }

    // 取消下载,不在更新
    private void cancelDownload() {
        // Only raises the stop flag, which the copy loop checks before each write; the thread
        // itself is not interrupted.
        if (downloadThread != null) {
            downloadThread.stopThread(true);
        }
        if (updateDialog != null) {
            updateDialog.dismiss();
            if (apkFile != null && apkFile.exists()) {
                apkFile.delete();
            }
        }
    }

    private class UpdateDialogRunnable implements Runnable {

        @Override
        public void run() {
            showUpdateUI();
        }
    }

    // 安装
    private void installApk() {
        // Opens the final APK name, not the temporary one, with the package-archive MIME type.
        // NEW_TASK starts the installer in its own task, and the activity finishes right after.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String filename = UpdateConst.APK_DOWNLOAD_ROOTPATH + "/" + appname + ".apk";
        intent.setDataAndType(Uri.fromFile(new File(filename)), "application/vnd.android.package-archive");
        updateDialog.cancel();
        context.startActivity(intent);
        context.finish();
    }

    private class DownloadThread extends Thread {

        /**
         * Volatile because cancelDownload writes it on the UI thread while CopyFileThread reads
         * it.
         */
        private volatile boolean isStop   = false;
        /**
         * Assigned by this thread and read afterwards by CopyFileThread, which starts only once
         * the status is 200.
         */
        private HttpResponse httpResponse = null;

        @Override
        public void run() {
            HttpClient httpClient = new DefaultHttpClient();

            // Waits up to 2 s to connect and 4 s between reads.
            HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 2000);
            HttpConnectionParams.setSoTimeout(httpClient.getParams(), 4000);
            HttpGet httpGet = new HttpGet(version.getDownloadUrl());
            try {
                httpResponse = httpClient.execute(httpGet);
            } catch (ClientProtocolException e) {
                httpResponse = null;
                context.runOnUiThread(updateMsg);
            } catch (IOException e) {
                httpResponse = null;
                context.runOnUiThread(updateMsg);
            } catch (Exception e) {
                httpResponse = null;
                context.runOnUiThread(updateMsg);
            }

            // A thrown request or a non-200 status shows the error message instead of starting the
            // copy.
            if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                new CopyFileThread().start();
            } else {
                context.runOnUiThread(updateMsg);
            }
        }

        /**
         * Returns the dialog to its pre-download state with an error text and re-enables the
         * confirm button, so the user can retry.
         */
        Runnable updateMsg = new Runnable() {

            @Override
            public void run() {
                downloadProgressBar.setVisibility(View.GONE);
                tvInfo.setVisibility(View.GONE);
                msgText.setVisibility(View.VISIBLE);
                msgText.setText(context.getString(R.string.update_error));
                sureBt.setEnabled(true);
            }

        };

        public void stopThread(boolean isStop) {
            this.isStop = isStop;
        }

        /**
         * Called after the rename. A raised stop flag deletes the file at the given path instead
         * of installing.
         */
        private void checkInstall(File apkFile) {
            if (isStop) {
                apkFile.delete(); // 如果取消下载，磁盘文件删除
            } else {
                installApk();
            }
        }

        /**
         * Progress and maximum are both in thousands of bytes. After 1,200,000 bytes of a
         * 2,500,000-byte body, the bar shows 1200 of 2500.
         */
        private void updateProgress(final int alreadyReadCount) {
            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    downloadProgressBar.setProgress(alreadyReadCount / 1000);
                }
            });
        }

        /**
         * An unknown length of -1 divides to 0 in long arithmetic, which gives a maximum of 0.
         */
        private void setMaxProgress(final long contentLength) {
            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    downloadProgressBar.setMax(Integer.parseInt("" + contentLength / 1000));
                }
            });
        }

        private class CopyFileThread extends Thread {

            @Override
            public void run() {

                try {
                    HttpEntity httpEntity = httpResponse.getEntity();
                    long contentLength = httpEntity.getContentLength();
                    setMaxProgress(contentLength);
                    File downloadDir = new File(UpdateConst.APK_DOWNLOAD_ROOTPATH);
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs();
                    }
                    // The body goes to a name with tem before .apk, so a partial download never
                    // sits at the final name that installApk opens. An older temporary file is
                    // removed first.
                    apkFile = new File(UpdateConst.APK_DOWNLOAD_ROOTPATH + "/" + appname + "tem" + ".apk");
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }

                    FileOutputStream fileOutputStream = new FileOutputStream(apkFile);
                    InputStream inputStream = httpEntity.getContent();

                    byte[] buffer = new byte[1024];
                    int readCount = 0;
                    int alreadyReadCount = 0;
                    while ((readCount = inputStream.read(buffer)) > 0) {
                        // Checked before writing, so a chunk read after cancellation is discarded.
                        if (isStop) {
                            break; // stop the thread
                        }
                        fileOutputStream.write(buffer, 0, readCount);
                        alreadyReadCount += readCount;
                        updateProgress(alreadyReadCount); // update the progress
                    }
                    fileOutputStream.flush(); // 确保所有内容写到磁盘

                    fileOutputStream.close();
                    inputStream.close();
                    // Removes any earlier final APK so the rename below can take its name.
                    File file = new File(UpdateConst.APK_DOWNLOAD_ROOTPATH + "/" + appname + ".apk");
                    if (file.exists()) {
                        file.delete();
                    }
                    context.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Toast.makeText(context, "apk现在完成，请等待安装.", Toast.LENGTH_SHORT).show();
                        }
                    });
                    Thread.sleep(1000);
                    apkFile.renameTo(file);
                    Thread.sleep(500);
                    DownloadThread.this.checkInstall(apkFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    context.runOnUiThread(updateMsg);
                }

                super.run();
            }
        }
    }

    /**
     * Toast needs a Looper, so call this on the UI thread or another thread that has one.
     */
    public void showUpdateTip() {
        Toast.makeText(context, R.string.noupdate_tip, Toast.LENGTH_SHORT).show();
    }
}
