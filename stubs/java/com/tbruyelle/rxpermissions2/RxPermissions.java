// Small replacement of RxPermissions 2 (com.tbruyelle.rxpermissions2), written for this project.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permissions as an Observable: {@link #request} emits one boolean, true when every
 * permission asked for is granted. Permissions already granted (ContextCompat.checkSelfPermission)
 * are not asked again; the rest are asked of the Activity through a headless fragment that
 * receives the answer.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                return requestEach(permissions)
                        .toList()
                        .toObservable()
                        .map(new Function<List<Boolean>, Boolean>() {
                            @Override
                            public Boolean apply(List<Boolean> results) {
                                for (Boolean granted : results) {
                                    if (!granted) {
                                        return false;
                                    }
                                }
                                return true;
                            }
                        });
            }
        });
    }

    /** One boolean per permission, in the order asked. */
    private Observable<Boolean> requestEach(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one input permission");
        }
        // Here requestEach is private and yields plain booleans, whereas RxPermissions makes
        // requestEach public and emits a Permission object for each permission.
        List<Observable<Boolean>> results = new ArrayList<>(permissions.length);
        List<String> toAsk = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            // Unlike RxPermissions, which answers false at once for a permission revoked by device
            // policy, this stub only checks whether a permission is granted and asks the Activity
            // for every other one.
            if (isGranted(permission)) {
                results.add(Observable.just(true));
                continue;
            }
            if (fragment == null) {
                fragment = getFragment();
            }
            PublishSubject<Boolean> subject = fragment.getSubject(permission);
            if (subject == null) {
                subject = PublishSubject.create();
                fragment.setSubject(permission, subject);
                toAsk.add(permission);
            }
            results.add(subject);
        }
        if (!toAsk.isEmpty()) {
            fragment.requestPermissions(toAsk.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(results));
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager manager = mActivity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }
}
