package base.net;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Unwraps the NetResponse envelope: code 200 goes to OnSuccess with the data, any other code to
 * OnFailue with code and message. Errors of the request itself reach OnFailue too: a
 * CustomException with its own code, network errors with -1.
 */
public abstract class NetSubsrciber<T> extends ResourceSubscriber<NetResponse<T>> {

    public NetSubsrciber() {
    }

    @Override
    public void onNext(NetResponse<T> response) {
        if (response == null) {
            OnFailue(NetExceptionHandler.NET_ERROR, "数据解析错误");
        } else if (response.getCode() == 200) {
            OnSuccess(response.getData());
        } else {
            OnFailue(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable t) {
        CustomException ex = NetExceptionHandler.handleException(t);
        OnFailue(ex.getCode(), ex.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void OnSuccess(T t);

    public abstract void OnFailue(int code, String msg);
}
