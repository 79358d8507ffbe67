/*
 * Adds the car rental requests on top of BasePresenter. Each method builds one call carrying the
 * token from the shared service and hands it to send, so replies reach the view set by
 * setMessageView under the caller's type string.
 */
package com.jalvimex.user.base;

import java.util.HashMap;

/**
 * The rent-car screens' requests; getzyType and the reply handling come from BasePresenter.
 */
public class RentCarPresenter extends BasePresenter {

    /**
     * Only the token is sent; there are no parameters.
     */
    public void getpayConfig(String type) {
        send(type, service().getpayConfig(token()));
    }

    public void getcarTypeList(String type, HashMap<String, Object> map) {
        send(type, service().getcarTypeList(token(), map));
    }

    public void getcarTon(String type, HashMap<String, Object> map) {
        send(type, service().getcarTon(token(), map));
    }

    public void getskuList(String type, HashMap<String, Object> map) {
        send(type, service().getskuList(token(), map));
    }

    public void getpitchList(String type, HashMap<String, Object> map) {
        send(type, service().getpitchList(token(), map));
    }

    public void gettaskAct(String type, HashMap<String, Object> map) {
        send(type, service().gettaskAct(token(), map));
    }
}
