/*
 * Downloads an update package in the background, then opens the system installer on it.
 * onStartCommand picks the URL, posts a progress notification through showDownloadNotification,
 * and calls startDownload. startDownload runs downloadFile on a new thread, which streams the
 * response into a local file and updates the shared RemoteViews as it goes. The thread reports
 * back through a Handler: 0 for a complete file, 2 for a short file and 1 for a thrown exception.
 * The notification fields must be built before downloadFile runs, and the static isDownloading
 * flag stops a second thread from starting while one is active.
 */
package com.syridex.galaxy.instalment.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.syridex.base.BaseApp;
import com.syridex.base.utils.FileUtils;
import com.syridex.base.utils.ResUtils;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.view.activity.MainActivity;
import com.msxiaodai.galaxywallet.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载应用程序服务,后台更新
 */

public class UpdateVersionService extends Service {

    private NotificationManager notificationManager;
    /**
     * It is replaced first by the progress notification and later by the retry notification;
     * downloadFile changes its defaults and re-posts it, so it must already exist by then.
     */
    private Notification notification;

    /**
     * 通知栏通知ID
     */
    private int notificationId = 0;
    /**
     * While downloading this opens MainActivity; after a failure it is replaced by an intent that
     * restarts this service.
     */
    private PendingIntent contentIntent;

    /**
     * 下载地址
     */
    private String downloadUrl;

    /**
     * Static, so it is shared by every instance in the process; downloadFile sets it on the worker
     * thread, and it is cleared once that thread has posted its result.
     */
    public static boolean isDownloading = false;

    private Intent mainIntent;


    /**
     * This is the custom notification layout with the title, percent text and progress bar;
     * downloadFile edits it in place and re-posts notification to show progress.
     */
    RemoteViews  remoteViews;

    @Override
    public IBinder onBind(Intent intent) {
        // This is a started-only service, so binding is not supported.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //获取传值
        downloadUrl = intent.getStringExtra("down_url");

        // The retry notification's intent carries no down_url extra, so a restart from it takes
        // the URL from the app's stored version info.
        if(TextUtils.isEmpty(downloadUrl)) {
            downloadUrl = HimiApp.getInstance().versionInfo.download_url;
        }
        // This must come before startDownload, because downloadFile reads notification,
        // remoteViews and notificationManager.
        showDownloadNotification();
        startDownload();
        // If the process is killed, the system does not restart the service, so an interrupted
        // download is not resumed on its own.
        return START_NOT_STICKY;
    }

    /**
     * 开始下载
     */
    public void startDownload() {
        // The request is skipped while a download thread is active; the flag is set inside
        // downloadFile and cleared at the end of the thread.
        if(!isDownloading){
            // The Handler is bound to the looper of the thread calling startDownload, which is the
            // main thread when called from onStartCommand, so handleMessage runs there and can
            // start activities and touch notifications.
            final Handler handler = new Handler () {
                @Override
                public void handleMessage (Message msg) {
                    switch (msg.what) {
                        case 0 :
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri uri;
                            // Below Android N a file URI is passed directly; from N on, file URIs
                            // in intents throw, so the file is shared through the FileProvider
                            // authority with a temporary read grant for the installer.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                uri = Uri.fromFile(new File(FileUtils.getAbsolute(downloadUrl)));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            } else {
                                uri = FileProvider.getUriForFile(getApplication(), "com.msxiaodai.galaxywallet.fileprovider", new File(FileUtils.getAbsolute(downloadUrl)));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            // The package-archive MIME type routes the intent to the installer.
                            // The path comes from the same getAbsolute(downloadUrl) call used when
                            // saving, so both calls must stay in step.
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            // The progress notification is removed before the installer opens, and
                            // then the service stops itself.
                            notificationManager.cancel(notificationId);
                            startActivity(intent);
                            stopSelf();
                            break;
                        // A 1 means the download call threw, and a 2 means the saved length
                        // differed from the server's size; both show the same retry notification.
                        case 1 :
                        case 2 :
                            //下载失败,点击通知重新启动本服务
                            Intent callIntent = new Intent(UpdateVersionService.this,UpdateVersionService.class);
                            // Tapping the notification restarts this service without a URL extra,
                            // so onStartCommand falls back to the stored download URL.
                            contentIntent = PendingIntent.getService(UpdateVersionService.this,0,callIntent,0);
                            notification = new NotificationCompat.Builder(BaseApp.context)
                                    .setContentIntent(contentIntent)
                                    .setContentTitle(ResUtils.getString(com.syridex.base.R.string.app_name))
                                    .setContentText("下载失败,点击重试!")
                                    .setDefaults(Notification.DEFAULT_ALL)
                                    .setLargeIcon(BitmapFactory.decodeResource(ResUtils.getResources(),R.drawable.ic_launcher))
                                    .setSmallIcon(R.drawable.ic_launcher)
                                    .setWhen(System.currentTimeMillis())
                                    .setAutoCancel(true)
                                    .build();
                            // It uses the same id as the progress notification, so the retry
                            // prompt replaces it in place.
                            notificationManager.notify(notificationId, notification);
                            break;
                        default :
                            stopSelf();
                            break;
                    }
                }
            };
            // One message per thread, sent once from whichever branch finishes.
            final Message msg = new Message();
            //启动线程开始执行下载任务
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The file is saved to the path that the success branch later installs
                        // from.
                        if(downloadFile(downloadUrl, FileUtils.getAbsolute(downloadUrl))){
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }else{
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        // This is reached when downloadFile throws, for example from a malformed
                        // URL or from closing the streams; errors inside the transfer loop are
                        // caught in downloadFile itself.
                        ThrowableExtension.printStackTrace(e);
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                    // The flag is cleared on the worker thread after the message is posted, so a
                    // new startDownload is accepted from then on.
                    isDownloading = false;
                }
            }).start();
        }
    }

    public void showDownloadNotification(){
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // The layout starts at 0% with a determinate bar whose maximum is 100, which matches the
        // 5-step percent values written by downloadFile.
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_item);
        remoteViews.setTextViewText(R.id.notificationTitle, "正在下载");
        remoteViews.setTextViewText(R.id.notificationPercent, 0+"%");
        remoteViews.setProgressBar(R.id.notificationProgress, 100, 0, false);
        mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping the progress notification brings MainActivity forward; SINGLE_TOP reuses it if
        // it is already on top.
        contentIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);
        notification = new NotificationCompat.Builder(BaseApp.context)
                .setTicker("开始下载")
                .setContentIntent(contentIntent)
                .setContent(remoteViews)
                .setDefaults(32)
                .setLargeIcon(BitmapFactory.decodeResource(ResUtils.getResources(),R.drawable.ic_launcher))
                .setSmallIcon(R.drawable.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .build();
        // It is posted under notificationId, so later progress updates and the retry and cancel
        // calls act on this same entry.
        notificationManager.notify(notificationId, notification);
    }

    /**
     *
     * @param downloadUrl 下载连接
     * @param saveFilePath 下载文件的保存路径
     * @return 保存的文件长度是否等于服务器返回的文件大小
     */
    public synchronized boolean downloadFile(final String downloadUrl, final String saveFilePath) throws Exception {
        // This holds the server's Content-Length, or -1 when none is sent, in which case the final
        // length comparison cannot match and the result is false.
        int fileSize  = 0;//记录文件大小
        int currentSize = 0; //记录文件下载的大小
        isDownloading = true;
        URL url = new URL(downloadUrl);
        HttpURLConnection httpConnection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // The last percentage shown, always a multiple of 5.
        int percent = 0;//记录文件下载百分比
        // 重置通知栏
        notification.defaults = 32;
        try {
            httpConnection = (HttpURLConnection) url.openConnection();
            // The connect and each read give up after 10 seconds, and a timeout lands in the catch
            // below.
            httpConnection.setConnectTimeout(10 * 1000);  //10秒超时
            httpConnection.setReadTimeout(10 * 1000);
            fileSize = httpConnection.getContentLength();
            inputStream =  httpConnection.getInputStream();   //访问文件流
            // Passing false truncates any earlier file at this path, so a retry starts from zero
            // bytes.
            outputStream = new FileOutputStream(saveFilePath, false);
            byte[] block = new byte[1024];
            int length = 0;
            while((length = inputStream.read(block)) != -1) {   //读取下载内容,同时写到本地文件
                outputStream.write(block, 0, length);
                currentSize += length;
                // The first block always shows 5%. After that the display moves one 5% step per
                // block while the real percentage is at least 5 above it. Example: fileSize
                // 2,000,000 and currentSize 300,000 give 15, and since 15 - 5 >= 10, percent moves
                // from 10 to 15. The long multiply keeps currentSize * 100 from overflowing int.
                if(percent == 0 || fileSize > 0 && (currentSize * 100L / fileSize) - 5 >= percent) {
                    percent += 5;
                    remoteViews.setTextViewText(R.id.notificationPercent, percent+"%");
                    remoteViews.setProgressBar(R.id.notificationProgress, 100, percent, false);
                    // Re-posting the same notification object pushes the changed RemoteViews to
                    // the shade.
                    notificationManager.notify(notificationId,notification); // 通知栏进度改变
                }
            }
        } catch (Exception e) {
            // 出错时仍按已保存的文件长度判断结果
        } finally {
            // Cleanup runs even when the loop failed; an exception from close propagates to the
            // caller, which reports code 1.
            if(httpConnection != null) {
                httpConnection.disconnect();
            }
            if(inputStream != null) {
                inputStream.close();
            }
            if(outputStream != null) {
                outputStream.close();
            }
        }
        // Completeness is judged only by comparing the bytes on disk with the server's length, so
        // an interrupted stream yields false.
        return new File(saveFilePath).length() == fileSize;//判断是否下载完整
    }
}
