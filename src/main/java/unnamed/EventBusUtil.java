package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's door to the default EventBus: the base screens register while they take events,
 * and anyone may post.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
