package kotlin.text;

/** Kotlin's String functions (StringsKt), under the short names that their callers use. */
public final class b_2 {
    private b_2() {
    }

    /** trim() */
    public static CharSequence c(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** toIntOrNull(): the number, or null when the text is not a whole number. */
    public static Integer K(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** equals(other, ignoreCase) */
    public static boolean f(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }
}
