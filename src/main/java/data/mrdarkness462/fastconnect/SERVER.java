/*
 * Reads a field by name, even a private one, starting at the object's own class and searching each
 * superclass in turn.
 */
package data.mrdarkness462.fastconnect;

import java.lang.reflect.Field;

public class SERVER {

    public static Object get(final Object o, final String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                final Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ex) {
                // The exception is rethrown only once the top of the class hierarchy has been
                // searched. Otherwise the loop moves up one class.
                if (c.getSuperclass() == null) {
                    throw ex;
                }
            }
        }
    }
}
