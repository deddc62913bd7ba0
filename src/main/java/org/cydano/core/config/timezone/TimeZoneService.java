package org.cydano.core.config.timezone;

/**
 * Time-zone handling of the core. The core's transactions carry no timestamps and it keeps no clock
 * of its own, so switching it off leaves nothing to do.
 */
public final class TimeZoneService {

    private TimeZoneService() {
    }

    public static void disabled() {
    }
}
