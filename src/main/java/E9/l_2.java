package E9;

import kotlin.jvm.functions.Function1;

// The name the repository routers give a Kotlin one-argument lambda (kotlin.jvm.functions.Function1).
public interface l_2 extends Function1<Object, Object> {
}
