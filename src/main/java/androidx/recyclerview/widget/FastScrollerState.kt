package androidx.recyclerview.widget

/**
 * The scrollbar state of a RecyclerView's fast scroller (RecyclerView's own FastScroller is
 * package-private) that ScrollActionListener kind 6 recomputes on each scroll: the track sizes
 * r and q, the minimum range a, whether each bar is needed (t, u), the thumbs' centres and lengths
 * (l, k vertical; o, n horizontal) and the state v, 0 hidden and 1 visible.
 */
class FastScrollerState(@JvmField val s: RecyclerView, @JvmField val a: Int) {
    @JvmField var r = 0
    @JvmField var q = 0
    @JvmField var t = false
    @JvmField var u = false
    @JvmField var k = 0
    @JvmField var l = 0
    @JvmField var n = 0
    @JvmField var o = 0
    @JvmField var v = 0

    /** Sets the state and redraws the list. */
    fun f(state: Int) {
        v = state
        s.invalidate()
    }
}
