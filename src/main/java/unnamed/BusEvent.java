package unnamed;

/**
 * The event the base screens take from the bus (onEventBusCome / onStickyEventBusCome):
 * a code saying what happened.
 */
public class BusEvent {
    private final int code;

    public BusEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
