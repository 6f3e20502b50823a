/*
 * Validates a new image post, compresses and uploads its pictures, then submits the post with the
 * returned image URLs. checkDateAndSet builds a FindPublishBean and passes it to
 * compressAndUpLoadImg, whose success handler calls subImgDynamic. The two list fields hold the
 * state of one upload run: they are cleared when the run starts, filled while the chain runs and
 * read in its handlers. Compressed copies are deleted whether the uploads finish or fail.
 */
package com.ixvazo.mall.presenter.find;

import android.text.TextUtils;

import base.mvp.RxPresenter;
import base.net.NetResponse;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.amap.api.services.core.PoiItem;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.bean.FindPublishBean;
import com.ixvazo.mall.contract.find.ImgPublishContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

import top.zibin.luban.Luban;

public class ImgPublishPresenter extends RxPresenter<ImgPublishContract.View> implements ImgPublishContract.Presenter {

    /**
     * Server URLs from uploads that answered with code 200, in upload order; they become the
     * bean's image list.
     */
    private List<String> mImageUrls = new ArrayList<>();
    /**
     * Absolute paths of the files Luban returned, recorded as each is uploaded, so the handlers
     * can delete the ones that are not the user's originals.
     */
    private List<String> mImagePaths = new ArrayList<>();

    @Override
    public void subImgDynamic(FindPublishBean findPublishBean) {

        // Posts the finished bean. Success reports subSuccess and then hides loading, while
        // failure passes the server message to fail.
        Disposable mDis = RetrofitHelper.getInstance().getService()
                .findPublish(findPublishBean)
                .compose(RxUtil.<Integer>getHttpMode())
                .subscribeWith(new NetSubsrciber<Integer>() {
                    @Override
                    public void OnSuccess(Integer integer) {

                        mView.subSuccess();
                        mView.setShowLoading(false);

                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.fail(msg);

                    }
                });

        addDisposable(mDis);
    }

    @Override
    public void compressAndUpLoadImg(final FindPublishBean findPublishBean, final List<String> mLists) {
        // Loading is shown here and hidden only in subImgDynamic's success callback.
        mView.setShowLoading(true);
        // Both lists are emptied so that a second publish attempt does not reuse URLs or paths
        // from the previous one.
        mImageUrls.clear();
        mImagePaths.clear();
        Disposable disposable = Flowable.just(mLists)
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> list) throws Exception {
                        // Luban compresses every path in one blocking get call, which runs on the
                        // io scheduler set below. ignoreBy(400) is its size threshold for skipping
                        // compression, so some returned paths can equal the user's originals.
                        return Luban.with(App.getContext()).load(list).ignoreBy(400).get();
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

                        mImagePaths.add(s.getAbsolutePath());
                        return RetrofitHelper.getInstance().getService()
                                .uploadImage(
                                        filesToMultipartBodyParts("image", s)
                                );
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<NetResponse<String>>>() {
                    @Override
                    public void accept(List<NetResponse<String>> netResponses) throws Exception {

                        // remove compressed copies that are not the user's original files
                        if (mImagePaths != null && mImagePaths.size() != 0) {
                            for (String path : mImagePaths) {
                                if (!isEquels(path, mLists)) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                        }

                        // Only responses with code 200 add a URL. For example, three uploads
                        // answering 200, 500 and 200 give two URLs, and the post is still
                        // published with those two.
                        for (NetResponse<String> netRespons : netResponses) {
                            if (netRespons.getCode() == 200) {
                                mImageUrls.add(netRespons.getData());
                            }
                        }
                        // When no upload succeeded, the post is not submitted at all.
                        if (mImageUrls.size() == 0) {
                            mView.fail("发布失败，请检查网络");

                        } else {
                            findPublishBean.setImageurl(mImageUrls);
                            subImgDynamic(findPublishBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from compression or from any upload ends the whole chain. The
                        // same cleanup then runs, and no post is sent even if some images were
                        // already uploaded.
                        if (mImagePaths != null && mImagePaths.size() != 0) {
                            for (String path : mImagePaths) {
                                if (!isEquels(path, mLists)) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                        }
                        mView.fail("发布失败，请检查网络");
                    }
                });
        addDisposable(disposable);

    }

    /**
     * Requires a title or content and at least one image path, then fills the bean and starts the
     * upload. Each rejection reports through fail and returns before anything is sent.
     */
    @Override
    public void checkDateAndSet(String title, String content, List<String> pathList, PoiItem mPoiItem, List<String> mHeadLables, List<String> mBottomLables) {
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            mView.fail("请填写标题或者内容哦");
            return;
        }
        if (pathList == null || pathList.size() == 0) {
            mView.fail("暂时不支持纯文字内容哦");
            return;
        }

        FindPublishBean findPublishBean = new FindPublishBean();
        if (!TextUtils.isEmpty(title)) {
            findPublishBean.setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            findPublishBean.setContent(content);
        }
        findPublishBean.setType(1);

        // Labels are joined with commas and no trailing comma: ["a", "b", "c"] becomes "a,b,c",
        // and a single label stays as it is. The goods labels below are joined the same way.
        if (mHeadLables != null && mHeadLables.size() != 0) {
            String tag = "";
            for (int i = 0; i < mHeadLables.size(); i++) {
                if (i == mHeadLables.size() - 1) {
                    tag = tag + mHeadLables.get(i);
                } else {
                    tag = tag + mHeadLables.get(i) + ",";
                }
            }
            findPublishBean.setTags(tag);
        }
        if (mBottomLables != null && mBottomLables.size() != 0) {
            String goods = "";
            for (int i = 0; i < mBottomLables.size(); i++) {
                if (i == mBottomLables.size() - 1) {
                    goods = goods + mBottomLables.get(i);
                } else {
                    goods = goods + mBottomLables.get(i) + ",";
                }
            }
            findPublishBean.setGoods(goods);
        }

        if (mPoiItem != null) {
            // The address joins province name, city name, ad name, snippet and title with commas
            // in that order. The location puts longitude first and then latitude, for example
            // "116.4,39.9".
            String address = mPoiItem.getProvinceName() + "," + mPoiItem.getCityName()
                    + "," + mPoiItem.getAdName() + "," + mPoiItem.getSnippet()
                    + "," + mPoiItem.getTitle();

            String location = mPoiItem.getLatLonPoint().getLongitude() + ","
                    + mPoiItem.getLatLonPoint().getLatitude();

            findPublishBean.setAddress(address);
            findPublishBean.setLocation(location);
        }
        compressAndUpLoadImg(findPublishBean, pathList);


    }


    /**
     * Wraps one file as a multipart form part under the given key, using the file's own name. The
     * body is always labelled image/png, whatever the file's real format.
     */
    private static MultipartBody.Part filesToMultipartBodyParts(String key, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
    }

    /**
     * Returns true when a path must be kept: when it is empty, when there is no original list to
     * compare with, or when it exactly equals one of the original paths. Only false leads to
     * deletion. For example, with originals ["/a.jpg"], "/a.jpg" returns true and any other
     * non-empty path returns false.
     */
    private boolean isEquels(String path, final List<String> mLists) {

        if (TextUtils.isEmpty(path) || mLists == null || mLists.size() == 0) {
            return true;
        }
        for (String s :
                mLists) {
            if (path.equals(s)) {
                return true;
            }
        }
        return false;
    }
}
