/*
 * Publishes a video post in three chained steps: checkDateAndSet checks the form and builds a
 * FindPublishBean, compressAndUpLoadImg compresses and uploads the cover image, and upLoadVideo
 * gets an upload signature, sends the video through TVCClient and then calls subImgDynamic to
 * submit the post. Each step starts the next only from its own success callback, so the cover URL
 * and then the video URL are set on the same bean before it is submitted. The fields comPath,
 * mCoverPath and lastPro carry per-attempt state between the Rx callbacks, and each subscription
 * is handed to addDisposable.
 */
package com.ixvazo.mall.presenter.find;

import android.os.Looper;
import android.text.TextUtils;

import base.mvp.RxPresenter;
import base.net.NetResponse;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.amap.api.services.core.PoiItem;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.bean.FindPublishBean;
import com.ixvazo.mall.contract.find.VideoPublishContract;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.publish.videoupload.TXUGCPublish;
import com.ixvazo.mall.ui.find.publish.videoupload.impl.TVCClient;
import com.ixvazo.mall.ui.find.publish.videoupload.impl.TVCUploadInfo;
import com.ixvazo.mall.ui.find.publish.videoupload.impl.TVCUploadListener;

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

public class VideoPublishPresenter extends RxPresenter<VideoPublishContract.View> implements VideoPublishContract.Presenter {

    /**
     * Absolute path of the compressed file that was sent for upload. Both completion callbacks
     * read it to delete that copy, and they skip deletion when it equals the original cover path,
     * so the user's own image is not removed.
     */
    private String  comPath;

    /**
     * Server URL of the uploaded cover. It is cleared at the start of each attempt and set only
     * when the single upload response has code 200.
     */
    private String mCoverPath;

    /**
     * Last whole percentage shown to the view. upLoadVideo resets it to 0 at the start, so
     * progress callbacks that land on the same percent are not reported again.
     */
    private int lastPro = 0;

    @Override
    public void subImgDynamic(FindPublishBean findPublishBean) {
        Disposable mDis = RetrofitHelper.getInstance().getService().findPublish(findPublishBean).compose(RxUtil.<Integer>getHttpMode())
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
    public void compressAndUpLoadImg(final FindPublishBean findPublishBean,final String path,final String videoPath){
        mView.setShowLoading(true);
        // Clearing this first stops a value left over from an earlier attempt from letting this
        // attempt go on to the video upload when its own cover upload fails.
        mCoverPath = null;
        // Compresses on the io scheduler, flattens the returned list, uploads the files one at a
        // time in order with concatMap, gathers every response with toList, and handles that
        // single list on the main thread.
        Disposable mDis = Flowable.just(path)
                .map(new Function<String, List<File>>() {
                    @Override
                    public List<File> apply(String s) throws Exception {
                        // Luban's ignoreBy(400) leaves images under about 400 KB uncompressed.
                        // get() runs synchronously, which works here because the chain subscribes
                        // on the io scheduler.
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
                        // Remembered so that both callbacks below can delete the compressed copy
                        // once the upload has finished or failed.
                        comPath = s.getAbsolutePath();
                        return RetrofitHelper.getInstance().getService().uploadImage(filesToMultipartBodyParts("image", s));
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<NetResponse<String>>>() {
                    @Override
                    public void accept(List<NetResponse<String>> netResponses) throws Exception {
                        //删除本地压缩过的图片
                        if(!TextUtils.isEmpty(comPath) && !comPath.equals(path)){
                            File file = new File(comPath);
                            if(file.exists()){
                                file.delete();
                            }
                        }
                        // An empty list, more than one response, or a code other than 200 all
                        // leave mCoverPath empty. The branch below then reports the network
                        // failure message, and the video is never uploaded.
                        if(netResponses != null && netResponses.size() == 1){
                            NetResponse<String> stringNetResponse = netResponses.get(0);
                            if(stringNetResponse.getCode() == 200){
                                mCoverPath = stringNetResponse.getData();
                            }
                        }
                        if(TextUtils.isEmpty(mCoverPath)){
                            mView.fail("发布失败，请检查网络");
                        }else{
                            findPublishBean.setCover_url(mCoverPath);
                            // The video upload starts only here, after the cover URL is already on
                            // the bean.
                            upLoadVideo(findPublishBean,videoPath);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from compression or from the upload also delete the compressed
                        // copy before the failure message is shown.
                        if(!TextUtils.isEmpty(comPath) && !comPath.equals(path)){
                            File file = new File(comPath);
                            if(file.exists()){
                                file.delete();
                            }
                        }
                        mView.fail("发布失败，请检查网络");
                    }
                });
        addDisposable(mDis);

    }

    @Override
    public void upLoadVideo(final FindPublishBean findPublishBean, final String path) {
        // Shows the initial uploading status before the signature request is sent.
        mView.onUploadProgress("上传中");
        lastPro = 0;
        Disposable mDis = RetrofitHelper.getInstance()
                .getService()
                .getTXSign()
                .compose(RxUtil.<String>getHttpMode())
                .subscribeWith(new NetSubsrciber<String>() {
                    @Override
                    public void OnSuccess(String s) {
                        //获取签名成功
                        TVCClient tvcClient = new TVCClient(mView.getContext(), "", s, "",
                                true, 30);
                        // The file type comes from TXUGCPublish.getFileType, applied to the local
                        // video path.
                        TVCUploadInfo info = new TVCUploadInfo(TXUGCPublish.getFileType(path), path,
                                "", "");
                        tvcClient.uploadVideo(info, new TVCUploadListener() {
                            @Override
                            public void onSucess(String fileId, String playUrl, String coverUrl) {
                                mView.onUploadProgress("发布中");
                               // An empty playUrl counts as a failure even though the upload
                               // callback reported success. Otherwise the URL goes onto the bean
                               // and subImgDynamic submits the post.
                               if(TextUtils.isEmpty(playUrl)){
                                   mView.fail("发布失败，请检查网络");
                               }else{
                                   findPublishBean.setVideo_url(playUrl);
                                   subImgDynamic(findPublishBean);
                               }
                            }

                            @Override
                            public void onFailed(int errCode, String errMsg) {
                                mView.onUploadProgress("发布中");
                                mView.fail("发布失败，请检查网络");
                            }

                            @Override
                            public void onProgress(long currentSize, long totalSize) {
                                // Integer percent of the bytes sent: for example, 512 of 2048
                                // gives 0.25 × 100 = 25. The cast truncates, so 99.9% shows as 99.
                                int pro =(int)((currentSize * 1.0f / totalSize * 1.0f)*100.0f);
                                if(pro != lastPro){
                                    lastPro = pro;
                                    mView.onUploadProgress("上传中"+pro+"%");
                                }
                            }
                        });
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.fail(msg);
                        mView.onUploadProgress("发布中");
                    }
                });
        addDisposable(mDis);
    }

    public boolean isMainThread() {
        // True only when the calling thread's Looper is the main Looper. A thread without a Looper
        // gets null from myLooper, so the result is false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public void checkDateAndSet(String title,String content, String videoPath, String coverPath, PoiItem poiItem, List<String> labels, List<String> goods) {
        // Either a title or content is enough; the check fails only when both are empty. A missing
        // cover path fails next, before any bean is built or any request is made.
        if(TextUtils.isEmpty(title) && TextUtils.isEmpty(content)){
            mView.fail("请填写标题或者内容哦");
        }else if(TextUtils.isEmpty(coverPath)){
            mView.fail("请选择封面图片哦");
        }else{
            FindPublishBean findPublishBean = new FindPublishBean();
            if(!TextUtils.isEmpty(title)){
                findPublishBean.setTitle(title);
            }
            if(!TextUtils.isEmpty(content)){
                findPublishBean.setContent(content);
            }
            // Every post built here gets type 2.
            findPublishBean.setType(2);
            //筛选labels
            if( labels != null && labels.size() != 0){
                // Joins the labels with commas and no trailing comma; for example, ["a","b","c"]
                // becomes "a,b,c". A null or empty list leaves the tags unset.
                String labelStr = "";
                for(int i = 0;i<labels.size();i++){
                    if(i == labels.size()-1){
                        labelStr += labels.get(i);
                    }else{
                        labelStr += labels.get(i)+",";
                    }
                }
                findPublishBean.setTags(labelStr);
            }
            //筛选goods
            if( goods != null && goods.size() != 0){
                // Goods are joined the same way and stored with setGoods.
                String labelStr = "";
                for(int i = 0;i<goods.size();i++){
                    if(i == goods.size()-1){
                        labelStr += goods.get(i);
                    }else{
                        labelStr += goods.get(i)+",";
                    }
                }
                findPublishBean.setGoods(labelStr);
            }
            //获取定位
            if(poiItem != null){
                // The address joins the province name, city name, ad name, snippet and title with
                // commas. The location puts longitude before latitude.
                String address = poiItem.getProvinceName()+","+poiItem.getCityName()+","+poiItem.getAdName()+"," +poiItem.getSnippet()+","+poiItem.getTitle();
                String location = poiItem.getLatLonPoint().getLongitude() + ","+poiItem.getLatLonPoint().getLatitude();
                findPublishBean.setAddress(address);
                findPublishBean.setLocation(location);
            }
            // Starts the asynchronous chain; the rest of the publish flow continues from the
            // callbacks.
            compressAndUpLoadImg(findPublishBean,coverPath,videoPath);
        }
    }

    private static MultipartBody.Part filesToMultipartBodyParts(String key, File file) {
        // Every file is sent with the image/png media type under the given form key, using the
        // file's own name as the part's filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
    }

}
