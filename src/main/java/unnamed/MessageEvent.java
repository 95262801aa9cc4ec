package unnamed;

/** A BusEvent posted by a screen (XueTangFragment posts code 0x111115). */
public class MessageEvent extends BusEvent {

    public MessageEvent(int code) {
        super(code);
    }
}
