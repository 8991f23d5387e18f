// Stand-in for the UpdateAppUtils library's UpdateConfig, written for this app: how an update is offered and fetched.
package model;

public class UpdateConfig {

    /** A forced update has no cancel button and the dialog can't be dismissed. */
    public boolean force;
    /** Asks before downloading when the device is not on Wi-Fi. */
    public boolean checkWifi;
    /** Rejects a downloaded APK not signed like the installed app. */
    public boolean needCheckMd5;
    /** Shows the download's progress in a notification. */
    public boolean showNotification;
    /** The notification's small icon; 0 for the system download icon. */
    public int notifyImgRes;
    /** The download's folder (the app's cache folder when null) and file name (".apk" added if missing). */
    public String apkSavePath;
    public String apkSaveName;
}
