/*
 * Wraps a User as a Smack extension element named user in the com.beldetro.models:User namespace.
 * Its XML form carries the user's JSON as element text.
 */
package com.beldetro.pro.extensions;

import com.beldetro.pro.models.User;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

public class UserExtensionElement implements ExtensionElement {

    private User user;

    @Override
    public String getElementName() {
        return "user";
    }

    @Override
    public String getNamespace() {
        return "com.beldetro.models:User";
    }

    @Override
    public CharSequence toXML() {
        // Calls user.toJson(), so user must be set before serializing. The JSON is escaped for
        // XML, so quotes and ampersands survive inside the element text.
        return String.format("<user xmlns='com.beldetro.models:User'>%s</user>"
                , StringUtils.escapeForXML(user.toJson().toString()));

    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
