package anywheresoftware.b4a.agraham.reflection;

/** Stand-in for the Reflection library: static methods by name, with "java.lang.int" style names for primitives. */
public class Reflection {
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            classes[i] = types[i].equals("java.lang.int") ? int.class : types[i].equals("java.lang.boolean") ? boolean.class
                    : Class.forName(types[i]);
        return Class.forName(className).getMethod(method, classes).invoke(null, args);
    }
}
