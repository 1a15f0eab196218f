/*
 * The ABExtDrawing library also draws rectangles and text, which this stub does not.
 */
package com.AB.ABExtDrawing;

import android.graphics.Paint;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** Stand-in for the ABExtDrawing library: lines and circles with a Paint on a B4A Canvas. */
public class ABExtDrawing {
    public void drawLine(CanvasWrapper canvas, float x1, float y1, float x2, float y2, ABPaint paint) {
        canvas.canvas.drawLine(x1, y1, x2, y2, paint.paint);
    }

    public void drawCircle(CanvasWrapper canvas, float x, float y, float radius, ABPaint paint) {
        canvas.canvas.drawCircle(x, y, radius, paint.paint);
    }

    public static class ABPaint {
        Paint paint;

        public void Initialize() {
            paint = new Paint();
        }

        public void SetAntiAlias(boolean antiAlias) {
            paint.setAntiAlias(antiAlias);
        }

        /** 0 fills, 1 fills and strokes, 2 strokes the outline only. */
        public void SetStyle(int style) {
            paint.setStyle(style == 0 ? Paint.Style.FILL : style == 1 ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        }

        public void SetStrokeWidth(float width) {
            paint.setStrokeWidth(width);
        }

        public void SetAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        public void SetColor(int color) {
            paint.setColor(color);
        }
    }
}
