/*
 * Mutable centre and radius of a circular reveal, with a constructor that copies another point.
 */
package reveal;

/** Centre and radius of a circular reveal. */
public final class RevealPoint {
    public float centerX;
    public float centerY;
    public float radius;

    public RevealPoint(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    /**
     * Copies field by field, so the two points then change independently.
     */
    public RevealPoint(RevealPoint other) {
        this(other.centerX, other.centerY, other.radius);
    }
}
