/*
 * Connects lifecycle Observer streams to a BeldeTroMessageList, with each instance bound to one
 * list and a caseId fixed at construction. On each change, onChanged casts the value to the type
 * that case expects and passes it to the matching list method, so the caseId used when registering
 * must match the value type of the observed stream.
 */
package com.beldetro.chatuikit.messagelist;

import androidx.lifecycle.Observer;

import com.beldetro.chat.exceptions.BeldeTroException;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chatuikit.shared.Interfaces.Function1;
import com.beldetro.chatuikit.shared.constants.UIKitConstants;

import java.util.List;

public final class MessageListChangeObserver implements Observer {
    public final BeldeTroMessageList messageList;
    public final int caseId;
    public MessageListChangeObserver(BeldeTroMessageList messageList,int caseId){
        this.caseId = caseId;
        this.messageList = messageList;
    }
    // Routes the observed value to the message list action selected by caseId.
    @Override
    public final void onChanged(Object value) {
        // A value whose type does not match its case fails with ClassCastException at the cast,
        // before the list is touched.
        switch (caseId) {
            case 0:
                messageList.throwError((BeldeTroException) value);
                break;
            case 1:
                messageList.removeMessage((Integer) value);
                break;
            case 2:
                messageList.isInProgress((Boolean) value);
                break;
            case 3:
                messageList.hasMore((Boolean) value);
                break;
            case 4:
                // The Void cases carry only a signal, because null is the only value that passes a
                // Void cast.
                messageList.notifyDataChanged((Void) value);
                break;
            case 5:
                messageList.closeInternalTopPanel((Void) value);
                break;
            case 6:
                // Unlike the other cases, setState is called as a static helper that takes the
                // list as its first argument.
                BeldeTroMessageList.setState(messageList, (UIKitConstants.States) value);
                break;
            case 7:
                messageList.setList((List) value);
                break;
            case 8:
                messageList.closeInternalBottomPanel((Void) value);
                break;
            case 9:
                messageList.showInternalTopPanel((Function1) value);
                break;
            case 10:
                messageList.showInternalBottomPanel((Function1) value);
                break;
            case 11:
                messageList.notifyRangeChanged((Integer) value);
                break;
            case 12:
                messageList.updateMessage((Integer) value);
                break;
            // Any caseId outside 0 to 12, including a negative one, reaches this branch, so a
            // mistyped id ends up adding a message.
            default:
                messageList.addMessage((BaseMessage) value);
                break;

        }
    }
}
