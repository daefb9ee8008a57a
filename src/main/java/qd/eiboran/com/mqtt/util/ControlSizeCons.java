/*
 * Holds shared constants: dialog size adjustments, relative storage paths under a common base
 * folder, and the intent key and values used to pass a typeface choice.
 */
package qd.eiboran.com.mqtt.util;

import java.io.File;

public class ControlSizeCons {
    //弹窗宽度缩减
    public final static int DIALOG_WIDTH_REDUCE = 50;
    //弹窗高度添加
    public final static int DIALOG_HEIGHT_INCREASE = 200;

    public final static String BASE_SAVE = "anzhong";
    private final static String SAVE_PIC_NAME = "pictures";
    private final static String SAVE_CACHE_NAME = "cache";
    private final static String SAVE_DOWNLOAD_FILE = "download";
    private final static String SAVE_FONT_NAME = "fonts";


    /**
     * These are built with File.separator, so they are relative paths such as anzhong/pictures and
     * anzhong/download/fonts; callers must join them to a root directory.
     */
    public final static String SAVE_To_CAMERA = BASE_SAVE + File.separator + SAVE_PIC_NAME;
    public final static String SAVE_CACHE_CONTENT = BASE_SAVE + File.separator + SAVE_CACHE_NAME;
    public final static String SAVE_FONT_FILE = BASE_SAVE + File.separator + SAVE_DOWNLOAD_FILE + File.separator + SAVE_FONT_NAME;

    //字体使用
    public final static String TAG_INTENT_NAME = "tagTypeface";
    public final static String TAG_INTENT_VALUE = "typeface";
    public final static String TAG_INTENT_VALUE_DOWN = "DownLoadTypeface";
}
