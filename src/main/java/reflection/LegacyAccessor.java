/*
 * Makes a reflective member accessible by calling setAccessible(true) on it directly.
 */
package reflection;

import java.lang.reflect.AccessibleObject;

public final class LegacyAccessor extends AccessorFactory {
    @Override
    public final void makeAccessible(AccessibleObject accObj) {
        accObj.setAccessible(true);
    }
}
