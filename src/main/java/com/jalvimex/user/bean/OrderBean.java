package com.jalvimex.user.bean;

/**
 * One title/content row of the order detail list; type 0 is plain text, others are highlighted.
 */
public class OrderBean {

    public String title;
    public String content;
    public int type;

    public OrderBean(String title, String content, int type) {
        this.title = title;
        this.content = content;
        this.type = type;
    }
}
