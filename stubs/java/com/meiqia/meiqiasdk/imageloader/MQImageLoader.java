// Stand-in for Meiqia's image loader types: the listener told when an image is shown.
package com.meiqia.meiqiasdk.imageloader;

import android.view.View;

public class MQImageLoader {

    public interface MQDisplayImageListener {
        void onSuccess(View view, String path);
    }
}
