// Stand-in for the cretin auto-update library's UpdateConfig (com.cretin.www.cretinautoupdatelibrary.model).
// The stand-in always takes the DownloadInfo given to checkUpdate (data source 10) and shows its own plain
// dialogs, so theme, MD5 check, background download and notification settings are taken but not kept.
package com.cretin.www.cretinautoupdatelibrary.model;

public class UpdateConfig {
    public UpdateConfig setUiThemeType(int uiThemeType) {
        return this;
    }

    public UpdateConfig setNeedFileMD5Check(boolean needFileMD5Check) {
        return this;
    }

    public UpdateConfig setDataSourceType(int dataSourceType) {
        return this;
    }

    public UpdateConfig setAutoDownloadBackground(boolean autoDownloadBackground) {
        return this;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        return this;
    }
}
