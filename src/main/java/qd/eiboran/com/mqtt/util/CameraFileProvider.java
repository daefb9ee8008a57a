package qd.eiboran.com.mqtt.util;

import android.support.v4.content.FileProvider;

/**
 * The provider behind the ".android7.fileprovider" authority that ChatActivity and ImageSelect hand
 * the camera; its own class because one manifest entry per provider class.
 */
public class CameraFileProvider extends FileProvider {
}
