package cues;

import java.util.List;

/**
 * Subtitle cues over time: the index of the first event at or after a time, the time of an event,
 * the number of events, and the cues shown at a time.
 */
public interface CueSubtitle {
    int findIndexOf(long timeUs);

    long getValueAt(int index);

    int size();

    List getCues(long timeUs);
}
