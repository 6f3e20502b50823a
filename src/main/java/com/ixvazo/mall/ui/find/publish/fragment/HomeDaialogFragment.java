/*
 * Shows a full-width sheet anchored to the bottom with three buttons, and onClick routes by view
 * id. The image choice checks the login, starts the image publish screen and closes. The video
 * choice checks the login, then requests four permissions through RxPermissions, and only the
 * permission result starts the recorder and closes the sheet. The permission subscription is kept
 * so onDestroy can drop it if the fragment goes away first.
 */
package com.ixvazo.mall.ui.find.publish.fragment;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ixvazo.mall.R;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.find.publish.activity.ImgPublishActivity;
import com.ixvazo.mall.ui.find.publish.activity.VideoRecordActivity;
import com.ixvazo.mall.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The publish chooser shown from the main tab bar's publish button and from "my works" when empty:
 * an image-text post or a video post (which first needs the camera, microphone and storage).
 * Both need a logged-in user.
 */
public class HomeDaialogFragment extends DialogFragment implements View.OnClickListener {

    private Disposable mPermissionDisposable;

    public static HomeDaialogFragment newInstance() {
        Bundle args = new Bundle();
        HomeDaialogFragment fragment = new HomeDaialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style passed here sets the dialog's theme; onStart then sets the window size,
        // position and animation.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.HomePublishDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_publish, container, false);
        view.findViewById(R.id.home_publish_img).setOnClickListener(this);
        view.findViewById(R.id.home_publish_video).setOnClickListener(this);
        view.findViewById(R.id.home_publish_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Done in onStart, once the dialog and its window exist; the sheet spans the screen
            // width and sits at the bottom.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.dialogAnim);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.home_publish_close) {
            dismiss();
        } else if (id == R.id.home_publish_img) {
            // A true result closes the sheet without opening the publish screen.
            if (UserManager.checkIsNotLogin(getContext())) {
                dismiss();
                return;
            }
            ImgPublishActivity.startActivity(getContext());
            dismiss();
        } else if (id == R.id.home_publish_video) {
            if (UserManager.checkIsNotLogin(getContext())) {
                dismiss();
                return;
            }
            // Unlike the image branch, the sheet stays open here until the permission result comes
            // back.
            goVideoRecord();
        }
    }

    /**
     * The recorder needs the camera, the microphone and storage for its files.
     */
    private void goVideoRecord() {
        // A fragment without an activity cannot request permissions, so the tap does nothing.
        if (getActivity() == null) {
            return;
        }
        // Captured now so the callback never has to call getActivity(), which may be null by the
        // time the result arrives.
        final android.content.Context context = getActivity();
        // request emits one Boolean, which is true only when all four permissions are granted.
        mPermissionDisposable = new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            VideoRecordActivity.startActivity(context);
                        } else {
                            ToastUtils.showToast(context, "拍摄视频需要相机、麦克风和存储权限哦~");
                        }
                        // isAdded skips a fragment already removed, and allowing state loss covers
                        // a result that arrives after the activity has saved its state.
                        if (isAdded()) {
                            dismissAllowingStateLoss();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending result from starting the recorder or touching this fragment
        // after it is destroyed.
        if (mPermissionDisposable != null && !mPermissionDisposable.isDisposed()) {
            mPermissionDisposable.dispose();
        }
    }
}
