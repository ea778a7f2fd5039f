package me.elephant1214.paperfixes.util;

/**
 * One tick is 50 ms, so there are 20 ticks per second. Values stay long: 300 * 50000000 is
 * 15000000000, which overflows an int.
 */
public final class TickConstants {
    /**
     * Nanoseconds in 1 second.
     */
    public static final long NANOS_PER_SECOND = 1000000000;

    /**
     * Nanoseconds in 50 milliseconds.
     */
    public static final long NANOS_PER_TICK = 50000000;

    /**
     * Nanoseconds in 1 millisecond.
     */
    public static final long NANOS_PER_MILLI = 1000000;

    /**
     * 2.5 seconds (50 ticks).
     */
    public static final long OVERLOADED_THRESHOLD = 50 * NANOS_PER_TICK;

    /**
     * 15 seconds (300 ticks).
     */
    public static final long OVERLOADED_WARNING_INTERVAL = 300 * NANOS_PER_TICK;
}
