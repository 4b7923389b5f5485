/*
 * Rebuilds a User from the JSON text inside a user element. It keeps the most recent text event,
 * converts it with User.fromJson when the user end tag arrives, and returns a UserExtensionElement
 * at the end tag matching the starting depth i. Parse or IO failures return an element with
 * whatever user was built, possibly null.
 */
package com.beldetro.pro.extensions;

import com.beldetro.pro.helpers.Logger;
import com.beldetro.pro.models.User;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UserExtensionProvider extends ExtensionElementProvider<UserExtensionElement> {

    private static final String TAG = "UserExtensionProvider";

    @Override
    public UserExtensionElement parse(XmlPullParser parser, int i)
            throws XmlPullParserException, IOException, SmackException {

        User user = null;
        // Overwritten by each TEXT event, so only the last text chunk before the closing tag is
        // used.
        String value = null;

        try {
            int eventType = parser.getEventType();
            do {
                String tagName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Start tags are only logged. Nothing is read from their attributes.
                        Logger.error(TAG, "START_TAG " + tagName);
                        break;
                    case XmlPullParser.TEXT:
                        value = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equalsIgnoreCase("user")) {
                            // If the element had no text, value is still null when passed to
                            // User.fromJson.
                            user = User.fromJson(value);
                        }
                        // Checked after the user test, so when the user element itself is at depth
                        // i, its end tag both parses the JSON and returns.
                        if (parser.getDepth() == i) {
                            UserExtensionElement userExtensionElement = new UserExtensionElement();
                            userExtensionElement.setUser(user);
                            return userExtensionElement;
                        }
                        break;
                }
                eventType = parser.next();
            } while (true);
        } catch (XmlPullParserException | IOException e) {
            Logger.error("User Data Processing Exception : " + e);
            UserExtensionElement userExtensionElement = new UserExtensionElement();
            userExtensionElement.setUser(user);
            return userExtensionElement;
        }
    }
}
