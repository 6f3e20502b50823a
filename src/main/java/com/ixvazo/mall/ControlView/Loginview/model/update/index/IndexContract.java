/*
 * Separates the update screen from the update logic. The view receives the prompt, download
 * progress, the finished file and failures, while the presenter checks for updates, records
 * ignores, downloads and unbinds.
 */
package com.ixvazo.mall.ControlView.Loginview.model.update.index;

import android.content.Context;

import com.ixvazo.mall.entitys.UpdaEntity;

import java.io.File;

public interface IndexContract {

    interface View {
        void showUpdate(String version);

        void showProgress(int progress);

        void showComplete(File file);

        void showFail(String msg);
    }

    interface Presenter {
        void setIgnore(String date);
        void checkUpdate(UpdaEntity updaEntity);
        void downApk(Context context, String up_url);

        void unbind(Context context);
    }
}
