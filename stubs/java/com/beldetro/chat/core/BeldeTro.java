// Stand-in for the chat SDK com.beldetro.chat, which cannot be had. It keeps users, groups,
// members and messages in this process, so that the users of one process can write to each other,
// and it calls the app's callbacks and listeners on the main thread.
package com.beldetro.chat.core;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.beldetro.chat.exceptions.BeldeTroException;
import com.beldetro.chat.models.Action;
import com.beldetro.chat.models.Attachment;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chat.models.Conversation;
import com.beldetro.chat.models.CustomMessage;
import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.GroupMember;
import com.beldetro.chat.models.MediaMessage;
import com.beldetro.chat.models.MessageReceipt;
import com.beldetro.chat.models.TextMessage;
import com.beldetro.chat.models.TypingIndicator;
import com.beldetro.chat.models.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The chat client. One user is logged in at a time. A listener belongs to the user who was logged
 * in when it was added, and hears what others send or do to that user, even after another login.
 */
public class BeldeTro {

    public abstract static class CallbackListener<T> {
        public abstract void onSuccess(T result);
        public abstract void onError(BeldeTroException e);
    }

    public abstract static class MessageListener {
        public void onTextMessageReceived(TextMessage message) {}
        public void onMediaMessageReceived(MediaMessage message) {}
        public void onCustomMessageReceived(CustomMessage message) {}
        public void onMessagesDelivered(MessageReceipt messageReceipt) {}
        public void onMessagesRead(MessageReceipt messageReceipt) {}
        public void onMessageEdited(BaseMessage message) {}
        public void onMessageDeleted(BaseMessage message) {}
        public void onTypingStarted(TypingIndicator typingIndicator) {}
        public void onTypingEnded(TypingIndicator typingIndicator) {}
    }

    public abstract static class GroupListener {
        public void onGroupMemberJoined(Action action, User joinedUser, Group joinedGroup) {}
        public void onGroupMemberLeft(Action action, User leftUser, Group leftGroup) {}
        public void onGroupMemberKicked(Action action, User kickedUser, User kickedBy, Group kickedFrom) {}
        public void onGroupMemberBanned(Action action, User bannedUser, User bannedBy, Group bannedFrom) {}
        public void onGroupMemberUnbanned(Action action, User unbannedUser, User unbannedBy, Group unbannedFrom) {}
        public void onGroupMemberScopeChanged(Action action, User updatedBy, User updatedUser,
                String scopeChangedTo, String scopeChangedFrom, Group group) {}
        public void onMemberAddedToGroup(Action action, User addedBy, User userAdded, Group addedTo) {}
    }

    public abstract static class UserListener {
        public void onUserOnline(User user) {}
        public void onUserOffline(User user) {}
    }

    private static final String NOT_LOGGED_IN = "No user is logged in";
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, Group> groups = new HashMap<>();
    /** guid to the uid and scope of each member, in the order they joined. */
    private static final Map<String, Map<String, String>> members = new HashMap<>();
    /** Every message, in the order sent, so ids and sentAt rise along the list. */
    private static final List<BaseMessage> messages = new ArrayList<>();
    /** uid + " " + conversationId to the id of the last message that user has read there. */
    private static final Map<String, Integer> lastRead = new HashMap<>();
    private static final Map<String, Set<String>> blocked = new HashMap<>();
    /** A kind letter and the tag to {uid of the listener's user, listener}. */
    private static final Map<String, Object[]> listeners = new LinkedHashMap<>();
    private static AppSettings settings;
    private static User loggedInUser;
    private static int lastId;

    public static synchronized void init(Context context, String appId, AppSettings appSettings,
            CallbackListener<String> callback) {
        if (appId == null || appId.isEmpty()) {
            fail(callback, "An app id is needed");
            return;
        }
        settings = appSettings;
        reply(callback, "Init successful");
    }

    public static synchronized boolean isInitialized() { return settings != null; }

    public static synchronized User getLoggedInUser() { return loggedInUser; }

    public static synchronized void createUser(User user, String authKey, CallbackListener<? super User> callback) {
        if (user.getUid() == null || user.getUid().isEmpty()) fail(callback, "A uid is needed");
        else if (users.containsKey(user.getUid())) fail(callback, "The user " + user.getUid() + " already exists");
        else {
            users.put(user.getUid(), user);
            reply(callback, user);
        }
    }

    public static synchronized void updateUser(User user, String authKey, CallbackListener<? super User> callback) {
        User stored = users.get(user.getUid());
        if (stored == null) {
            fail(callback, "No user " + user.getUid());
            return;
        }
        stored.setName(user.getName());
        stored.setAvatar(user.getAvatar());
        reply(callback, stored);
    }

    /** Logs the user with this uid in, and the one logged in before out. */
    public static synchronized void login(String uid, String authKey, CallbackListener<? super User> callback) {
        User user = users.get(uid);
        if (settings == null) fail(callback, "BeldeTro is not initialized");
        else if (user == null) fail(callback, "No user " + uid + "; create it first");
        else {
            if (loggedInUser != null && loggedInUser != user) setStatus(loggedInUser, "offline");
            loggedInUser = user;
            setStatus(user, "online");
            reply(callback, user);
        }
    }

    private static void setStatus(User user, String status) {
        user.setStatus(status);
        if (!settings.presenceForAllUsers) return;
        deliver(UserListener.class, users.keySet(), user.getUid(), listener -> {
            if (status.equals("online")) listener.onUserOnline(user);
            else listener.onUserOffline(user);
        });
    }

    public static synchronized void getUser(String uid, CallbackListener<? super User> callback) {
        User stored = users.get(uid);
        if (stored == null) fail(callback, "No user " + uid);
        else reply(callback, seen(stored));
    }

    /** A copy of the user that tells whether the logged-in user has blocked them. */
    private static User seen(User stored) {
        User user = copy(stored, new User());
        user.setBlockedByMe(loggedInUser != null && blockedBy(loggedInUser.getUid()).contains(stored.getUid()));
        return user;
    }

    private static <T extends User> T copy(User from, T to) {
        to.setUid(from.getUid());
        to.setName(from.getName());
        to.setAvatar(from.getAvatar());
        to.setStatus(from.getStatus());
        return to;
    }

    private static Set<String> blockedBy(String uid) { return blocked.computeIfAbsent(uid, key -> new HashSet<>()); }

    /** Answers each uid with "success" if the logged-in user had blocked them, else "fail". */
    public static synchronized void unblockUsers(List<String> uids, CallbackListener<? super HashMap<String, String>> callback) {
        if (loggedInUser == null) {
            fail(callback, NOT_LOGGED_IN);
            return;
        }
        HashMap<String, String> result = new HashMap<>();
        for (String uid : uids) result.put(uid, blockedBy(loggedInUser.getUid()).remove(uid) ? "success" : "fail");
        reply(callback, result);
    }

    /** The logged-in user creates the group and becomes its owner and admin. */
    public static synchronized void createGroup(Group group, CallbackListener<? super Group> callback) {
        if (loggedInUser == null) fail(callback, NOT_LOGGED_IN);
        else if (groups.containsKey(group.getGuid())) fail(callback, "The group " + group.getGuid() + " already exists");
        else {
            group.setOwner(loggedInUser.getUid());
            groups.put(group.getGuid(), group);
            members.put(group.getGuid(), new LinkedHashMap<>(Collections.singletonMap(loggedInUser.getUid(), "admin")));
            reply(callback, viewOf(group));
        }
    }

    public static synchronized void getGroup(String guid, CallbackListener<? super Group> callback) {
        Group group = groups.get(guid);
        if (group == null) fail(callback, "No group " + guid);
        else reply(callback, viewOf(group));
    }

    /** A copy of the group with its member count and the logged-in user's scope in it. */
    private static Group viewOf(Group group) {
        if (group == null) return null;
        Group view = new Group(group.getGuid(), group.getName(), group.getGroupType(), group.getPassword());
        Map<String, String> scopes = members.get(group.getGuid());
        String scope = loggedInUser == null ? null : scopes.get(loggedInUser.getUid());
        view.setOwner(group.getOwner());
        view.setMembersCount(scopes.size());
        view.setScope(scope);
        view.setJoined(scope != null);
        return view;
    }

    /** Joins a public group, or a password group with its password, as a participant. */
    public static synchronized void joinGroup(String guid, String groupType, String password, CallbackListener<? super Group> callback) {
        Group group = groups.get(guid);
        String problem = loggedInUser == null ? NOT_LOGGED_IN
                : group == null ? "No group " + guid
                : members.get(guid).containsKey(loggedInUser.getUid()) ? "Already a member of " + guid
                : "private".equals(group.getGroupType()) ? "The group " + guid + " can't be joined"
                : "password".equals(group.getGroupType()) && !Objects.equals(group.getPassword(), password) ? "Wrong password"
                : null;
        if (problem != null) {
            fail(callback, problem);
            return;
        }
        User me = loggedInUser;
        members.get(guid).put(me.getUid(), "participant");
        Action action = groupAction(guid, me, "joined", null, "participant", me.getName() + " joined");
        Group view = viewOf(group);
        deliver(GroupListener.class, members.get(guid).keySet(), me.getUid(), listener -> listener.onGroupMemberJoined(action, me, view));
        reply(callback, view);
    }

    public static synchronized void leaveGroup(String guid, CallbackListener<? super String> callback) {
        Map<String, String> scopes = members.get(guid);
        if (loggedInUser == null || scopes == null || !scopes.containsKey(loggedInUser.getUid())) {
            fail(callback, "Not a member of " + guid);
            return;
        }
        User me = loggedInUser;
        String scope = scopes.remove(me.getUid());
        Action action = groupAction(guid, me, "left", scope, null, me.getName() + " left");
        Group view = viewOf(groups.get(guid));
        deliver(GroupListener.class, scopes.keySet(), me.getUid(), listener -> listener.onGroupMemberLeft(action, me, view));
        reply(callback, "Group left successfully");
    }

    /** An admin deletes the group with its messages. */
    public static synchronized void deleteGroup(String guid, CallbackListener<? super String> callback) {
        Map<String, String> scopes = members.get(guid);
        if (loggedInUser == null || scopes == null || !"admin".equals(scopes.get(loggedInUser.getUid()))) {
            fail(callback, "Only an admin of " + guid + " can delete it");
            return;
        }
        groups.remove(guid);
        members.remove(guid);
        messages.removeIf(message -> ("group_" + guid).equals(message.getConversationId()));
        reply(callback, "Group deleted successfully");
    }

    /** An admin sets any member's scope; a moderator may only move members between moderator and participant. */
    public static synchronized void updateGroupMemberScope(String uid, String guid, String scope, CallbackListener<? super String> callback) {
        Map<String, String> scopes = members.get(guid);
        String mine = scopes == null || loggedInUser == null ? null : scopes.get(loggedInUser.getUid());
        String old = scopes == null ? null : scopes.get(uid);
        if (old == null) fail(callback, uid + " is not a member of " + guid);
        else if (!"admin".equals(mine) && !("moderator".equals(mine) && !"admin".equals(old) && !"admin".equals(scope))) {
            fail(callback, "Not allowed to change the scope of " + uid);
        } else {
            scopes.put(uid, scope);
            User me = loggedInUser;
            User member = users.get(uid);
            Action action = groupAction(guid, me, "scopeChanged", old, scope, me.getName() + " made " + member.getName() + " " + scope);
            Group view = viewOf(groups.get(guid));
            deliver(GroupListener.class, scopes.keySet(), me.getUid(),
                    listener -> listener.onGroupMemberScopeChanged(action, me, member, scope, old, view));
            reply(callback, uid + " is now " + scope);
        }
    }

    private static Action groupAction(String guid, User by, String kind, String oldScope, String newScope, String text) {
        Action action = new Action(guid, kind, oldScope, newScope, text);
        store(action, by);
        return action;
    }

    public static void sendMessage(TextMessage message, CallbackListener<? super TextMessage> callback) {
        send(message, callback, listener -> listener.onTextMessageReceived(message));
    }

    /** Sends the message's file, which its attachment then points at. */
    public static void sendMediaMessage(MediaMessage message, CallbackListener<? super MediaMessage> callback) {
        File file = message.getFile();
        if (file == null || !file.isFile()) {
            fail(callback, "No file to send");
            return;
        }
        String name = file.getName();
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        message.setAttachment(new Attachment(Uri.fromFile(file).toString(), name, extension));
        send(message, callback, listener -> listener.onMediaMessageReceived(message));
    }

    private static synchronized <M extends BaseMessage> void send(M message, CallbackListener<? super M> callback,
            Consumer<MessageListener> received) {
        String to = message.getReceiverUid();
        Map<String, String> scopes = members.get(to);
        boolean toGroup = "group".equals(message.getReceiverType());
        if (loggedInUser == null) fail(callback, NOT_LOGGED_IN);
        else if (toGroup ? scopes == null || !scopes.containsKey(loggedInUser.getUid()) : !users.containsKey(to)) {
            fail(callback, "Can't send to " + to);
        } else {
            store(message, loggedInUser);
            Collection<String> recipients = toGroup ? scopes.keySet() : Collections.singleton(to);
            if (deliver(MessageListener.class, recipients, loggedInUser.getUid(), received) > 0) {
                message.setDeliveredAt(message.getSentAt());
            }
            reply(callback, message);
        }
    }

    private static void store(BaseMessage message, User sender) {
        String to = message.getReceiverUid();
        message.setId(++lastId);
        message.setSender(sender);
        message.setSentAt(System.currentTimeMillis() / 1000);
        message.setConversationId(conversationId(sender.getUid(), to, message.getReceiverType()));
        try {
            JSONObject data = new JSONObject();
            if (message instanceof TextMessage) data.put("text", ((TextMessage) message).getText());
            if (message instanceof MediaMessage) data.put("url", ((MediaMessage) message).getAttachment().getFileUrl());
            if (message instanceof Action) data.put("action", ((Action) message).getAction());
            message.setRawMessage(new JSONObject().put("id", message.getId()).put("sender", sender.getUid())
                    .put("receiver", to).put("receiverType", message.getReceiverType())
                    .put("type", message.getType()).put("category", message.getCategory()).put("data", data));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        messages.add(message);
    }

    private static String conversationId(String from, String to, String receiverType) {
        if ("group".equals(receiverType)) return "group_" + to;
        return from.compareTo(to) < 0 ? from + "_user_" + to : to + "_user_" + from;
    }

    /** The logged-in user reads the messages of the conversation up to this one; its sender hears of it. */
    public static synchronized void markAsRead(BaseMessage message) {
        if (message == null || message.getSender() == null || loggedInUser == null) return;
        String me = loggedInUser.getUid();
        String key = me + " " + message.getConversationId();
        if (lastRead.getOrDefault(key, 0) >= message.getId()) return;
        lastRead.put(key, message.getId());
        long now = System.currentTimeMillis() / 1000;
        for (BaseMessage read : messages) {
            if (read.getConversationId().equals(message.getConversationId()) && read.getId() <= message.getId()
                    && me.equals(read.getReceiverUid()) && read.getReadAt() == 0) {
                read.setReadAt(now);
                if (read.getDeliveredAt() == 0) read.setDeliveredAt(now);
            }
        }
        if ("user".equals(message.getReceiverType())) {
            MessageReceipt receipt = new MessageReceipt(message.getId(), loggedInUser, "read", now);
            deliver(MessageListener.class, Collections.singleton(message.getSender().getUid()), me,
                    listener -> listener.onMessagesRead(receipt));
        }
    }

    /** The logged-in user's conversations of this type (all if null), the latest first; null if no one is logged in. */
    static synchronized List<Conversation> conversations(String type) {
        if (loggedInUser == null) return null;
        List<Conversation> list = new ArrayList<>();
        Set<String> listed = new HashSet<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            BaseMessage message = messages.get(i);
            if ((type == null || type.equals(message.getReceiverType())) && canSee(message) && listed.add(message.getConversationId())) {
                list.add(conversationFor(message));
            }
        }
        return list;
    }

    private static boolean canSee(BaseMessage message) {
        String me = loggedInUser.getUid();
        Map<String, String> scopes = members.get(message.getReceiverUid());
        if ("group".equals(message.getReceiverType())) return scopes != null && scopes.containsKey(me);
        return me.equals(message.getReceiverUid()) || me.equals(message.getSender().getUid());
    }

    /** The logged-in user's conversation that the message belongs to, with it as the last message; backs BeldeTroHelper. */
    public static synchronized Conversation conversationFor(BaseMessage message) {
        if (message == null || loggedInUser == null) return null;
        String me = loggedInUser.getUid();
        String id = message.getConversationId();
        String sender = message.getSender().getUid();
        Conversation conversation = new Conversation(id, message.getReceiverType());
        conversation.setLastMessage(message);
        conversation.setUpdatedAt(message.getSentAt());
        conversation.setConversationWith("group".equals(message.getReceiverType()) ? viewOf(groups.get(message.getReceiverUid()))
                : users.get(me.equals(sender) ? message.getReceiverUid() : sender));
        int read = lastRead.getOrDefault(me + " " + id, 0);
        int unread = 0;
        for (BaseMessage other : messages) {
            if (id.equals(other.getConversationId()) && other.getId() > read && !me.equals(other.getSender().getUid())) unread++;
        }
        conversation.setUnreadMessageCount(unread);
        conversation.setLastReadMessageId(String.valueOf(read));
        return conversation;
    }

    /** The logged-in user's messages with uid, or in group guid, oldest first; null if they can't see them. */
    static synchronized List<BaseMessage> history(String uid, String guid) {
        if (loggedInUser == null) return null;
        String me = loggedInUser.getUid();
        Map<String, String> scopes = members.get(guid);
        if (guid != null ? scopes == null || !scopes.containsKey(me) : !users.containsKey(uid)) return null;
        String id = guid != null ? conversationId(me, guid, "group") : conversationId(me, uid, "user");
        List<BaseMessage> list = new ArrayList<>();
        for (BaseMessage message : messages) {
            if (!message.getConversationId().equals(id)) continue;
            if (me.equals(message.getReceiverUid()) && message.getDeliveredAt() == 0) message.setDeliveredAt(System.currentTimeMillis() / 1000);
            list.add(message);
        }
        return list;
    }

    /** The group's members whose name holds the keyword; null if no one is logged in or there is no such group. */
    static synchronized List<GroupMember> groupMembers(String guid, String keyword) {
        Map<String, String> scopes = members.get(guid);
        if (loggedInUser == null || scopes == null) return null;
        List<GroupMember> list = new ArrayList<>();
        for (Map.Entry<String, String> member : scopes.entrySet()) {
            User user = users.get(member.getKey());
            if (matches(user, keyword)) list.add(copy(user, new GroupMember(member.getKey(), member.getValue())));
        }
        return list;
    }

    /** The users other than the logged-in one whose name holds the keyword, by name; null if no one is logged in. */
    static synchronized List<User> users(String keyword) {
        if (loggedInUser == null) return null;
        List<User> list = new ArrayList<>();
        for (User user : users.values()) if (user != loggedInUser && matches(user, keyword)) list.add(seen(user));
        list.sort(Comparator.comparing(user -> String.valueOf(user.getName()).toLowerCase()));
        return list;
    }

    private static boolean matches(User user, String keyword) {
        return keyword == null || String.valueOf(user.getName()).toLowerCase().contains(keyword.toLowerCase());
    }

    public static void addMessageListener(String tag, MessageListener listener) { listen("m" + tag, listener); }
    public static void removeMessageListener(String tag) { forget("m" + tag); }
    public static void addGroupListener(String tag, GroupListener listener) { listen("g" + tag, listener); }
    public static void removeGroupListener(String tag) { forget("g" + tag); }
    public static void addUserListener(String tag, UserListener listener) { listen("u" + tag, listener); }
    public static void removeUserListener(String tag) { forget("u" + tag); }

    private static synchronized void listen(String key, Object listener) {
        listeners.put(key, new Object[] {loggedInUser == null ? null : loggedInUser.getUid(), listener});
    }

    private static synchronized void forget(String key) { listeners.remove(key); }

    /** Posts the event to each listener of this kind whose user is among to and isn't actor; counts them. */
    private static <L> int deliver(Class<L> kind, Collection<String> to, String actor, Consumer<L> event) {
        int count = 0;
        for (Object[] entry : listeners.values()) {
            String owner = entry[0] != null ? (String) entry[0] : loggedInUser == null ? null : loggedInUser.getUid();
            if (kind.isInstance(entry[1]) && owner != null && to.contains(owner) && !owner.equals(actor)) {
                L listener = kind.cast(entry[1]);
                post(() -> event.accept(listener));
                count++;
            }
        }
        return count;
    }

    static <T> void reply(CallbackListener<? super T> callback, T result) {
        if (callback != null) post(() -> callback.onSuccess(result));
    }

    static void fail(CallbackListener<?> callback, String message) {
        if (callback != null) post(() -> callback.onError(new BeldeTroException(message)));
    }

    private static void post(Runnable runnable) { new Handler(Looper.getMainLooper()).post(runnable); }
}
