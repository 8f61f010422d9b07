package com.xiao.nicevideoplayer;

/**
 * Stand-in for the video player's manager under its shortened name: a() is the one instance, b()
 * releases the player that was started last.
 */
public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    NiceVideoPlayer current;

    private f_2() {
    }

    public static f_2 a() {
        return INSTANCE;
    }

    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
