/*
 * Turns a read element into a ReadExtensionElement by walking pull-parser events. It copies the
 * id, receiverId and type attributes from the read start tag and returns them once the end tag at
 * the starting depth i is reached. Unset attributes remain null.
 */
package com.beldetro.pro.extensions;

import com.beldetro.pro.helpers.Logger;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReadExtensionProvider extends ExtensionElementProvider<ReadExtensionElement>  {
    @Override
    public ReadExtensionElement parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        // Filled only from a start tag named read, matched case-insensitively. A later read tag
        // overwrites earlier values.
        String id = null ;
        String receiverId = null;
        String type = null;

        try {
            int eventType = parser.getEventType();
            do {
                String tagName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagName.equalsIgnoreCase("read")) {
                            id = parser.getAttributeValue(null, "id");
                            receiverId = parser.getAttributeValue(null, "receiverId");
                            // Absent attributes come back as null from getAttributeValue, so <read
                            // id='9'/> gives id 9 and null for the other two.
                            type = parser.getAttributeValue(null, "type");
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Depth i marks the element's own closing tag, while deeper closing tags
                        // just continue the loop.
                        if (parser.getDepth() == i) {
                            ReadExtensionElement readExtensionElement = new ReadExtensionElement();
                            readExtensionElement.setMessageId(id);
                            readExtensionElement.setReceiverId(receiverId);
                            // The type attribute is stored through setReceiverType, unlike the
                            // delivered provider, which calls setType.
                            readExtensionElement.setReceiverType(type);
                            return readExtensionElement;
                        }
                        break;
                }
                eventType = parser.next();
            } while (true);
        } catch (XmlPullParserException | IOException e) {
            Logger.error("Presence Data Processing Exception : " + e);
            ReadExtensionElement readExtensionElement = new ReadExtensionElement();
            readExtensionElement.setMessageId(id);
            readExtensionElement.setReceiverId(receiverId);
            readExtensionElement.setReceiverType(type);
            return readExtensionElement;
        }
    }
}
