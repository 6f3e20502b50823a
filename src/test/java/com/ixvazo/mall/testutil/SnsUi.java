package com.ixvazo.mall.testutil;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.net.ApiService;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the discover (sns) tests: seeded login, finding shown views by text, started screens, open dialogs. */
public final class SnsUi {
    private SnsUi() {
    }

    /** Logs in one of the seeded members (token "token-ID") the way the login screen stores it. */
    public static void login(String memberId) {
        User user = new User();
        user.setMember_id(memberId);
        user.setToken("token-" + memberId);
        UserManager.setUser(user);
    }

    public static ApiService api() {
        return RetrofitHelper.getInstance().getService();
    }

    /** The first shown view of the type under root whose texts contain text (any, when text is null). */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (type.isInstance(root) && (text == null || Screens.texts(root).contains(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row (direct child) of the list that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (Screens.texts(child).contains(text)) {
                return child;
            }
        }
        return null;
    }

    /** Taps the view a frame after the last tap, as a user would (ButterKnife's debouncing drops taps within one frame). */
    public static void tap(View view) {
        Backend.waitFor("a frame", () -> true);
        Members.clicksEnabled(); // a test's looper reset drops the posted re-enable, which would leave every later tap ignored
        view.performClick();
    }

    /** Lets the app run for the given real time (e.g. past a one-second click throttle). */
    public static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        Backend.waitFor("pause", () -> System.currentTimeMillis() >= end);
    }

    /** Clicks the shown TextView under root that reads exactly text. */
    public static void clickText(View root, String text) {
        android.widget.TextView view = find(root, android.widget.TextView.class, text);
        assertNotNull("no view reads " + text, view);
        tap(view);
    }

    /** The next activity the app started (runtime-permission requests are skipped), checked against expected. */
    public static Intent started(Class<? extends Activity> expected) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        assertNotNull("expected " + expected.getSimpleName() + " to start", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity the app asked for, as the system would. */
    public static <T extends Activity> T open(Class<T> expected) {
        return Robolectric.buildActivity(expected, started(expected)).setup().get();
    }

    /** The root view of the shown dialog fragment of the given type (also inside other fragments), waiting for it. */
    public static View dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        final View[] root = new View[1];
        Backend.waitFor(type.getSimpleName(), () -> (root[0] = shownDialog(activity.getSupportFragmentManager(), type)) != null);
        return root[0];
    }

    private static View shownDialog(FragmentManager manager, Class<? extends DialogFragment> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
            View inner = f.isAdded() ? shownDialog(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
