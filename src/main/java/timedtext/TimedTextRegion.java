package timedtext;

/** Where and how large the cues of one subtitle region are shown. */
public final class TimedTextRegion {
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public float width;
    public float height;
    public float textSize;
    public int textSizeType;
    public int verticalType;
}
