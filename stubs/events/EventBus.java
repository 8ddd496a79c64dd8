package events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callbacks.ChangeCallback;
import com.google.firebase.events.Subscriber;

/**
 * Stand-in for the Firebase component event bus: handlers subscribe to an event type and each
 * published event of that type goes to them. defaultKey is the data-collection-default change.
 */
public final class EventBus implements Subscriber {
    public final Object defaultKey = "data_collection_default_change";
    private final Map<Object, List<ChangeCallback>> handlers = new HashMap<>();

    @Override
    public synchronized void subscribe(Object type, ChangeCallback handler) {
        List<ChangeCallback> list = handlers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(type, list);
        }
        list.add(handler);
    }

    public synchronized List<ChangeCallback> subscribers(Object type) {
        List<ChangeCallback> list = handlers.get(type);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void publish(Object type, Object event) {
        for (ChangeCallback handler : subscribers(type)) {
            handler.handle(event);
        }
    }
}
