/*
 * Picks one shared accessor at class initialisation: LegacyAccessor when
 * RuntimeVersion.majorVersion is below 9, otherwise ModernAccessor.
 */
package reflection;

import java.lang.reflect.AccessibleObject;

import platform.RuntimeVersion;

public abstract class AccessorFactory {
    public static final AccessorFactory instance = RuntimeVersion.majorVersion < 9 ? new LegacyAccessor() : new ModernAccessor();

    public abstract void makeAccessible(AccessibleObject accObj);
}
