package platform;

/** The user agent string sent with requests. */
public interface UserAgentSource {
    String getUserAgent();
}
