// Small replacement of Matisse (SelectionCreator), written for this project.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

/**
 * The settings of one pick; {@link #forResult} opens the pick screen.
 */
public final class SelectionCreator {

    private final Matisse mMatisse;
    private final SelectionSpec mSpec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        mMatisse = matisse;
        mSpec = SelectionSpec.getCleanInstance();
        mSpec.mimeTypeSet = mimeTypes;
        mSpec.mediaTypeExclusive = mediaTypeExclusive;
    }

    /** Selected items show their order number instead of a check mark. */
    public SelectionCreator countable(boolean countable) {
        mSpec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        mSpec.maxSelectable = maxSelectable;
        return this;
    }

    /** The wanted cell size in px; the grid gets as many columns as fit. */
    public SelectionCreator gridExpectedSize(int size) {
        mSpec.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mSpec.orientation = orientation;
        return this;
    }

    /** Thumbnails are loaded at this fraction of the cell size. */
    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        mSpec.thumbnailScale = scale;
        return this;
    }

    /** Offers a camera cell that takes a new photo. */
    public SelectionCreator capture(boolean enable) {
        mSpec.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mSpec.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mSpec.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        mSpec.themeId = themeId;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
    }
}
