// Stand-in for the cretin auto-update library's AppUpdateUtils (com.cretin.www.cretinautoupdatelibrary.utils):
// an AlertDialog with the version info on the activity in front; "立即更新" downloads the apk with OkHttp into
// the app's external files dir (or cache dir) on a background thread, reporting through the listeners on the
// main thread. init(...) must be called once (from the Application) so that the activity in front is known.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.AppUpdateInfoListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.MD5CheckListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppUpdateUtils {
    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();
    private static Context context;
    private static Activity front;
    private UpdateConfig updateConfig = new UpdateConfig();
    private final List<AppUpdateInfoListener> infoListeners = new ArrayList<>();
    private final List<AppDownloadListener> downloadListeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static void init(Context ctx, UpdateConfig config) {
        context = ctx.getApplicationContext();
        INSTANCE.updateConfig = config;
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                front = activity;
            }

            public void onActivityDestroyed(Activity activity) {
                if (front == activity) front = null;
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    public UpdateConfig getUpdateConfig() {
        return updateConfig;
    }

    public AppUpdateUtils addAppUpdateInfoListener(AppUpdateInfoListener listener) {
        infoListeners.add(listener);
        return this;
    }

    public AppUpdateUtils addAppDownloadListener(AppDownloadListener listener) {
        downloadListeners.add(listener);
        return this;
    }

    /** The stand-in does no MD5 check (the app turns it off), so this listener is never called. */
    public AppUpdateUtils addMd5CheckListener(MD5CheckListener listener) {
        return this;
    }

    /** Newer when prodVersionCode is above the installed versionCode. */
    public void checkUpdate(DownloadInfo info) {
        int installed = 0;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ignored) {
        }
        boolean latest = info.prodVersionCode <= installed;
        for (AppUpdateInfoListener l : infoListeners) l.isLatestVersion(latest);
        Activity activity = front;
        if (latest || activity == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + info.prodVersionName)
                .setMessage(info.updateLog)
                .setCancelable(info.forceUpdateFlag == 0)
                .setPositiveButton("立即更新", (d, w) -> download(info, activity));
        if (info.forceUpdateFlag == 0) builder.setNegativeButton("以后再说", null);
        builder.show();
    }

    private void download(DownloadInfo info, Activity activity) {
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The stub only saves the apk and passes its path to downloadComplete; it never opens the
        // installer, and with no pause or retry button it never calls pause() or reDownload().
        progress.setTitle("正在下载");
        progress.setCancelable(false);
        progress.show();
        downloadListeners.forEach(AppDownloadListener::downloadStart);
        File dir = context.getExternalFilesDir(null);
        File file = new File(dir == null ? context.getCacheDir() : dir, "update_" + info.prodVersionName + ".apk");
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(info.apkUrl).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                long total = Math.max(1, response.body().contentLength() > 0 ? response.body().contentLength() : info.fileSize);
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n, last = -1;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        int p = (int) Math.min(100, done * 100 / total);
                        if (p != last) {
                            last = p;
                            main.post(() -> {
                                progress.setProgress(p);
                                downloadListeners.forEach(l -> l.downloading(p));
                            });
                        }
                    }
                }
                main.post(() -> {
                    progress.dismiss();
                    downloadListeners.forEach(l -> l.downloadComplete(file.getPath()));
                });
            } catch (Exception e) {
                main.post(() -> {
                    progress.dismiss();
                    downloadListeners.forEach(l -> l.downloadFail(e.getMessage()));
                });
            }
        }).start();
    }
}
