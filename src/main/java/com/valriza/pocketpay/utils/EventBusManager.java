package com.valriza.pocketpay.utils;

import de.greenrobot.event.EventBus;

/**
 * Manages the various EventBus channels
 */
public class EventBusManager {

    // Default channel for normal usage of EventBus
    public static EventBus DEFAULT_CHANNEL = null;
    // Refresh channel used for notifying fragments/activities to update views
    public static EventBus REFRESH_CHANNEL = null;

    /**
     * This method must be called in order to initialize and create the
     * channels.
     * <p>
     * This method must be called before any other use of the channels.
     */
    public static synchronized void initialize() {
        // The default channel shares the process-wide EventBus singleton. The refresh channel is a
        // separate bus, so events never cross between them.
        DEFAULT_CHANNEL = EventBus.getDefault();
        REFRESH_CHANNEL = EventBus.builder().build();
    }
}
