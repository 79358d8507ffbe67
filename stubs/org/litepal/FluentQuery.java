// Stand-in for LitePal's org.litepal.FluentQuery: the result of LitePal.where(...).
package org.litepal;

import org.litepal.crud.LitePalSupport;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> c) {
        return LitePalSupport.query(c, conditions);
    }
}
