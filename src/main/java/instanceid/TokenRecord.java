package instanceid;

/** The token last known for a sender and scope; null when none was stored. */
public final class TokenRecord {
    public Object token;
}
