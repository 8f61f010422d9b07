package com.quexin.pickmedialib;

/**
 * Stand-in for one picked media item under its shortened name: m() is its path.
 */
public class j {
    private final String path;

    j(String path) {
        this.path = path;
    }

    public String m() {
        return path;
    }
}
