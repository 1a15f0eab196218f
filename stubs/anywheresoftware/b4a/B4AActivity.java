package anywheresoftware.b4a;

/** Stand-in for B4A's B4AActivity: what every generated activity offers the runtime. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
