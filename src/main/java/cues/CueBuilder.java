/*
 * Collects a text cue's layout fields, each starting at an unset marker (the lowest float or
 * Integer.MIN_VALUE), and build() passes them to Cue with fixed values for the fields it never
 * sets.
 */
package cues;

/** A text cue being put together; build() makes the cue. */
public final class CueBuilder {
    public CharSequence text;
    public float line = -3.4028235E38F;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38F;
    public float size = -3.4028235E38F;
    public float textSize = -3.4028235E38F;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    public Cue build() {
        // Each call makes a new Cue from the current fields, so the builder can be changed and
        // built again.
        return new Cue(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE, textSizeType,
                textSize, size, -3.4028235E38F, false, -16777216, verticalType, 0.0F);
    }
}
