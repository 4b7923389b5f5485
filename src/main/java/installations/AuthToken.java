package installations;

/** An installations auth token. */
public final class AuthToken {
    public final String token;

    public AuthToken(String token) {
        this.token = token;
    }
}
