package app.functions;

/** A callback with no arguments: a screen's UI update after a text or rating change. */
public interface Invokable {
    void invoke();
}
