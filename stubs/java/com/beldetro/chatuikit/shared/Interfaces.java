package com.beldetro.chatuikit.shared;

/**
 * Stand-in for the chat UI kit's callback interfaces (the kit is not served here) that the app's listeners implement.
 */
public class Interfaces {
    public interface OnClick {
        void onClick();
    }

    public interface Function2<A, B, R> {
        R apply(A a, B b);
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }
}
