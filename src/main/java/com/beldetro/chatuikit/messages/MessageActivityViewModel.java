/*
 * Keeps the user, group and messages configuration in a ViewModel, so they survive configuration
 * changes such as rotation. It is plain storage: each getter returns null until its setter has
 * been called, and nothing checks that the three values are consistent with each other.
 */
package com.beldetro.chatuikit.messages;

import androidx.lifecycle.ViewModel;

import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.User;

public class MessageActivityViewModel extends ViewModel {

    private User user;
    private Group group;
    private MessagesConfiguration messageConfiguration;


    public Group getGroup() {
        return group;
    }

    public MessagesConfiguration getMessageConfiguration() {
        return messageConfiguration;
    }

    public User getUser() {
        return user;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setMessageConfiguration(MessagesConfiguration messageConfiguration) {
        this.messageConfiguration = messageConfiguration;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
