package unnamed;

/**
 * Posted when the reward video a withdraw screen asked for has closed after its reward; the code
 * is the position it was asked for (999: go on with the withdrawal).
 */
public class ContinueEvent {
    private final int code;

    public ContinueEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
