/*
 * Stand-in for the device camera behind the QR scan screen (MipcaActivityCapture), which has no
 * camera to open off a device. Instead of a live preview it hands the screen one still picture:
 * the image file named by the screen's intent extra "picture", else the file set with
 * setPicture(String), else the file named by the system property guide.camera.picture. The
 * screen decodes the QR code in that picture itself.
 */
package com.example.guide.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 相机（设备相机的替身）：给扫描界面一张静态图片
 */
public final class StillCamera {

    public static final String EXTRA_PICTURE = "picture";
    public static final String PROPERTY_PICTURE = "guide.camera.picture";

    private static String picturePath;

    private StillCamera() {
    }

    /**
     * Sets the image file the camera "sees" from now on; null falls back to the system property.
     */
    public static void setPicture(String path) {
        picturePath = path;
    }

    /**
     * Takes the still picture for the screen started with this intent; null when no file is named
     * or it cannot be decoded as an image.
     */
    public static Bitmap takePicture(Intent intent) {
        String path = intent.getStringExtra(EXTRA_PICTURE);
        if (path == null) {
            path = picturePath;
        }
        if (path == null) {
            path = System.getProperty(PROPERTY_PICTURE);
        }
        if (path == null) {
            return null;
        }
        // Read through a plain stream: decodeFile's own file handling needs java.io opened to
        // Robolectric's native graphics on Java 17.
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
