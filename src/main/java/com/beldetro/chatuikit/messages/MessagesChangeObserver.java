/*
 * Routes an observed value to BeldeTroMessages using the caseId fixed at construction, so one
 * class serves four streams. Each case casts the value to its expected type, so registering an
 * instance on a stream of another type fails with ClassCastException when a value arrives.
 */
package com.beldetro.chatuikit.messages;

import androidx.lifecycle.Observer;

import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.User;

public final class MessagesChangeObserver implements Observer {
    public final BeldeTroMessages messages;
    public final int caseId;

    public  MessagesChangeObserver(BeldeTroMessages messages,int caseId){
        this.caseId = caseId;
        this.messages = messages;
    }
    // Routes the observed value to the messages action selected by caseId.
    @Override
    public final void onChanged(Object value) {
        switch (caseId){
            case 0:
                BeldeTroMessages.resetMessages(messages, (Void) value);
                break;
            case 1:
                messages.setGroup((Group) value);
                break;
            case 2:
                messages.setUser((User) value);
                break;
            // Every caseId other than 0, 1 or 2 falls through to goBack.
            default:
                messages.goBack((Void) value);
            break;
        }
    }
}
