package unnamed;

/**
 * WeChat's answer to an auth request: its code, and the state suffix the request was sent with.
 */
public class WxAuthEvent {
    private final String code;
    /**
     * Equals the state the request was sent with, which ties a reply to its request.
     */
    private final String state;

    public WxAuthEvent(String code, String state) {
        this.code = code;
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public String getState() {
        return state;
    }
}
