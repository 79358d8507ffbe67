// Stand-in for the cretin auto-update library's AppUpdateInfoListener (com.cretin.www.cretinautoupdatelibrary).
package com.cretin.www.cretinautoupdatelibrary.interfaces;

public interface AppUpdateInfoListener {
    void isLatestVersion(boolean isLatest);
}
