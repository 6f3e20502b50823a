package com.ixvazo.mall.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtils {

    /**
     * A square QR code of size x size pixels for the content, black on white, with the logo drawn
     * in its centre at a fifth of the width (high error correction keeps it readable).
     *
     * @param logoRes drawable/mipmap id of the logo, 0 for none
     */
    public static Bitmap createTwoCode(String content, int size, Context context, int logoRes) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (context != null && logoRes != 0) {
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), logoRes);
            if (logo != null) {
                int logoSize = width / 5;
                int left = (width - logoSize) / 2;
                int top = (height - logoSize) / 2;
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
                logo.recycle();
            }
        }
        return bitmap;
    }
}
