package anywheresoftware.b4a.keywords;

/** Stand-in for B4A's Bit keyword: bitwise operations. */
public class Bit {
    public static int And(int a, int b) {
        return a & b;
    }

    public static int Or(int a, int b) {
        return a | b;
    }

    public static int UnsignedShiftRight(int n, int shift) {
        return n >>> shift;
    }
}
