/*
 * Turns chat-open UI events into LiveData values: addListeners registers a BeldeTroUIEvents
 * listener whose ccOpenChat passes a user or group to one of two MutableLiveData holders exposed
 * by the accessors, and removeListeners unregisters it by the same id.
 */
package com.beldetro.chatuikit.conversationswithmessages;

import androidx.lifecycle.MutableLiveData;

import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.User;
import com.beldetro.chatuikit.conversations.ConversationsViewModel;
import com.beldetro.chatuikit.shared.events.BeldeTroUIEvents;

public class ConversationWithMessagesViewModel extends ConversationsViewModel {

    /**
     * Holds the integer 0 until the first user is posted.
     */
    private MutableLiveData<Object> openUserChat = new MutableLiveData<>(0);
    private MutableLiveData<Object> openGroupChat = new MutableLiveData<>(0);
    private String LISTENER_ID;

    @Override
    public void addListeners () {
        LISTENER_ID = new StringBuilder().append("").toString();
        BeldeTroUIEvents.addListener(LISTENER_ID, new BeldeTroUIEvents() {
            @Override
            public void ccOpenChat (User user, Group group) {
                // A user wins when both are non-null; when both are null, nothing is posted.
                if (user != null){
                    openUserChat.i(user);

                }
                else if (group != null){
                    openGroupChat.i(group);
                }

            }
        });
    }

    public MutableLiveData<Object> openGroupChat() {
        return openGroupChat;
    }

    public MutableLiveData<Object> openUserChat() {
        return openUserChat;
    }

    @Override
    public void removeListeners () {
        // Relies on the id stored by addListeners, so that method must run first.
        BeldeTroUIEvents.removeListener(LISTENER_ID);

    }
}
