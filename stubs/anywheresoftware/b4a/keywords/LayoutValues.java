package anywheresoftware.b4a.keywords;

/** Stand-in for B4A's LayoutValues: the screen values that designer scripts run with. */
public class LayoutValues {
    public float Scale;
}
