package base.net;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * A request runs on the io thread and its result arrives on the main thread.
     */
    public static <T> FlowableTransformer<NetResponse<T>, NetResponse<T>> getHttpMode() {
        return new FlowableTransformer<NetResponse<T>, NetResponse<T>>() {
            @Override
            public Publisher<NetResponse<T>> apply(Flowable<NetResponse<T>> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
