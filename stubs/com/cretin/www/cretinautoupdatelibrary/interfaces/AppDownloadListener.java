// Stand-in for the cretin auto-update library's AppDownloadListener (com.cretin.www.cretinautoupdatelibrary).
package com.cretin.www.cretinautoupdatelibrary.interfaces;

public interface AppDownloadListener {
    void downloading(int progress);

    void downloadFail(String msg);

    void downloadComplete(String path);

    void downloadStart();

    void pause();

    void reDownload();
}
