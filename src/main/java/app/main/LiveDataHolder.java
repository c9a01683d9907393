package app.main;

import g.p.r;

public final class LiveDataHolder {
    public static final LiveDataHolder EMPTY = null;
    /**
     * Static, so one instance is shared by every user of this class for the life of the process.
     */
    public static r<String> statusMessage = new r<>();
}
