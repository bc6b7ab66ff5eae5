package com.example.guide.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Draws QR codes and formats the service's ISO 8601 times for display.
 */
public final class QrCodeUtils {

    private static final int QR_SIZE = 400;

    private QrCodeUtils() {
    }

    /**
     * Encodes the text as a black-on-white QR code bitmap; null when zxing cannot encode it.
     */
    public static Bitmap generateQrCode(String text) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8, so Chinese text is encoded as such.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone of 1 module instead of the usual 4, so the code fills more of the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // The matrix can be larger than QR_SIZE when the content needs more modules, so its size
        // is read back here.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major order; 400×400 gives 160000 pixels.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Turns an ISO 8601 time with an offset ("2017-03-15T08:30:00+08:00" or "...Z") into local
     * "yyyy-MM-dd HH:mm:ss". Text in any other form is returned as it is.
     */
    public static String formatIsoDateTime(String iso) {
        // XXX accepts "+08:00" and "Z"; fractional seconds do not parse, so such text comes back
        // unchanged.
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        try {
            Date date = isoFormat.parse(iso);
            // Uses the device's time zone: "2017-03-15T08:30:00Z" on a UTC+8 device gives
            // "2017-03-15 16:30:00".
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
        } catch (ParseException e) {
            return iso;
        }
    }
}
