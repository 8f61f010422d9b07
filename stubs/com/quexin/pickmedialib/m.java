package com.quexin.pickmedialib;

import java.util.List;

/**
 * Stand-in for the media picker's result under its shortened name: d() whether anything was
 * picked, b() the request code, c() the picked items.
 */
public class m {
    private final int requestCode;
    private final List<j> items;

    m(int requestCode, List<j> items) {
        this.requestCode = requestCode;
        this.items = items;
    }

    public boolean d() {
        return !items.isEmpty();
    }

    public int b() {
        return requestCode;
    }

    public List<j> c() {
        return items;
    }
}
