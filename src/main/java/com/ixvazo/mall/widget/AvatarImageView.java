/*
 * Lets the user replace a round avatar from the camera or gallery through a chain of activity
 * results. A tap opens a chooser, and the chosen screen is started for a result from the hosting
 * activity. onActivityResult then passes a gallery or camera uri on to the system crop screen, and
 * hands the crop result, or a camera thumbnail, to onCropped. The three request codes tie each
 * result to its step, and the chain only moves on if the host forwards its results here.
 */
package com.ixvazo.mall.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import view.CircleImageView;

/**
 * A round avatar that the user can replace: a tap offers "拍照" or "从相册选择"; the picture is then
 * cropped square (300x300) and shown, and the AfterCropListener gets the cropped bitmap. The host
 * activity or fragment must pass its onActivityResult calls on to this view.
 */
public class AvatarImageView extends CircleImageView {
    /**
     * Request codes that onActivityResult matches; results with any other code fall through to the
     * default case and are ignored.
     */
    private static final int REQUEST_CAMERA = 0x3301;
    private static final int REQUEST_GALLERY = 0x3302;
    private static final int REQUEST_CROP = 0x3303;
    /**
     * Width and height in pixels asked of the crop screen.
     */
    private static final int CROP_SIZE = 300;

    private AfterCropListener mAfterCropListener;

    public interface AfterCropListener {
        void afterCrop(Bitmap photo);
    }

    public AvatarImageView(Context context) {
        super(context);
        init();
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors install the click listener, so an avatar inflated from XML or built
     * in code opens the chooser on tap.
     */
    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooser();
            }
        });
    }

    public void setAfterCropListener(AfterCropListener afterCropListener) {
        mAfterCropListener = afterCropListener;
    }

    /**
     * Walks the ContextWrapper chain, for example a themed wrapper around the activity, down to
     * the Activity. With an application context it returns null, and a tap then does nothing.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void showChooser() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // Without an output uri the camera app returns only a small bitmap in
                            // the "data" extra, which onActivityResult handles.
                            start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            start(activity, intent, REQUEST_GALLERY);
                        }
                    }
                })
                .show();
    }

    /**
     * When no installed app handles the intent, a toast says so and nothing else happens.
     */
    private void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private void startCrop(Uri uri) {
        Activity activity = getActivity();
        if (activity == null || uri == null) {
            return;
        }
        // The flag grants the crop screen read access to the uri. "return-data" asks for the
        // 300x300 result as a bitmap in the "data" extra.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("return-data", true);
        start(activity, intent, REQUEST_CROP);
    }

    /**
     * Takes the results of the picker, camera and crop screens this view started; others are
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen or an empty result ends the chain with nothing changed.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_GALLERY:
                startCrop(data.getData());
                break;
            case REQUEST_CAMERA:
                // A camera that returns a uri is cropped like a gallery pick. One that returns
                // only the thumbnail skips cropping and is shown as it is.
                if (data.getData() != null) {
                    startCrop(data.getData());
                } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    onCropped((Bitmap) data.getExtras().get("data"));
                }
                break;
            case REQUEST_CROP:
                if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    onCropped((Bitmap) data.getExtras().get("data"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The same bitmap is shown and handed to the listener; with no listener it is only shown.
     */
    private void onCropped(Bitmap photo) {
        setImageBitmap(photo);
        if (mAfterCropListener != null) {
            mAfterCropListener.afterCrop(photo);
        }
    }
}
