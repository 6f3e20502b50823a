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

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds with no request running
     * (every answer sent so far handled: an earlier request's late answer can't change what the caller asserts next),
     * or fails after 15 s.
     */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20); // a request the looper has just sent gets under way
                if (!callsRunning() && shadowOf(Looper.getMainLooper()).isIdle() && Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** Waits until the requests still running are answered and their answers handled on the main looper. */
    public static void settle() {
        waitFor("the running requests", () -> true);
    }

    /**
     * Whether a thread is inside an HTTP call (OkHttp, Retrofit's Rx adapter, which hands the answer to the main
     * looper, or HttpURLConnection) or the backend stand-in is handling one.
     */
    private static boolean callsRunning() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                String type = frame.getClassName();
                if (type.startsWith("okhttp3.RealCall") || type.startsWith("retrofit2.adapter.rxjava2.Call")
                        || type.startsWith("sun.net.www.protocol.http.HttpURLConnection")
                        || type.startsWith("stubserver.MallServer")) {
                    return true;
                }
            }
        }
        return false;
    }
}
