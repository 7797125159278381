// Stand-in for AllenVersionChecker v2's download builder (returned by downloadOnly), which the
// registry does not serve: executeMission asks in a dialog, then downloads the package on a worker
// thread to <external files dir, else cache dir>/<apkName>.apk, with the progress in a notification
// and, when asked, in a progress dialog. An existing file is fetched again only with
// setForceRedownload(true).
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {

    private static final String CHANNEL = "version_update";
    private static final int NOTIFICATION_ID = 0x5EC1;

    private final UIData uiData;
    private boolean forceRedownload;
    private String apkName = "update";
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();
    private boolean showDownloadingDialog;
    private final Handler main = new Handler(Looper.getMainLooper());
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notification;
    private AlertDialog progressDialog;
    private ProgressBar progressBar;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public void executeMission(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void download(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        final File file = new File(dir, apkName.endsWith(".apk") ? apkName : apkName + ".apk");
        startNotification(context);
        if (file.exists() && !forceRedownload) {
            finish(true);
            return;
        }
        if (showDownloadingDialog) {
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            progressDialog = new AlertDialog.Builder(context)
                    .setTitle(notificationBuilder.contentTitle)
                    .setView(progressBar)
                    .setCancelable(false)
                    .show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = fetch(uiData.downloadUrl, file);
                if (!ok) {
                    file.delete();
                }
                post(ok ? 100 : -1);
            }
        }).start();
    }

    /** Copies the URL's body into the file, posting each new whole percent. */
    private boolean fetch(String url, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int percent = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (length > 0 && done * 100 / length > percent && done < length) {
                        percent = (int) (done * 100 / length);
                        post(percent);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Hands a progress step to the main thread: 0..99 in progress, 100 done, -1 failed. */
    private void post(final int percent) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (percent == 100 || percent < 0) {
                    finish(percent == 100);
                } else {
                    notification.setProgress(100, percent, false);
                    notificationManager.notify(NOTIFICATION_ID, notification.build());
                    if (progressBar != null) {
                        progressBar.setProgress(percent);
                    }
                }
            }
        });
    }

    private void startNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    notificationBuilder.contentTitle == null ? CHANNEL : notificationBuilder.contentTitle,
                    notificationBuilder.ringtone ? NotificationManager.IMPORTANCE_DEFAULT
                            : NotificationManager.IMPORTANCE_LOW));
        }
        int icon = notificationBuilder.icon != 0 ? notificationBuilder.icon : context.getApplicationInfo().icon;
        notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon)
                .setTicker(notificationBuilder.ticker)
                .setContentTitle(notificationBuilder.contentTitle)
                .setContentText(notificationBuilder.contentText)
                .setOnlyAlertOnce(true)
                .setDefaults(notificationBuilder.ringtone ? Notification.DEFAULT_SOUND : 0)
                .setProgress(100, 0, false);
        notificationManager.notify(NOTIFICATION_ID, notification.build());
    }

    /**
     * This stub only updates the notification and closes the progress dialog. The real
     * AllenVersionChecker goes on to start installing the downloaded APK, which never happens
     * here.
     */
    private void finish(boolean ok) {
        notification.setProgress(0, 0, false).setContentText(ok ? "下载完成" : "下载失败");
        notificationManager.notify(NOTIFICATION_ID, notification.build());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
