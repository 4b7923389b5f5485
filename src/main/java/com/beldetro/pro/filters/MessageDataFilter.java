/*
 * Accepts only Message stanzas that carry ordinary message data. It rejects delivered or read
 * receipts, chat-state notices, stanzas with id CC^PRESENCE, pubsub stanzas, settings payloads and
 * delayed-delivery stanzas.
 */
package com.beldetro.pro.filters;

import com.beldetro.pro.utils.BeldeTroUtils;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

public class MessageDataFilter implements StanzaFilter {

    @Override
    public boolean accept(Stanza stanza) {
        // All checks are substring tests on the serialized XML or string form of the stanza, not
        // parsed element lookups.
        return stanza instanceof Message && !isReceiptStanza(stanza)
                && !(stanza.toXML().toString().contains("xmlns='http://jabber.org/protocol/chatstates"))
                && !isPresenceStanza(stanza) && !BeldeTroUtils.isPubSubStanza(stanza)
                && !(stanza.toString().contains("com.beldetro:settings"))
                && !stanza.toString().contains("urn:xmpp:delay");
    }

    private boolean isPresenceStanza(Stanza stanza) {
        // The id comparison ignores case, so cc^presence also counts.
        return (stanza.getStanzaId() != null && stanza.getStanzaId().equalsIgnoreCase("CC^PRESENCE"));
    }

    private boolean isReceiptStanza(Stanza stanza) {
        // Prefix matching also catches any element whose name starts with delivered or read, such
        // as deliveredAt and readAt.
        return stanza.toXML().toString().contains("<delivered") || stanza.toXML().toString().contains("<read");

    }
}
