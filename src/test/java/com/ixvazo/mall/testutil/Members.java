package com.ixvazo.mall.testutil;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.net.ApiService;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Random;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import base.net.NetResponse;

import static org.robolectric.Shadows.shadowOf;

/**
 * Members for the discover-area tests (publish, messages, user pages): logs a phone in through the backend's
 * SMS login (the code read from the stand-in's log line) and keeps it in the app's UserManager; fresh phones
 * make fresh members, so tests that change a member's data don't touch the seeded ones. Also: act as another
 * member for a moment, hand an activity's result back to its caller, and tap a list row by its text.
 */
public final class Members {
    private static final Random RANDOM = new Random();

    private Members() {
    }

    public static ApiService api() {
        return RetrofitHelper.getInstance().getService();
    }

    /** A new member with a new phone, logged in. */
    public static User fresh() {
        return login("139" + String.format("%08d", RANDOM.nextInt(100000000)));
    }

    /** Logs the phone in (seeded members: 1380000000N is member 100N) and makes it the app's user. */
    public static User login(String phone) {
        Backend.start();
        String code = smsCode(phone, () -> ok(api().sendVeriyCode(phone).blockingFirst()));
        User user = ok(api().login(phone, code).blockingFirst());
        UserManager.setUser(user);
        return user;
    }

    /** Runs send and returns the code the backend's SMS gateway (its log line) sent to the phone meanwhile. */
    public static String smsCode(String phone, Runnable send) {
        PrintStream out = System.out;
        final ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (seen) {
                    seen.write(b);
                }
            }
        }, true));
        try {
            send.run();
        } finally {
            System.setOut(out);
        }
        String log;
        synchronized (seen) {
            log = seen.toString();
        }
        Matcher m = Pattern.compile("\\[sms\\] " + phone + " code (\\d+)").matcher(log);
        if (!m.find()) {
            throw new AssertionError("no SMS code for " + phone);
        }
        return m.group(1);
    }

    /** Runs calls as the member with this phone, then goes back to the user logged in before. */
    public static void as(String phone, Consumer<ApiService> calls) {
        User before = UserManager.getUser();
        login(phone);
        try {
            calls.accept(api());
        } finally {
            UserManager.setUser(before);
        }
    }

    public static <T> T ok(NetResponse<T> response) {
        if (response.getCode() != 200) {
            throw new AssertionError("backend answered " + response.getCode() + " " + response.getMsg());
        }
        return response.getData();
    }

    /** Gives a finished activity's result to the activity that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks as a user does, then lets the main looper run: ButterKnife's click handlers ignore further clicks
     * until a task they post has run.
     */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife's click debounce is one static flag; a test that ended between a click and the task that
     * lifts it leaves every later click ignored. Call before a test.
     */
    public static void clicksEnabled() {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the shown list row (a RecyclerView child) holding a text that contains this text. */
    public static void tapRow(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no row with " + text + " in " + Screens.texts(root));
        }
        View v = found;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown TextView under root whose text contains this text, or null. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
