package qd.eiboran.com.mqtt.util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for the screen being filled in; MyBitmap1 to MyBitmap5 hold those of the
 * other picture grids.
 */
public class MyBitmap {
    public static List<Item> tempSelectBitmap = new ArrayList<>();

    /** One picked picture. */
    public static class Item {
        private final Bitmap bitmap;

        public Item(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
