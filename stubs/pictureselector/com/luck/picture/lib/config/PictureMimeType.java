// Stand-in for PictureSelector's PictureMimeType: the kinds of media a gallery may show.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofVideo() {
        return 2;
    }

    /** The picker MIME type for a kind. */
    public static String mime(int kind) {
        return kind == 2 ? "video/*" : "*/*";
    }
}
