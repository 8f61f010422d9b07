package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker's request under its shortened name: q() pictures, s() videos,
 * d() audio, p(max) how many may be picked, r(code) the request code the result carries.
 */
public class l {
    String mimeType = "image/*";
    int max = 1;
    int requestCode;

    public l q() {
        mimeType = "image/*";
        return this;
    }

    public l s() {
        mimeType = "video/*";
        return this;
    }

    public l d() {
        mimeType = "audio/*";
        return this;
    }

    public l p(int max) {
        this.max = max;
        return this;
    }

    public l r(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
