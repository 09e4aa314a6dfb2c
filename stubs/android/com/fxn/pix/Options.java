/*
 * Stand-in for the old Pix 1.x picker (com.fxn.pix, not served here): its options, as the
 * scoring screen sets them.
 */
package com.fxn.pix;

/**
 * Chained setters, each returning this, fill picker settings; init starts at count one, mode All,
 * path Pix/Camera.
 */
public class Options {
    public enum Mode { All, Picture, Video }

    int requestCode;
    int count = 1;
    boolean frontFacing;
    Mode mode = Mode.All;
    int screenOrientation;
    String path = "Pix/Camera";

    public static Options init() {
        return new Options();
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    public Options setFrontfacing(boolean frontFacing) {
        this.frontFacing = frontFacing;
        return this;
    }

    public Options setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public Options setPath(String path) {
        this.path = path;
        return this;
    }
}
