/*
 * Uploads a comment's images and posts the comment. compressAndUpLoadImgs compresses each local
 * image in order, uploads the compressed files one at a time, collects the returned URLs in
 * mImageUrls and hands that list to the view when done. The loading indicator it turns on is
 * cleared only by an upload error or by a submitContentToServer callback, so after a successful
 * upload it stays on until the submit reports back.
 */
package com.ixvazo.mall.presenter.travel;

import base.mvp.RxPresenter;
import base.net.NetResponse;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.app.App;
import com.ixvazo.mall.bean.TravelCommentPostBean;
import com.ixvazo.mall.contract.travel.TravelPostCommentContract;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.util.BitmapUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

public class TravelPostCommentPresenter extends RxPresenter<TravelPostCommentContract.View> implements TravelPostCommentContract.Presenter {
    /**
     * Compressed file paths from the latest run; cleared at the start of each call.
     */
    private List<String> mCompressPaths = new ArrayList<>();
    /**
     * Uploaded URLs in input order, since both steps use concatMap. The view receives this same
     * list object, so a later call clears what it was given.
     */
    private List<String> mImageUrls = new ArrayList<>();

    @Override
    public void compressAndUpLoadImgs(List<String> mImagePaths) {
        mView.setShowLoading(true);
        mImageUrls.clear();
        mCompressPaths.clear();
        // Compress every image, collect all compressed paths, then upload them one by one
        Disposable mDisposable = Flowable.fromIterable(mImagePaths)
                .concatMap(new Function<String, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(String mImagePath) throws Exception {
                        String mCompressPath = BitmapUtils.compressIssAskImageUpload(App.getContext(), mImagePath);
                        return Flowable.just(mCompressPath);
                    }
                })
                .buffer(mImagePaths.size())
                .flatMap(new Function<List<String>, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(List<String> pathLists) throws Exception {
                        mCompressPaths.addAll(pathLists);
                        return Flowable.fromIterable(mCompressPaths);
                    }
                })
                .concatMap(new Function<String, Publisher<NetResponse<String>>>() {
                    @Override
                    public Publisher<NetResponse<String>> apply(String path) throws Exception {
                        // Each compressed file is sent as a multipart part under the form key
                        // "image".
                        return RetrofitHelper.getInstance().getService().uploadImage(filesToMultipartBodyParts("image", new File(path)));
                    }
                })
                .compose(RxUtil.<String>getHttpMode())
                .subscribeWith(new DisposableSubscriber<NetResponse<String>>() {
                    @Override
                    public void onNext(NetResponse<String> stringNetResponse) {
                        String imgUrl = stringNetResponse.getData();
                        mImageUrls.add(imgUrl);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure in compression or in any upload stops the chain; URLs already
                        // collected stay in the list but are not sent to the view.
                        mView.setShowLoading(false);
                        mView.compressAndUpLoadImgsError(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.compressAndUpLoadImgsSuccess(mImageUrls);
                    }
                });
        addDisposable(mDisposable);
    }

    @Override
    public void submitContentToServer(TravelCommentPostBean mCommentPostBean) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService().postTravelComment(mCommentPostBean)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<String>() {
                    @Override
                    public void OnSuccess(String s) {
                        mView.setShowLoading(false);
                        mView.submitSuccess();
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.setShowLoading(false);
                        mView.subimitError(msg);
                    }
                });
        addDisposable(mDisposable);
    }

    /**
     * Builds a part typed image/png that streams the file's content, with the file's own name as
     * the part's filename.
     */
    private static MultipartBody.Part filesToMultipartBodyParts(String key, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
    }
}
