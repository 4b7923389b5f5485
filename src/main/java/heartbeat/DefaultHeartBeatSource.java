package heartbeat;

import com.google.firebase.heartbeatinfo.HeartBeatInfo;

/** The heartbeat of the instance ID SDK, read from Firebase's heartbeat info. */
public final class DefaultHeartBeatSource implements HeartBeatSource {
    private final HeartBeatInfo info;

    public DefaultHeartBeatSource(HeartBeatInfo info) {
        this.info = info;
    }

    public HeartBeatInfo.HeartBeat getHeartBeat() {
        return info.getHeartBeatCode("fire-iid");
    }
}
