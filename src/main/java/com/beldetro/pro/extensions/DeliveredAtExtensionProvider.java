/*
 * Builds a DeliveredAtExtensionElement from the stanza XML by walking pull-parser events. It reads
 * the numeric time attribute of a deliveredAt start tag, and returns once the end tag at the
 * starting depth i is reached. A missing or non-numeric time is logged and leaves the value at 0.
 */
package com.beldetro.pro.extensions;

import com.beldetro.pro.helpers.Logger;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeliveredAtExtensionProvider extends ExtensionElementProvider<DeliveredAtExtensionElement> {
    @Override
    public DeliveredAtExtensionElement parse(XmlPullParser parser, int i)
            throws XmlPullParserException, IOException, SmackException {

        // Returned as is when no usable time attribute is seen, so callers get 0 rather than an
        // error.
        long deliveredAt = 0;

        try {
            int eventType = parser.getEventType();
            do {
                String tagName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagName.equalsIgnoreCase("deliveredAt")) {
                            try {
                                // An absent attribute gives null, and Long.parseLong(null) throws
                                // NumberFormatException, so that case is logged here too. For
                                // example, time='42' gives 42.
                                deliveredAt = Long.parseLong(parser.getAttributeValue(null, "time"));
                            } catch (NumberFormatException e) {
                                Logger.error("Presence Data Processing Exception : " + e);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Smack passes the element's starting depth as i, so only the element's
                        // own closing tag matches. Deeper end tags fall through and parsing
                        // continues.
                        if (parser.getDepth() == i) {
                            DeliveredAtExtensionElement deliveredAtExtensionElement = new DeliveredAtExtensionElement();
                            deliveredAtExtensionElement.setDeliveredAt(deliveredAt);
                            return deliveredAtExtensionElement;
                        }
                        break;
                }
                eventType = parser.next();
            } while (true);
        } catch (XmlPullParserException | IOException e) {
            Logger.error("Presence Data Processing Exception : " + e);
            DeliveredAtExtensionElement deliveredAtExtensionElement = new DeliveredAtExtensionElement();
            deliveredAtExtensionElement.setDeliveredAt(deliveredAt);
            return deliveredAtExtensionElement;
        }
    }
}
