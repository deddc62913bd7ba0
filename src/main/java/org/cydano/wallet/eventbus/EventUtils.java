/*
 * Sends every register, unregister and post call to the one default EventBus instance, so all
 * subscribers and posters in the app share a single bus.
 */
package org.cydano.wallet.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Static wrapper over the default EventBus. register and unregister tolerate repeated calls.
 */
public class EventUtils {

    public static void register(Object subscriber) {
        // EventBus throws if the same subscriber registers twice, so this check makes repeated
        // register calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(EventMessage event) {
        EventBus.getDefault().postSticky(event);
    }
}
