package com.ixvazo.mall.testutil;

import com.ixvazo.mall.app.AppConstant;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Points the app's one host setting at a port nobody listens on, for a network-error test; close() points it back.
 * The setting is read again by AppConstant.setServerHost, as App.onCreate does, and RetrofitHelper rebuilds on the new host.
 */
public final class ClosedServer implements AutoCloseable {
    private final String before;

    private ClosedServer() throws IOException {
        Backend.start();
        before = System.getProperty(AppConstant.SERVER_PROPERTY);
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty(AppConstant.SERVER_PROPERTY, "http://127.0.0.1:" + port + "/");
        AppConstant.setServerHost(AppConstant.HOST_TEST);
    }

    public static ClosedServer point() {
        try {
            return new ClosedServer();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void close() {
        System.setProperty(AppConstant.SERVER_PROPERTY, before);
        AppConstant.setServerHost(AppConstant.HOST_TEST);
    }
}
