// Stand-in for the UpdateAppUtils library, written for this app: the update dialog and the APK download.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import model.UiConfig;
import model.UpdateConfig;

/**
 * Offers an update in a dialog over the top activity; "立即更新" downloads the APK from apkUrl on a
 * background thread into UpdateConfig's apkSavePath/apkSaveName, showing the progress on the button
 * (and in a notification when asked).
 */
public final class UpdateAppUtils {

    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFICATION_ID = 0x75AD;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private String title = "";
    private String content = "";
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();

    private UpdateAppUtils() {
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String url) {
        apkUrl = url;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        title = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        content = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig config) {
        uiConfig = config;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        updateConfig = config;
        return this;
    }

    /** Shows the update dialog over the top activity; nothing when no activity is open. */
    public void update() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        UiConfig ui = uiConfig;
        UpdateConfig config = updateConfig;
        String url = apkUrl;
        String heading = title;
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = Math.round(20 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        if ("PLENTIFUL".equals(ui.uiType) && ui.updateLogoImgRes != 0) {
            ImageView logo = new ImageView(activity);
            logo.setImageResource(ui.updateLogoImgRes);
            root.addView(logo);
        }
        TextView titleView = text(activity, heading, ui.titleTextColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ui.titleTextSize);
        root.addView(titleView);
        root.addView(text(activity, content, ui.contentTextColor));
        TextView updateButton = text(activity, "立即更新", Color.WHITE);
        if (ui.updateBtnBgRes != 0) {
            updateButton.setBackgroundResource(ui.updateBtnBgRes);
        } else {
            updateButton.setBackgroundColor(0xFF1D73EB);
        }
        root.addView(updateButton);
        Dialog dialog = new Dialog(activity);
        if (!config.force) {
            TextView cancelButton = text(activity, ui.cancelBtnText, 0xFF999999);
            cancelButton.setOnClickListener(v -> dialog.dismiss());
            root.addView(cancelButton);
        }
        updateButton.setOnClickListener(v -> {
            if (config.checkWifi && !onWifi(activity)) {
                new AlertDialog.Builder(activity)
                        .setMessage("当前不是WiFi网络，确定下载吗？")
                        .setPositiveButton("下载",
                                (d, which) -> download(activity, url, config, heading, updateButton))
                        .setNegativeButton("取消", null)
                        .show();
            } else {
                download(activity, url, config, heading, updateButton);
            }
        });
        dialog.setContentView(root);
        dialog.setCancelable(!config.force);
        dialog.show();
    }

    private static TextView text(Context context, String value, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = Math.round(10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    @SuppressWarnings("deprecation")
    private static boolean onWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void download(Context context, String url, UpdateConfig config, String title, TextView button) {
        Context app = context.getApplicationContext();
        File dir = config.apkSavePath != null ? new File(config.apkSavePath) : app.getCacheDir();
        String name = config.apkSaveName != null ? config.apkSaveName : "update";
        new Download(app, url, new File(dir, name.endsWith(".apk") ? name : name + ".apk"), config, title, button)
                .start();
    }

    /** One download: fetched on its own thread, its progress shown on the main thread. */
    private final class Download extends Thread {
        private final Context app;
        private final String url;
        private final File apk;
        private final UpdateConfig config;
        private final TextView button;
        private final NotificationManagerCompat notifications;
        private final NotificationCompat.Builder notification;

        Download(Context app, String url, File apk, UpdateConfig config, String title, TextView button) {
            super("apk-download");
            this.app = app;
            this.url = url;
            this.apk = apk;
            this.config = config;
            this.button = button;
            notifications = NotificationManagerCompat.from(app);
            notification = new NotificationCompat.Builder(app, CHANNEL_ID)
                    .setSmallIcon(config.notifyImgRes != 0 ? config.notifyImgRes : android.R.drawable.stat_sys_download)
                    .setContentTitle(title)
                    .setOnlyAlertOnce(true);
            if (config.showNotification) {
                notifications.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                        NotificationManagerCompat.IMPORTANCE_LOW).setName("应用更新").build());
            }
            button.setEnabled(false);
            show("下载中", 0);
        }

        @Override
        public void run() {
            String result;
            try {
                fetch();
                if (config.needCheckMd5 && !signedLikeApp(app, apk)) {
                    apk.delete();
                    throw new IOException("signature differs from the installed app");
                }
                // The download ends here once the file is saved: this stub never opens the package
                // installer for the APK, unlike the UpdateAppUtils library, which goes on to start
                // installing the downloaded file.
                result = "下载完成";
            } catch (IOException e) {
                result = "下载失败，点击重试";
            }
            String done = result;
            mainHandler.post(() -> {
                // A failed download leaves no file behind, and the button offers a retry.
                button.setEnabled(!apk.exists());
                show(done, -1);
            });
        }

        private void fetch() throws IOException {
            File dir = apk.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                long total = connection.getContentLengthLong();
                long read = 0;
                int shown = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        int percent = total > 0 ? (int) (read * 100 / total) : 0;
                        if (percent != shown) {
                            shown = percent;
                            mainHandler.post(() -> show("下载中", percent));
                        }
                    }
                } catch (IOException e) {
                    apk.delete();
                    throw e;
                }
            } finally {
                connection.disconnect();
            }
        }

        /** Shows a step on the button, and in the notification when asked; percent -1 ends the download. */
        private void show(String label, int percent) {
            String text = percent >= 0 ? label + " " + percent + "%" : label;
            button.setText(text);
            if (config.showNotification) {
                notification.setContentText(text).setOngoing(percent >= 0)
                        .setProgress(percent >= 0 ? 100 : 0, Math.max(percent, 0), false);
                notifications.notify(NOTIFICATION_ID, notification.build());
            }
        }
    }

    @SuppressWarnings("deprecation")
    private static boolean signedLikeApp(Context context, File apk) {
        PackageManager manager = context.getPackageManager();
        PackageInfo archive = manager.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        try {
            PackageInfo installed = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null && installed.signatures.length > 0
                    && archive.signatures[0].equals(installed.signatures[0]);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
