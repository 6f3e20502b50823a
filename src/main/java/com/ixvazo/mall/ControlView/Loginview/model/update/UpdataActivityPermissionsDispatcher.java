/*
 * Gates UpdataActivity's storage work behind the WRITE_EXTERNAL_STORAGE runtime permission.
 * needStorageWithPermissionCheck runs needStorage at once if the permission is held, offers a
 * rationale request object, or asks the system. The activity must forward its permission results
 * to onRequestPermissionsResult, which calls needStorage or deniedStorage.
 */
package com.ixvazo.mall.ControlView.Loginview.model.update;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UpdataActivityPermissionsDispatcher {
    private static final String[] PERMISSION_NEEDSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Ties the system request to its result; results with any other request code are ignored.
     */
    private static final int REQUEST_NEEDSTORAGE = 1;

    private UpdataActivityPermissionsDispatcher() {
    }

    static void needStorageWithPermissionCheck(UpdataActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSTORAGE)) {
            target.needStorage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSTORAGE)) {
            // The activity decides on the rationale: proceed asks the system, and cancel is
            // treated as a denial.
            target.showRational(new UpdataActivityNeedStoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSTORAGE, REQUEST_NEEDSTORAGE);
        }
    }

    static void onRequestPermissionsResult(UpdataActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needStorage();
                } else {
                    target.deniedStorage();
                }
                break;
            default:
                break;
        }
    }

    private static final class UpdataActivityNeedStoragePermissionRequest implements PermissionRequest {
        /**
         * A weak reference keeps a pending rationale request from holding the activity; once it is
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<UpdataActivity> weakTarget;

        private UpdataActivityNeedStoragePermissionRequest(UpdataActivity target) {
            this.weakTarget = new WeakReference<UpdataActivity>(target);
        }

        public void proceed() {
            UpdataActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSTORAGE, REQUEST_NEEDSTORAGE);
        }

        public void cancel() {
            UpdataActivity target = weakTarget.get();
            if (target == null) return;
            target.deniedStorage();
        }
    }
}
