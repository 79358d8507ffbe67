// Stand-in for SmartRefreshLayout 1.0.x RefreshLayout: the layout as handed to the listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayed);
}
