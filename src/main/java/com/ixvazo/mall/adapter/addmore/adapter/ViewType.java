/*
 * Integer view-type codes for header, footer, loading, empty and error rows; each value is
 * distinct.
 */
package com.ixvazo.mall.adapter.addmore.adapter;

public class ViewType {
    public final static int TYPE_HEADER = 0x1001;
    public final static int TYPE_FOOTER = 0x1002;
    public final static int TYPE_LOADING = 0x1003;//加载更多，开始
    public final static int TYPE_EMPTY = 0x1004;//空异常页
    public final static int TYPE_ERROR = 0x1005;//加载更多失败
}
