/*
 * Holds a single long, deliveredAt, which stays 0 until set, and presents it to Smack as an
 * extension named deliveredAt in the jabber:client namespace.
 */
package com.beldetro.pro.extensions;

import org.jivesoftware.smack.packet.ExtensionElement;

public class DeliveredAtExtensionElement implements ExtensionElement {
    private long deliveredAt;

    public long getDeliveredAt() {
        return deliveredAt;
    }

    public void setDeliveredAt(long deliveredAt) {
        this.deliveredAt = deliveredAt;
    }

    @Override
    public String getElementName() {
        return "deliveredAt";
    }

    @Override
    public String getNamespace() {
        return "jabber:client";
    }

    @Override
    public CharSequence toXML() {
        return "";
    }
}
