package com.jalvimex.user.bean;

/**
 * One title/content row of the task detail list; type 0 is plain text, others are highlighted.
 */
public class JobDetailBean {

    public String title;
    public String content;
    public int type;

    public JobDetailBean(String title, String content, int type) {
        this.title = title;
        this.content = content;
        this.type = type;
    }
}
