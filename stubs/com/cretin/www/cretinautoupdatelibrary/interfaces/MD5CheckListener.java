// Stand-in for the cretin auto-update library's MD5CheckListener (com.cretin.www.cretinautoupdatelibrary).
package com.cretin.www.cretinautoupdatelibrary.interfaces;

public interface MD5CheckListener {
    void fileMd5CheckFail(String originMD5, String localMD5);

    void fileMd5CheckSuccess();
}
