/*
 * Serializable holder for one message-list entry; its public fields are read and written directly,
 * and it has no behaviour of its own.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;

public class MsgListDTO implements Serializable {

    public Integer id;
    public Integer ids;
    public String type;
    public String content;
    public String is_look;
    public String state;
    public Integer type_id;
}
