package qd.eiboran.com.mqtt.util;

import java.util.ArrayList;
import java.util.List;

/** The pictures picked for grid 3 of a screen (see MyBitmap). */
public class MyBitmap3 {
    public static List<MyBitmap.Item> tempSelectBitmap = new ArrayList<>();
}
