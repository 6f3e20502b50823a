package com.ixvazo.mall.testutil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Drives screens as Android would start them, and records what they show. */
public final class Screens {
    private Screens() {
    }

    /** Starts the next activity the app asked for, as the system would; fails when it asked for another. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits until the app asks for the given activity, then starts it. */
    public static <T extends Activity> T awaitNext(Class<T> expected) {
        final Intent[] seen = new Intent[1];
        Backend.waitFor(expected.getSimpleName(), () -> {
            seen[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return seen[0] != null;
        });
        return next(expected);
    }

    /** The texts of the shown TextViews, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first shown RecyclerView under root whose adapter holds items, or null. */
    public static RecyclerView filledList(View root) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getItemCount() > 0) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = filledList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Saves the activity's window as target/screens/NAME.png and prints its visible texts. */
    public static void record(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts(decor));
    }
}
