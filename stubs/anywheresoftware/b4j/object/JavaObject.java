/*
 * Unlike B4A's JavaObject, this stub has no SetField or InitializeArray.
 */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

/**
 * Stand-in for B4A's JavaObject: reflection on an object, or on a class's static members. Boxed
 * arguments match primitive parameters; nested classes may be named with '$' or with dots.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    private static Class<?> classFor(String name) throws ClassNotFoundException {
        for (String n = name;;) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0)
                    throw e;
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classFor(className));
        return this;
    }

    public JavaObject InitializeContext(BA ba) {
        setObject(ba.context);
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        for (Constructor<?> c : classFor(className).getConstructors()) {
            if (fits(c.getParameterTypes(), args)) {
                setObject(c.newInstance(args));
                return this;
            }
        }
        throw new NoSuchMethodException(className);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            // In this stub a byte, short or char parameter takes Double as its box, so only a
            // Double argument fits it, whereas JavaObject matches each primitive with its own
            // wrapper.
            Class<?> t = !types[i].isPrimitive() ? types[i] : types[i] == int.class ? Integer.class : types[i] == boolean.class
                    ? Boolean.class : types[i] == long.class ? Long.class : types[i] == float.class ? Float.class : Double.class;
            if (args[i] != null && !t.isInstance(args[i]) || args[i] == null && types[i].isPrimitive())
                return false;
        }
        return true;
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        Object o = getObject();
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : (o instanceof Class ? (Class<?>) o : o.getClass()).getMethods()) {
            if (m.getName().equals(method) && fits(m.getParameterTypes(), a)) {
                try {
                    return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : o, a);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        }
        throw new NoSuchMethodException(method);
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        return (JavaObject) ConvertToWrapper(new JavaObject(), RunMethod(method, args));
    }

    public Object GetField(String field) throws Exception {
        Object o = getObject();
        return (o instanceof Class ? (Class<?>) o : o.getClass()).getField(field).get(o instanceof Class ? null : o);
    }

    /** A proxy of the interface whose calls raise event_event(methodName, args) and return the sub's result. */
    public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultReturn) throws ClassNotFoundException {
        return createEvent(ba, interfaceName, eventName, defaultReturn, false);
    }

    /** As CreateEvent, with the event raised later on the main thread and defaultReturn returned at once. */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultReturn) throws ClassNotFoundException {
        return createEvent(ba, interfaceName, eventName, defaultReturn, true);
    }

    private Object createEvent(final BA ba, String interfaceName, String eventName, final Object defaultReturn, final boolean fromUI)
            throws ClassNotFoundException {
        final String event = eventName.toLowerCase(BA.cul) + "_event";
        Class<?> c = classFor(interfaceName);
        return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class)
                    return method.getName().equals("equals") ? proxy == args[0]
                            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "JavaObject event " + event;
                if (fromUI) {
                    ba.raiseEventFromUI(proxy, event, method.getName(), args);
                    return defaultReturn;
                }
                Object r = ba.raiseEvent2(proxy, true, event, false, method.getName(), args);
                return r == null ? defaultReturn : r;
            }
        });
    }
}
