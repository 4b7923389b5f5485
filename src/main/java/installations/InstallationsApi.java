package installations;

/** The Firebase installations service. */
public interface InstallationsApi {
}
