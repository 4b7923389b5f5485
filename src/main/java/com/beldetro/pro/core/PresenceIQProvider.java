/*
 * Turns an IQ payload of presence elements into a PresenceIQ carrying one UserPresence per
 * element, built from its from, lastActiveAt and status attributes. The parser walks pull events
 * from its current position until the end tag at the depth given by i. Any XML or I/O error is
 * logged rather than thrown, and whatever was collected up to that point is still returned.
 */
package com.beldetro.pro.core;

import android.support.v4.media.LogUtils;
import android.support.v4.media.MessageUtils;

import com.beldetro.pro.models.UserPresence;

import java.io.IOException;
import java.util.ArrayList;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PresenceIQProvider extends IQProvider<PresenceIQ> {
    private static final String TAG = "PresenceIQProvider";
    @Override
    public PresenceIQ parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        // Filled in document order; if no presence elements are found, an empty list is returned.
        ArrayList<UserPresence> userPresences = new ArrayList<UserPresence>();

        try{
            boolean done = false;
            // Begins with the current event rather than calling next(), so the tag the parser
            // already sits on is checked as well.
            int eventType = parser.getEventType();

            while (!done) {
                final String elemName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Case-insensitive, and presence elements at any nesting depth are
                        // collected; all other start tags are skipped.
                        if (elemName.equalsIgnoreCase("presence")) {
                            String jid = parser.getAttributeValue(null, "from");
                            UserPresence userPresence = new UserPresence();
                            userPresence.setJid(jid);
                            // A missing or non-numeric lastActiveAt is logged and left unset.
                            try {
                                userPresence.setLastActiveAt(Long.parseLong(parser.getAttributeValue(null, "lastActiveAt")));
                            } catch (NumberFormatException e) {
                                LogUtils.logException(e, MessageUtils.newBuilder("Presence Data Processing Exception : "));
                            }
                            userPresence.setStatus(parser.getAttributeValue(null, "status"));
                            userPresences.add(userPresence);
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        // Only the end tag at the starting depth ends the loop: with i = 1, a
                        // presence end tag at depth 2 keeps the loop going.
                        if (parser.getDepth() == i)
                            done = true;
                        break;
                }
                // Stop on the closing tag of this element without advancing past it
                if (!done)
                    eventType = parser.next();
            }

        }catch (XmlPullParserException | IOException e){
            // Errors stop parsing early but do not discard the entries already added.
            LogUtils.logException(e, MessageUtils.newBuilder("Presence Data Processing Exception : "));
        }

        PresenceIQ presenceIQ = new PresenceIQ(null, null);
        presenceIQ.setUserPresences(userPresences);
        return presenceIQ;
    }
}
