/*
 * Constants for HTTP transfer tasks that run as Runnables: millisecond timeouts from 30 * 1000 (30
 * s) down to 8 * 1000, two buffer sizes, and a per-instance encoding that is UTF-8 by default.
 */
package com.ixvazo.mall.ui.find.publish.beautyseting;

/**
 * HTTP上传下载公共操作类
 */
public abstract class HttpCommon implements Runnable {
    public static final int TIMEOUT = 30 * 1000;
    public static final int TIMEOUT_2G = 30 * 1000;
    public static final int TIMEOUT_3G = 10 * 1000;
    public static final int TIMEOUT_SHORT = 10 * 1000;
    public static final int TIMEOUT_WIFI_4G = 8 * 1000;
    protected static final int BUFFERED_READER_SIZE = 8192;

    protected static final int SOCKET_BUFFER_SIZE = 2048;
    // UTF-8 编码
    protected String mEncoding = "UTF-8";
}
