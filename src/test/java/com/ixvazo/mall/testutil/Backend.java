package com.ixvazo.mall.testutil;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.MallServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once per JVM and points the app's one host setting at it; waits on the main looper. */
public final class Backend {
    private Backend() {
    }

    public static synchronized void start() {
        if (System.getProperty("mall.server") == null) {
            MallServer server = MallServer.start(0);
            System.setProperty("mall.server", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /** Runs the main looper, its clock going on with real time, until the condition holds, or fails after 15 s. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }
}
