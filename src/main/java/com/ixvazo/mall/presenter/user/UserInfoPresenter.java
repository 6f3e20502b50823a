/*
 * Loads the user's profile and saves the avatar, name and signature in a single update call. It
 * can also change the avatar in a chain: compressAndUpLoadImg compresses and uploads a local image
 * on an IO thread, then on the main thread passes the returned server path to upDataUser. That
 * makes a successful upload end in a second request. The comPath and avatarPath fields carry state
 * between the stages of that chain.
 */
package com.ixvazo.mall.presenter.user;

import android.text.TextUtils;

import base.mvp.RxPresenter;
import base.net.NetResponse;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.app.App;
import com.ixvazo.mall.bean.FindUserBean;
import com.ixvazo.mall.contract.user.UserInfoContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

import top.zibin.luban.Luban;

public class UserInfoPresenter extends RxPresenter<UserInfoContract.View> implements UserInfoContract.Presenter {


    /**
     * Server path of the uploaded avatar. It is cleared and refilled in each upload result, then
     * passed on to upDataUser.
     */
    private String avatarPath;
    /**
     * Absolute path of the last file handed to the upload, kept so both result handlers can delete
     * the compressed copy.
     */
    private String comPath;

    @Override
    public void upDataUser(String avatar, String name, String sign) {
        // All three values are sent together, and callers pass null for the fields they are not
        // changing. On failure only the message goes to upDataFailed, and loading is left as it
        // was.
        Disposable mDis = RetrofitHelper.getInstance().getService().upDataUserInfo(avatar, name, sign)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<Boolean>() {

                    @Override
                    public void OnSuccess(Boolean aBoolean) {
                        mView.upDataSuccess();
                        mView.setShowLoading(false);

                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.upDataFailed(msg);
                    }
                });
        addDisposable(mDis);
    }

    @Override
    public void compressAndUpLoadImg(final String avatar, final String name, final String sign) {
        Disposable mDis = Flowable.just(avatar)
                .map(new Function<String, List<File>>() {
                    @Override
                    public List<File> apply(String s) throws Exception {

                        // Luban compresses the image at path s. With ignoreBy(400), images under
                        // that size in kilobytes come back uncompressed as the source file, which
                        // is why cleanup compares comPath with avatar before deleting.
                        return Luban.with(App.getContext())
                                .load(s)
                                .ignoreBy(400)
                                .get();

                    }
                })
                .flatMap(new Function<List<File>, Publisher<File>>() {
                    @Override
                    public Publisher<File> apply(List<File> strings) throws Exception {
                        return Flowable.fromIterable(strings);
                    }
                })
                .concatMap(new Function<File, Publisher<NetResponse<String>>>() {
                    @Override
                    public Publisher<NetResponse<String>> apply(File s) throws Exception {
                        // concatMap uploads the files one after another. comPath is overwritten
                        // for each file, so only the last file's path remains for cleanup.
                        comPath = s.getAbsolutePath();
                        return RetrofitHelper.getInstance()
                                .getService()
                                .uploadImage(filesToMultipartBodyParts("image", s));
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<NetResponse<String>>>() {
                    @Override
                    public void accept(List<NetResponse<String>> netResponses) throws Exception {
                        // Deletes the temporary compressed file unless its path equals the avatar
                        // path that was passed in, which keeps the user's source image.
                        if (!TextUtils.isEmpty(comPath) && !comPath.equals(avatar)) {
                            File file = new File(comPath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }

                        // Drop the path of an earlier upload so a failed one is not taken as success
                        avatarPath = null;
                        // This chain bypasses RxUtil.getHttpMode and NetSubsrciber, so the raw
                        // NetResponse code is checked here. Only a single response with code 200
                        // is accepted; an empty list or two responses leave avatarPath null and
                        // lead to a failure message.
                        if (netResponses != null && netResponses.size() == 1) {
                            NetResponse<String> stringNetResponse = netResponses.get(0);
                            if (stringNetResponse.getCode() == 200) {
                                avatarPath = stringNetResponse.getData();
                            }
                        }
                        // Empty data also counts as failure; otherwise the server path replaces
                        // the local avatar and is saved together with the name and signature.
                        if (TextUtils.isEmpty(avatarPath)) {
                            mView.upDataFailed("修改失败，请检查网络");
                        } else {
                            upDataUser(avatarPath, name, sign);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from compression, mapping or upload arrive here, and the same
                        // temporary-file cleanup runs before the view is told the change failed.
                        if (!TextUtils.isEmpty(comPath) && !comPath.equals(avatar)) {
                            File file = new File(comPath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        mView.upDataFailed("修改失败，请检查网络");
                    }
                });
        addDisposable(mDis);
    }

    @Override
    public void getUserInfo() {
        // Loads the current profile. Unlike upDataUser, a failure here goes to showError with its
        // code, and loading is not switched off.
        Disposable mDis = RetrofitHelper.getInstance().getService().getUserInfo()
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<FindUserBean>() {
                    @Override
                    public void OnSuccess(FindUserBean findUserBean) {
                        mView.getUserSucess(findUserBean);
                        mView.setShowLoading(false);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);
                    }
                });
        addDisposable(mDis);
    }

    /**
     * Wraps one file as a multipart form part under the given field name, using the file's own
     * name as the filename; the media type is always image/png, whatever the file's real format.
     */
    private static MultipartBody.Part filesToMultipartBodyParts(String key, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);//创建RequestBody, 内容是图片, mime-type为数据类型为PNG
        MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(), requestBody);//生成MultipartBody.Part
        return part;
    }
}
