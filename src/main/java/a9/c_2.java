package a9;

// The name the repository routers give RxJava's io.reactivex.functions.Consumer.
public interface c_2<T> extends io.reactivex.functions.Consumer<T> {
}
