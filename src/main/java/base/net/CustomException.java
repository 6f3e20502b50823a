package base.net;

/**
 * An error with its own code, raised inside a request chain (for example 2139/2140 in the login
 * flow) and handed on to NetSubsrciber.OnFailue as code and message.
 */
public class CustomException extends RuntimeException {

    private int code;
    private String message;

    public CustomException(Throwable throwable) {
        super(throwable);
    }

    public CustomException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
