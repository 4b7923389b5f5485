package timedtext;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** The root of a parsed timed-text document, which collects the cues shown at a time. */
public abstract class TimedTextNode {
    public String regionId;

    public abstract void collectImageCues(long timeUs, String regionId, List imageCues);

    public abstract void collectTextCues(long timeUs, boolean descendsFromParagraph, String regionId, Map textCues);

    public abstract void applyRegionStyles(long timeUs, Map styles, Map regions, String regionId, Map textCues);

    public abstract void collectEventTimes(TreeSet times, boolean descendsFromParagraph);
}
