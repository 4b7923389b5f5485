package android.support.v4.media.session;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jallarel.app.model.source.local.entity.Group;

import app.catalog.adapter.GroupDetailsNavAction;
import io.reactivex.exceptions.Exceptions;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Static helpers of the app that its callers share: rethrowing fatal errors, the directions to a
 * group's screen, a class's Kotlin class and a bundle read with the app's class loader.
 */
public final class g_2 {
    private g_2() {
    }

    /** Rethrows an error that no caller may swallow (a VirtualMachineError, ThreadDeath or LinkageError). */
    public static void w(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /** Directions to the group's screen, with the other arguments at their defaults. */
    public static NavDirections b(Group group) {
        return new GroupDetailsNavAction(group, null, false, null, -1, false, false, null, null, null, null);
    }

    public static <T> KClass<T> q(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    /** The bundle with the app's class loader set, so that its parcelables can be read. */
    public static Bundle x(Bundle bundle) {
        bundle.setClassLoader(g_2.class.getClassLoader());
        return bundle;
    }
}
