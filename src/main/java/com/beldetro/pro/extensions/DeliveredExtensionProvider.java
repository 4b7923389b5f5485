/*
 * Turns a delivered element into a DeliveredExtensionElement by walking pull-parser events. It
 * copies the id, receiverId and type attributes from the delivered start tag and returns them when
 * the end tag at the starting depth i is reached. Attributes that are absent stay null.
 */
package com.beldetro.pro.extensions;

import com.beldetro.pro.helpers.Logger;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeliveredExtensionProvider extends ExtensionElementProvider<DeliveredExtensionElement> {
    @Override
    public DeliveredExtensionElement parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        // All three start as null and are filled only from a delivered start tag,
        // case-insensitively. If several such tags appear, the last one wins.
        String id = null;
        String receiverId = null;
        String type = null;

        try {
            int eventType = parser.getEventType();
            do {
                String tagName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagName.equalsIgnoreCase("delivered")) {
                            // getAttributeValue returns null for an absent attribute, so a tag
                            // like <delivered id='7'/> yields id 7 with receiverId and type null.
                            id = parser.getAttributeValue(null, "id");
                            receiverId = parser.getAttributeValue(null, "receiverId");
                            type = parser.getAttributeValue(null, "type");
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Depth i is the element's own level. Nested end tags are deeper, so they
                        // do not end the loop.
                        if (parser.getDepth() == i) {
                            DeliveredExtensionElement deliveredExtensionElement = new DeliveredExtensionElement();
                            deliveredExtensionElement.setMessageId(id);
                            deliveredExtensionElement.setReceiverId(receiverId);
                            deliveredExtensionElement.setType(type);
                            return deliveredExtensionElement;
                        }
                        break;
                }
                eventType = parser.next();
            } while (true);
        } catch (XmlPullParserException | IOException e) {
            Logger.error("Presence Data Processing Exception : " + e);
            DeliveredExtensionElement deliveredExtensionElement = new DeliveredExtensionElement();
            deliveredExtensionElement.setMessageId(id);
            deliveredExtensionElement.setReceiverId(receiverId);
            deliveredExtensionElement.setType(type);
            return deliveredExtensionElement;
        }
    }
}
