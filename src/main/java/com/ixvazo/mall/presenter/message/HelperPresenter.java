/*
 * Sends help messages to the server. For images, it compresses a local file with Luban, uploads
 * it, and sends the string the upload returns as a message of type 6. The image flow uses two
 * fields: mCoverPath holds the upload result and comPath the last compressed file, which is
 * deleted afterward unless it is the source file itself. Both paths end in mView.subSuccess or
 * mView.fail.
 */
package com.ixvazo.mall.presenter.message;

import android.text.TextUtils;

import base.mvp.RxPresenter;
import base.net.NetResponse;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.app.App;
import com.ixvazo.mall.contract.message.HelperContract;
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

public class HelperPresenter extends RxPresenter<HelperContract.View> implements HelperContract.Presenter {

    /**
     * Posts content with the given type; the String payload is ignored, and on failure only the
     * message text reaches the view.
     */
    @Override
    public void subMessage(String content,int type) {
        Disposable mDis = RetrofitHelper.getInstance().getService()
                .sendMessage(content,type)
                .compose(RxUtil.<String>getHttpMode())
                .subscribeWith(new NetSubsrciber<String>() {
                    @Override
                    public void OnSuccess(String s) {
                        mView.subSuccess();
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.fail(msg);
                    }
                });
        addDisposable(mDis);
    }

    /**
     * Upload result for the current image; it is reset to null at the start of each
     * compressAndUpLoadImg call so an earlier result is never sent again.
     */
    private String mCoverPath;
    /**
     * Absolute path of the most recently uploaded compressed file, kept so it can be removed once
     * the chain ends.
     */
    private String comPath;

    /**
     * 上传图片
     */
    @Override
    public void compressAndUpLoadImg(final String Path) {
        mView.showDialog(true);
        mCoverPath = null;
        Disposable mDis =  Flowable.just(Path)
                .map(new Function<String, List<File>>() {
                    @Override
                    public List<File> apply(String s) throws Exception {
                        // Compression runs on the io thread set by subscribeOn below; 400 is the
                        // size threshold given to Luban's ignoreBy.
                        return Luban.with(App.getContext()).load(s).ignoreBy(400).get();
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
                        // concatMap uploads the files one at a time, in order; comPath keeps only
                        // the last one, which for a single path is the one compressed file.
                        comPath = s.getAbsolutePath();
                        return RetrofitHelper.getInstance().getService()
                                .uploadImage(filesToMultipartBodyParts("image", s));
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<NetResponse<String>>>() {
                    @Override
                    public void accept(List<NetResponse<String>> netResponses) throws Exception {
                        // The compressed copy is removed unless its path equals Path, which keeps
                        // the user's own file from being deleted when Luban hands back the source.
                        if (!TextUtils.isEmpty(comPath) && !comPath.equals(Path)){
                            File file = new File(comPath);
                            if (file.exists()){
                                file.delete();
                            }
                        }
                        // The cover is taken only when exactly one response came back and its code
                        // is 200. For example, one image whose upload returns data "x" sets
                        // mCoverPath to "x", which is then sent through subMessage with type 6.
                        if (netResponses != null && netResponses.size() == 1){
                            NetResponse<String> stringNetResponse = netResponses.get(0);
                            if (stringNetResponse.getCode() == 200){
                                mCoverPath = stringNetResponse.getData();
                            }
                        }
                        // An empty result, whether from a failed upload or a non-200 code, reports
                        // the same network message as a thrown error.
                        if (TextUtils.isEmpty(mCoverPath)){
                            mView.fail("发布失败，请检查网络");
                        }else {
                            subMessage(mCoverPath,6);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Cleanup matches the success branch, so the compressed copy is removed on
                        // errors too.
                        if (!TextUtils.isEmpty(comPath) && !comPath.equals(Path)){
                            File file = new File(comPath);
                            if (file.exists()){
                                file.delete();
                            }
                        }
                        mView.fail("发布失败，请检查网络");
                    }
                });
        addDisposable(mDis);
    }


    /**
     * 把文件转换成MultipartBody.Part类型
     */
    private static MultipartBody.Part filesToMultipartBodyParts(String key,File file) {
        // The part is always labelled image/png whatever the file's real format, and it sends the
        // file under the form field key with its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
    }
}
