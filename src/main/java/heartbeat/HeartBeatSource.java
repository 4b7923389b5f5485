package heartbeat;

/** A source of the heartbeat reported with requests. */
public interface HeartBeatSource {
}
