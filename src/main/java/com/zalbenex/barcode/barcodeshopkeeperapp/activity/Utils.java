package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a bitmap into the bytes a thermal printer prints as a picture (the shop logo, a barcode
 * label). The bytes go to the printer as they are, over Bluetooth or USB.
 */
public class Utils {

    /**
     * ESC/POS raster image: GS v 0, then the width in bytes and the height in dots (low byte
     * first), then each row packed 8 dots to a byte, most significant bit first. A dot is black
     * when its pixel is dark (luminance below 128) and not transparent. Returns null for a null
     * bitmap.
     */
    public static byte[] decodeBitmap(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int bytesPerRow = (width + 7) / 8;

        byte[] data = new byte[8 + bytesPerRow * height];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        data[4] = (byte) (bytesPerRow & 0xFF);
        data[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) ((height >> 8) & 0xFF);

        int[] row = new int[width];
        int offset = 8;
        for (int y = 0; y < height; y++) {
            bmp.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int pixel = row[x];
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) > 127 && luminance < 128) {
                    data[offset + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            offset += bytesPerRow;
        }
        return data;
    }
}
