package base.net;

import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.reactivestreams.Publisher;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * Turns any error of a request into a CustomException with a code and a readable message:
 * -1 for network and parse errors, the HTTP status for an HTTP error.
 */
public class NetExceptionHandler {

    public static final int NET_ERROR = -1;

    public static CustomException handleException(Throwable e) {
        if (e instanceof CustomException) {
            return (CustomException) e;
        }
        CustomException ex = new CustomException(e);
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex.setCode(httpException.code());
            ex.setMessage(httpException.code() == 403 ? "请先登录" : "服务器错误(" + httpException.code() + ")");
        } else if (e instanceof SocketTimeoutException) {
            ex.setCode(NET_ERROR);
            ex.setMessage("网络连接超时，请检查网络");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex.setCode(NET_ERROR);
            ex.setMessage("网络连接失败，请检查网络");
        } else if (e instanceof IOException) {
            ex.setCode(NET_ERROR);
            ex.setMessage("网络异常，请稍后重试");
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            ex.setCode(NET_ERROR);
            ex.setMessage("数据解析错误");
        } else {
            ex.setCode(NET_ERROR);
            ex.setMessage(e.getMessage() == null ? "未知错误" : e.getMessage());
        }
        return ex;
    }

    /**
     * For onErrorResumeNext: the stream goes on as an error, but one already turned into a
     * CustomException with code and message.
     */
    public static class HttpResponseFunc<T> implements Function<Throwable, Publisher<NetResponse<T>>> {
        @Override
        public Publisher<NetResponse<T>> apply(Throwable throwable) throws Exception {
            return Flowable.error(handleException(throwable));
        }
    }
}
