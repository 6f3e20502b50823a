package base.net;

/**
 * The server's envelope: code 200 means success, msg is the server's message and data the payload.
 */
public class NetResponse<T> {

    private int code;
    private String msg;
    private T data;

    public NetResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
