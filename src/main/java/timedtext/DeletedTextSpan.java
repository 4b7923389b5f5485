package timedtext;

/** Marks subtitle text that is to be removed. */
public final class DeletedTextSpan {
}
