package com.ixvazo.mall.app;

/**
 * Server addresses. Every choice of setServerHost (0 test, 1 beta, 2 production) resolves against
 * one setting, the system property "mall.server" (default http://127.0.0.1:8765/).
 * API_HOST is the Retrofit base and ends with '/'; WAP_HOST is the H5 entry page.
 */
public class AppConstant {

    public static final String SERVER_PROPERTY = "mall.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8765/";

    public static final int HOST_TEST = 0;
    public static final int HOST_BETA = 1;
    public static final int HOST_RELEASE = 2;

    public static String API_HOST;
    public static String WAP_HOST;
    public static String LUCKY_HOST;

    static {
        setServerHost(HOST_TEST);
    }

    public static void setServerHost(int hostType) {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        // test, beta and production all live at the one configured server
        API_HOST = server;
        WAP_HOST = server + "wap/index.html";
        LUCKY_HOST = server + "wap/index.html#/mall/luckWheel";
    }
}
