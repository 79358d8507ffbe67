// Stand-in for the cretin auto-update library's UpdateConfig (com.cretin.www.cretinautoupdatelibrary.model).
// The stand-in always takes the DownloadInfo given to checkUpdate (data source 10) and shows its own plain
// dialogs, so theme, MD5 check, background download and notification settings are kept but not acted on.
package com.cretin.www.cretinautoupdatelibrary.model;

public class UpdateConfig {
    public int uiThemeType;
    public boolean needFileMD5Check;
    public int dataSourceType;
    public boolean autoDownloadBackground;
    public boolean showNotification;

    public UpdateConfig setUiThemeType(int uiThemeType) {
        this.uiThemeType = uiThemeType;
        return this;
    }

    public UpdateConfig setNeedFileMD5Check(boolean needFileMD5Check) {
        this.needFileMD5Check = needFileMD5Check;
        return this;
    }

    public UpdateConfig setDataSourceType(int dataSourceType) {
        this.dataSourceType = dataSourceType;
        return this;
    }

    public UpdateConfig setAutoDownloadBackground(boolean autoDownloadBackground) {
        this.autoDownloadBackground = autoDownloadBackground;
        return this;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }
}
