package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

/** Stand-in for B4A's Colors constants: Android colour values. */
public class Colors {
    public static final int Transparent = Color.TRANSPARENT;
    public static final int White = Color.WHITE;
    public static final int Green = Color.GREEN;
    public static final int Yellow = Color.YELLOW;

    public static int RGB(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }

    public static int ARGB(int a, int r, int g, int b) {
        return Color.argb(a, r, g, b);
    }
}
