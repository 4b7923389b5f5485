/*
 * Builds a ReadAtExtensionElement holding the numeric time attribute of a readAt start tag. It
 * steps through pull-parser events until the closing tag at the starting depth i, then returns the
 * element. The value defaults to 0 when nothing parses, and parse or IO failures return the value
 * collected so far.
 */
package com.beldetro.pro.extensions;

import com.beldetro.pro.helpers.Logger;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReadAtExtensionProvider extends ExtensionElementProvider<ReadAtExtensionElement> {
    @Override
    public ReadAtExtensionElement parse(XmlPullParser parser, int i)
            throws XmlPullParserException, IOException, SmackException {

        // Default returned when no readAt tag with a parseable time is met.
        long readAt = 0;

        try {
            int eventType = parser.getEventType();
            do {
                String tagName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Every start tag's name is written through Logger.error under the
                        // provider name, whether or not it matches.
                        Logger.error("ReadAtExtensionProvider",tagName);
                        // A readAt tag without a numeric time attribute is skipped, so readAt keeps
                        // its earlier value or 0.
                        if (tagName.equalsIgnoreCase("readAt") && parser.getAttributeValue(null, "time") != null) {
                            try {
                                // For time='1500' this gives 1500. A value such as '15s' throws,
                                // is logged, and leaves readAt unchanged.
                                readAt = Long.parseLong(parser.getAttributeValue(null, "time"));
                            } catch (NumberFormatException e) {
                                Logger.error("Presence Data Processing Exception : " + e);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Only the end tag at the depth Smack started from, passed as i, finishes
                        // parsing.
                        if (parser.getDepth() == i) {
                            ReadAtExtensionElement readAtExtensionElement = new ReadAtExtensionElement();
                            readAtExtensionElement.setReadAt(readAt);
                            return readAtExtensionElement;
                        }
                        break;
                }
                eventType = parser.next();
            } while (true);
        } catch (XmlPullParserException | IOException e) {
            Logger.error("Presence Data Processing Exception : " + e);
            ReadAtExtensionElement readAtExtensionElement = new ReadAtExtensionElement();
            readAtExtensionElement.setReadAt(readAt);
            return readAtExtensionElement;
        }
    }
}
