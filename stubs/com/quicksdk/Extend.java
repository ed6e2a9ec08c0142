package com.quicksdk;

/** Part of the channel SDK stand-in (stubs/). */
public class Extend {
    /**
     * The channel code that this stand-in reports.
     */
    public static final int CHANNEL_TYPE = 1;

    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
