package android.support.v4.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Static helpers of the app that its callers share: text joined from a prefix, values and
 * suffixes, and a view model factory's create for a Kotlin class.
 */
public final class c_2 {
    private c_2() {
    }

    public static String l(String prefix, Object value) {
        return prefix + value;
    }

    public static String f(Object value, String suffix) {
        return value + suffix;
    }

    /** prefix + first + middle + second + suffix, e.g. "₹430 with 1 offers". */
    public static String e(Object first, Object second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    public static String n(StringBuilder builder, String text) {
        return builder.append(text).toString();
    }

    public static <T extends ViewModel> T a(ViewModelProvider.Factory factory, KClass<T> modelClass, CreationExtras extras) {
        return factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
