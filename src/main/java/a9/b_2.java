package a9;

// The name the repository routers give RxJava's io.reactivex.functions.Function.
public interface b_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
