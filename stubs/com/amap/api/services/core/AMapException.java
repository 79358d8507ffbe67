// Stand-in for AMap's AMapException (com.amap.api.services.core): the search SDK's checked exception.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
