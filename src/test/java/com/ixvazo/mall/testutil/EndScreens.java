package com.ixvazo.mall.testutil;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A rule of every test class: all tests share one JVM, one sandbox and the app's statics, so what a test leaves
 * running would act in the next one. At a test's end this closes the screens it left open (pause, stop, destroy, as
 * Android would: their timers, EventBus subscriptions and requests end with them) and then waits until the requests
 * still running are answered and handled (Backend.settle).
 */
public final class EndScreens extends ExternalResource {
    private static final int CREATED = 0;
    private static final int STARTED = 1;
    private static final int RESUMED = 2;
    private static final int DESTROYED = 3;

    private final Map<Activity, Integer> states = new LinkedHashMap<>();
    private Application app;
    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle saved) {
            states.put(activity, CREATED);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            states.put(activity, STARTED);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            states.put(activity, RESUMED);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            states.put(activity, STARTED);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            states.put(activity, CREATED);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle out) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            states.put(activity, DESTROYED);
        }
    };

    @Override
    protected void before() {
        app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    protected void after() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        List<Activity> open = new ArrayList<>(states.keySet());
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            int state = states.get(activity);
            if (state == RESUMED) {
                instrumentation.callActivityOnPause(activity);
                state = STARTED;
            }
            if (state == STARTED) {
                instrumentation.callActivityOnStop(activity);
                state = CREATED;
            }
            if (state == CREATED) {
                instrumentation.callActivityOnDestroy(activity);
            }
        }
        app.unregisterActivityLifecycleCallbacks(callbacks);
        Backend.settle();
    }
}
