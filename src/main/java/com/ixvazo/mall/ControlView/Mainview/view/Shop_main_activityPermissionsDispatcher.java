/*
 * Gates Shop_main_activity.needStorage() behind the external-storage write permission.
 * needStorageWithPermissionCheck runs the method at once when the permission is already held. When
 * Android says a rationale should be shown, it passes the activity a request object whose
 * proceed() asks the system. Otherwise it asks the system directly. The activity must forward its
 * permission results to onRequestPermissionsResult, which runs needStorage() only after a grant.
 */
package com.ixvazo.mall.ControlView.Mainview.view;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class Shop_main_activityPermissionsDispatcher {
    private static final String[] PERMISSION_NEEDSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * The request code that ties a system request to its result; it must match the case in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_NEEDSTORAGE = 0;

    private Shop_main_activityPermissionsDispatcher() {
    }

    static void needStorageWithPermissionCheck(Shop_main_activity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSTORAGE)) {
            target.needStorage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSTORAGE)) {
            target.showRational(new Shop_main_activityNeedStoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSTORAGE, REQUEST_NEEDSTORAGE);
        }
    }

    static void onRequestPermissionsResult(Shop_main_activity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSTORAGE:
                // A denial, or a result for any other request code, does nothing, so needStorage()
                // runs only on a grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needStorage();
                }
                break;
            default:
                break;
        }
    }

    private static final class Shop_main_activityNeedStoragePermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale prompt does not keep the activity alive; proceed()
         * gives up if the activity has been collected.
         */
        private final WeakReference<Shop_main_activity> weakTarget;

        private Shop_main_activityNeedStoragePermissionRequest(Shop_main_activity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            Shop_main_activity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSTORAGE, REQUEST_NEEDSTORAGE);
        }

        @Override
        public void cancel() {
        }
    }
}
