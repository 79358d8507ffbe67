// Stand-in for the cretin auto-update library's DownloadInfo (com.cretin.www.cretinautoupdatelibrary.model).
package com.cretin.www.cretinautoupdatelibrary.model;

public class DownloadInfo {
    public String apkUrl;
    public long fileSize;
    public int prodVersionCode;
    public String prodVersionName;
    public String md5Check;
    public int forceUpdateFlag;
    public String updateLog;

    public DownloadInfo setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadInfo setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public DownloadInfo setProdVersionCode(int prodVersionCode) {
        this.prodVersionCode = prodVersionCode;
        return this;
    }

    public DownloadInfo setProdVersionName(String prodVersionName) {
        this.prodVersionName = prodVersionName;
        return this;
    }

    public DownloadInfo setMd5Check(String md5Check) {
        this.md5Check = md5Check;
        return this;
    }

    /** 0 lets the user put the update off. */
    public DownloadInfo setForceUpdateFlag(int forceUpdateFlag) {
        this.forceUpdateFlag = forceUpdateFlag;
        return this;
    }

    public DownloadInfo setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }
}
