package anywheresoftware.b4a;

/** Stand-in for B4A's B4AClass: the base of class modules, which keep their own BA. */
public interface B4AClass {
    abstract static class ImplB4AClass implements B4AClass {
        protected BA ba;
    }
}
