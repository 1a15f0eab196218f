package com.quavavia.UIUtils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur of the given radius, first along the rows and then along the
 * columns. The source stays untouched; a new bitmap is returned.
 */
public class Blur {

    public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius) {
        int w = sentBitmap.getWidth(), h = sentBitmap.getHeight();
        int[] pix = new int[w * h];
        sentBitmap.getPixels(pix, 0, w, 0, 0, w, h);
        if (radius >= 1) {
            int[] tmp = new int[w * h];
            blurLines(pix, tmp, w, h, radius, 1, w);
            blurLines(tmp, pix, h, w, radius, w, 1);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    // Averages each line of len pixels (step apart; lines lineStep apart) over a window of 2*radius+1,
    // repeating the edge pixels beyond the ends.
    private static void blurLines(int[] src, int[] dst, int len, int lines, int radius, int step, int lineStep) {
        int div = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long[] sum = new long[4];
            for (int i = -radius; i <= radius; i++)
                add(sum, src[base + Math.min(Math.max(i, 0), len - 1) * step], 1);
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = (int) (sum[0] / div) << 24 | (int) (sum[1] / div) << 16 | (int) (sum[2] / div) << 8 | (int) (sum[3] / div);
                add(sum, src[base + Math.max(i - radius, 0) * step], -1);
                add(sum, src[base + Math.min(i + radius + 1, len - 1) * step], 1);
            }
        }
    }

    private static void add(long[] sum, int pixel, int sign) {
        for (int c = 0; c < 4; c++)
            sum[c] += sign * ((pixel >>> (24 - 8 * c)) & 0xff);
    }
}
