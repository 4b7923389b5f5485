/*
 * Keeps one Smack XMPP TCP connection for the chat client. It builds the connection from stored
 * settings and connects and logs in on a background thread; after authentication it sends
 * presence, turns on carbons and automatic reconnection, registers stanza listeners and joins
 * group rooms. Incoming stanzas pass through filter and listener pairs that parse them into
 * message, typing, receipt and presence models for the one consumer set for each kind. Outgoing
 * typing, delivered and read stanzas are gated on throttling, polling and volume mode. Calls that
 * need a live session park a retry in a keyed map that runs on the next authentication.
 */
package com.beldetro.pro.core;

import android.content.Context;
import android.support.v4.media.a_2;
import android.support.v4.media.b_2;

import androidx.navigation.r_2;

import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.extensions.ComposingElement;
import com.beldetro.pro.extensions.DeliveredAtExtensionElement;
import com.beldetro.pro.extensions.DeliveredAtExtensionProvider;
import com.beldetro.pro.extensions.DeliveredExtensionElement;
import com.beldetro.pro.extensions.DeliveredExtensionProvider;
import com.beldetro.pro.extensions.PausedElement;
import com.beldetro.pro.extensions.ReadAtExtensionElement;
import com.beldetro.pro.extensions.ReadAtExtensionProvider;
import com.beldetro.pro.extensions.ReadExtensionElement;
import com.beldetro.pro.extensions.ReadExtensionProvider;
import com.beldetro.pro.extensions.UserExtensionElement;
import com.beldetro.pro.extensions.UserExtensionProvider;
import com.beldetro.pro.filters.CarbonGroupJoinFilter;
import com.beldetro.pro.filters.ChatStatesFilter;
import com.beldetro.pro.filters.ConflictIQFilter;
import com.beldetro.pro.filters.MessageDataFilter;
import com.beldetro.pro.filters.PresenceDataFilter;
import com.beldetro.pro.filters.PubSubDataFilter;
import com.beldetro.pro.filters.ReceiptsFilter;
import com.beldetro.pro.filters.SettingsFilter;
import com.beldetro.pro.helpers.Logger;
import com.beldetro.pro.listeners.CarbonGroupJoinListener;
import com.beldetro.pro.listeners.ChatStatesMessageListener;
import com.beldetro.pro.listeners.ConflicIQListener;
import com.beldetro.pro.listeners.MessageDataListener;
import com.beldetro.pro.listeners.PresenceUpdatedListener;
import com.beldetro.pro.listeners.PubSubDataListener;
import com.beldetro.pro.listeners.ReceiptsListener;
import com.beldetro.pro.listeners.SettingsListener;
import com.beldetro.pro.models.Action;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.CurrentUser;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.MessageReceipt;
import com.beldetro.pro.models.TypingIndicator;
import com.beldetro.pro.models.User;
import com.beldetro.pro.models.UserPresence;
import com.beldetro.pro.repo.CurrentUserRepo;
import com.beldetro.pro.repo.SettingsRepo;
import com.beldetro.pro.utils.BeldeTroUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ExceptionCallback;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.carbons.CarbonManager;
import org.jivesoftware.smackx.carbons.provider.CarbonManagerProvider;
import org.jivesoftware.smackx.forward.provider.ForwardedProvider;
import org.jivesoftware.smackx.muc.HostedRoom;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.json.JSONObject;

/**
 * Singleton created by init and fetched by getInstance. createXMPPConnection must run before
 * XMPPInit, because most network methods check the connection field it assigns and skip their work
 * while it is null.
 */
public class XMPPConnectionService {

    public static final String TAG = XMPPConnectionService.class.getSimpleName();
    /**
     * Passed to setPacketReplyTimeout, so synchronous requests such as the room listing, vCard
     * loads and pings wait up to 10000 ms for a reply.
     */
    private static final int XMPP_CONNECTION_TIMEOUT = 10000;
    /**
     * Values of the shared wsState field. checkStateAndConnect starts a new connect only from
     * NOT_CONNECTED (0) or DISCONNECTED (3); CONNECTING (1) and CONNECTED (2) make it return
     * without acting.
     */
    private static final int WS_STATE_NOT_CONNECTED = 0;
    private static final int WS_STATE_CONNECTING = 1;
    private static final int WS_STATE_CONNECTED = 2;
    private static final int WS_STATE_DISCONNECTED = 3;
    /**
     * Current fixed reconnect delay in seconds. reconnectionFailed grows it in steps of the
     * initial interval up to the maximum, and reconnectionSuccessful puts it back to 3; being
     * static, it keeps its value when the connection is rebuilt.
     */
    private static int XMPP_RECONNECT_CURRENT_INTERVAL = 3; // seconds
    private static final int XMPP_RECONNECT_INITIAL_INTERVAL = 3; // seconds
    /**
     * Upper bound, in seconds, for the growing reconnect delay; once the current interval reaches
     * 15 it is no longer raised.
     */
    private static final int XMPP_RECONNECT_MAX_INTERVAL = 15;
    /**
     * State shared through statics: init fills appSettings and context, the connect thread and the
     * Smack callbacks write wsState, and isConnectedOnce is set after automatic reconnection is
     * enabled and cleared when the ping controller reports a drop.
     */
    private static XMPPConnectionService xmppConnectionService;
    private static AppSettings appSettings;
    private static Context context;
    private static int wsState;
    private static boolean isConnectedOnce;
    /**
     * Replaced by each createXMPPConnection call; the anonymous listeners below read this field
     * when they run, so they always act on the current connection.
     */
    private AbstractXMPPConnection connection;
    /**
     * One consumer per event kind: the add and set methods further down overwrite these fields, so
     * registering a second consumer replaces the first instead of adding to it.
     */
    private BeldeTro.MessageReceivedListener messageReceivedListener;
    private TypingListener typingListener;
    private PresenceChangedListener presenceChangedListener;
    private XMPPLoginListener xmppLoginListener;
    private MessageReceiptsListener messageReceiptsListener;
    /**
     * Pending retries keyed by caller name, all run by XMPPConnectionListener.authenticated. Keys
     * are fixed strings such as "getPresence", so a second parked call of the same kind replaces
     * the first and only the latest is retried.
     */
    private ConcurrentHashMap<String, SmackConnectedListener> connectedListenerMap = new ConcurrentHashMap<>();
    /**
     * Failures counted since the last step up of the reconnect delay; set back to 1 when the delay
     * grows or a reconnection succeeds.
     */
    private int XMPP_RECONNECT_NUMER_OF_ATTEMPTS = 1;
    /**
     * Used for the FRIENDS subscription type. It parses the presence payload, loads the vCard for
     * the bare JID to build a User, copies status and last-active time onto it and hands it on;
     * the vCard load is a blocking round trip, and its failures are only logged.
     */
    private PresenceUpdatedListener presenceUpdatedListener = new PresenceUpdatedListener() {
        @Override
        public void onPresenceUpdated(String userPresenceJson) {
            try {
                UserPresence userPresence = UserPresence.fromXml(userPresenceJson);
                // The resource is stripped so the vCard request goes to the account rather than to
                // one of its sessions.
                User user = BeldeTroUtils.getuserFromVCard(VCardManager.getInstanceFor(connection).loadVCard(BeldeTroUtils.getJIDWithoutResource(userPresence.getJid())));
                user.setStatus(userPresence.getStatus());
                user.setLastActiveAt(userPresence.getLastActiveAt());
                presenceChangedListener.onUserPresenceChanged(user, null);
            } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException e) {
                Logger.exception(e, "onPresenceUpdated Exception : ");
            }
        }
    };
    /**
     * Handles messages matched by MessageDataFilter. Any failure in parsing or in the steps below
     * is logged, and the message then does not reach the consumer.
     */
    private MessageDataListener messageDataListener = new MessageDataListener() {
        @Override
        public void onMessageReceived(String message) {
            Logger.error("Message Received : " + message);
            try {
                BaseMessage baseMessage = MessageHelper.processMessage(new JSONObject(message));
                // The id goes to preferences and to the connection controller before any other
                // step, so it is recorded even when a later step throws.
                PreferenceHelper.saveLastDeliveredMessageId(baseMessage.getId());
                ConnectionController.getInstance().setLastReceivedMesssageId(baseMessage.getId());
                // An "added" action whose target user is the logged-in user means this account was
                // put into a group, so that group's room is joined at once.
                if (baseMessage instanceof Action && ((Action) baseMessage).getAction().equalsIgnoreCase("added") &&
                        ((User) ((Action) baseMessage).getActionOn()).getUid().equalsIgnoreCase(BeldeTro.getLoggedInUser().getUid())) {
                    joinGroup(BeldeTroUtils.getFullMUCJid(((Group) ((Action) baseMessage).getActionFor()).getGuid()));
                }

                // Messages whose sender is the logged-in user get no delivered receipt. For a
                // group message the receipt is addressed to the group: message 42 from u2 in group
                // g1 gives markAsDelivered(42, "g1", "group"). A one-to-one message from u2 gives
                // markAsDelivered(42, "u2", its receiver type).
                if (!baseMessage.getSender().getUid().equalsIgnoreCase(BeldeTro.getLoggedInUser().getUid())){
                    markAsDelivered(baseMessage.getId(),baseMessage.getReceiverType().equalsIgnoreCase("group")?baseMessage.getReceiverUid():baseMessage.getSender().getUid(),baseMessage.getReceiverType());
                }
                // The consumer is called last, after the delivered receipt step.
                messageReceivedListener.onMessageReceived(baseMessage);
            } catch (Exception e) {
                Logger.exception(e, "Message parsing Exception : ");
            }
        }
    };
    /**
     * Used for the ALL_USERS and ROLES subscriptions. A pubsub payload is parsed as a User and
     * forwarded; the status "available" (any case) is rewritten to "online" first, and other
     * statuses pass through unchanged.
     */
    private PubSubDataListener pubSubDataListener = new PubSubDataListener() {
        @Override
        public void onPubSubDataReceived(String s) {
            Logger.error(TAG, s);
            User user = User.fromJson(s);
            if (user.getStatus().equalsIgnoreCase("available")){
                user.setStatus("online");
                presenceChangedListener.onUserPresenceChanged(user, null);
            } else {
                presenceChangedListener.onUserPresenceChanged(user, null);
            }
        }
    };
    /**
     * Turns typing events from ChatStatesFilter into TypingIndicator objects. When the event
     * carries no User, the sender is rebuilt from the vCard of the bare form of the first
     * argument, which is a blocking request; any failure is logged and the event is dropped.
     */
    private ChatStatesMessageListener chatStatesMessageListener = new ChatStatesMessageListener() {
        @Override
        public void onTypingStarted(String isMultiUser, User sender, String chatName, String chatType, JSONObject jsonObject) {
            Logger.error(TAG, "Typing started...!!!");
            try {
                TypingIndicator typingIndicator = new TypingIndicator(chatName, chatType, jsonObject);
                typingIndicator.setSender(sender==null?BeldeTroUtils.getuserFromVCard(VCardManager.getInstanceFor(connection).loadVCard(BeldeTroUtils.getJIDWithoutResource(isMultiUser))):sender);
                typingListener.onUserTypingStart(typingIndicator);
            } catch (Exception e) {
                Logger.exception(e, "Chat States Listener Exception onTypingStarted : ");
            }
        }

        @Override
        public void onTypingStopped(String isMultiUser, User sender, String chatName, String chatType, JSONObject jsonObject) {
            Logger.error(TAG, "Typing stopped...!!!");
            try {
                TypingIndicator typingIndicator = new TypingIndicator(chatName, chatType, jsonObject);
                typingIndicator.setSender(sender==null?BeldeTroUtils.getuserFromVCard(VCardManager.getInstanceFor(connection).loadVCard(BeldeTroUtils.getJIDWithoutResource(isMultiUser))):sender);
                typingListener.onUserTypingEnd(typingIndicator);
            } catch (Exception e) {
                Logger.exception(e, "Chat States Exception onTypingStopped : ");
            }
        }
    };
    /**
     * Turns receipts into MessageReceipt objects. The XMPP stanza id is mapped back to the numeric
     * message id, and the chat name and type become the receiver fields. The timestamp fills
     * deliveredAt for "delivered" or readAt for "read"; a receipt of any other type keeps its type
     * but gets no timestamp.
     */
    private ReceiptsListener receiptsListener = new ReceiptsListener() {
        @Override
        public void onMessageReceiptReceived(String id, String from, User sender, String chatName, String chatType, long timestamp, String receiptType) {
            MessageReceipt messageReceipt = new MessageReceipt();
            try {
                messageReceipt.setMessageId(BeldeTroUtils.getMessageIdFromXmppId(id));
                messageReceipt.setReceivertype(chatType);
                messageReceipt.setReceiverId(chatName);
                if (receiptType.equalsIgnoreCase("delivered")) {
                    messageReceipt.setTimestamp(timestamp);
                    messageReceipt.setDeliveredAt(timestamp);
                } else if (receiptType.equalsIgnoreCase("read")) {
                    messageReceipt.setTimestamp(timestamp);
                    messageReceipt.setReadAt(timestamp);
                }
                messageReceipt.setReceiptType(receiptType);
                // As in the typing listener, the sender falls back to a vCard lookup on the bare
                // form of from when the event supplies no User.
                messageReceipt.setSender(sender==null?BeldeTroUtils.getuserFromVCard(VCardManager.getInstanceFor(connection).loadVCard(BeldeTroUtils.getJIDWithoutResource(from))):sender);
                messageReceiptsListener.onMessageReceiptReceived(messageReceipt);
            } catch (Exception e) {
                Logger.exception(e, "Receipts Exception : ");
            }
        }
    };
    /**
     * A join notice matched by CarbonGroupJoinFilter passes its room straight to joinGroup;
     * failures are only logged.
     */
    private CarbonGroupJoinListener carbonGroupJoinListener = new CarbonGroupJoinListener() {
        @Override
        public void onCarbonGroupJoined(String room) {
            try {
                joinGroup(room);
            } catch (Exception e) {
                Logger.exception(TAG,"onCarbonGroupJoined : "+e.getMessage());
            }
        }
    };
    /**
     * A settings stanza changes nothing in place; it calls the static restart instead.
     */
    private SettingsListener settingsListener = new SettingsListener() {
        @Override
        public void onSettingsChanged() {
            Logger.error(TAG,"onSettingsChanged");
            BeldeTro.restart();
        }
    };
    /**
     * On a resource conflict the resource is requested with true, whereas createXMPPConnection
     * reads it with false. The old connection is closed, a new one is built from the stored
     * settings and logged in with the stored identity and secret. The rebuild has to come before
     * XMPPInit, which connects whatever the field holds. A stored current user is required here.
     */
    private ConflicIQListener conflicIQListener = new ConflicIQListener() {
        @Override
        public void onReourceConflict() {
            Logger.error("onResourceConflict encountered");
            BeldeTroUtils.getResource(true);
            if (connection != null){
                connection.disconnect();
            }
            Settings settings = SettingsRepo.getSettings();
            CurrentUser currentUser = CurrentUserRepo.getCurrentUser();
            createXMPPConnection(settings);
            // appSettings is the static copy stored by init or by the last XMPPInit call.
            XMPPInit(appSettings,currentUser.getIdentity(),currentUser.getSecret());
        }
    };
    /**
     * Ping-based health callbacks. A drop notifies the controller and clears isConnectedOnce, so
     * onNetworkChanged may reconnect again. Both callbacks then try checkStateAndConnect, which
     * acts only when wsState is 0 or 3.
     */
    private PingController.PingConnectionStateListener pingListener = new PingController.PingConnectionStateListener() {
        @Override
        public void onDisconnected() {
            Logger.error(TAG, "onDisconnected ");
            ConnectionController.getInstance().onWSDisconnected();
            isConnectedOnce = false;
            checkStateAndConnect();
        }

        @Override
        public void onReconnected() {
            Logger.error(TAG, "onReconnected ");
            checkStateAndConnect();
        }
    };

    /**
     * Private so that the only instance comes from init.
     */
    private XMPPConnectionService() {
    }

    /**
     * Runs on XMPPInit's background thread. Success is not handled here: Smack calls
     * XMPPConnectionListener.authenticated, which does the setup. On failure the state drops to
     * NOT_CONNECTED and the error is reported with a type string taken from the exception class,
     * so an IOException keeps the default "IOException"; exceptions outside the listed types are
     * reported as "ERROR_XMPP".
     */
    private void XMPPLogin(String identity, String secret) {
        try {
            connection.login(identity, secret);
        } catch (SmackException | XMPPException | IOException e) {
            wsState = WS_STATE_NOT_CONNECTED;
            Logger.exception(e, "Login Error : ");
            String TYPE = "IOException";
            if (e instanceof SmackException) {
                TYPE = "SmackException";
            } else if (e instanceof XMPPException) {
                Logger.error(TAG, " Inside XMPPException : " + ((XMPPException) e).getMessage());
                TYPE = "XMPPException";
            }
            ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException(TYPE,e.getMessage()));
        }catch (Exception e){
            wsState = WS_STATE_NOT_CONNECTED;
            Logger.exception(e,"Exception ");
            ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException("ERROR_XMPP",e.getMessage()));
        }
    }

    /**
     * Starts a fresh connect only when no connect is in progress or done (state 0 or 3) and a user
     * is stored. The old session is disconnected first: XMPPInit's thread skips connect() for a
     * live connection, and only after the disconnect does it actually connect again. The same
     * connection object is reused, not rebuilt.
     */
    private void checkStateAndConnect() {
        if (wsState != WS_STATE_CONNECTING && wsState != WS_STATE_CONNECTED){
            CurrentUser currentUser = CurrentUserRepo.getCurrentUser();
            if (currentUser != null) {
                if (connection != null){
                    connection.disconnect();
                }
                XMPPInit(appSettings,currentUser.getIdentity(),currentUser.getSecret());
            }
        }
    }

    /**
     * Synchronized lookup of the singleton; throws a RuntimeException with setup guidance when
     * init has not run.
     */
    public static synchronized XMPPConnectionService getInstance() {
        if (xmppConnectionService == null) {
            throw new RuntimeException(" Please call the BeldeTro.init() method preferably in the onCreate() method of the application class before calling any other methods related to BeldeTro");
        }
        return xmppConnectionService;
    }

    /**
     * Chooses how presence updates arrive, based on the subscription type. ALL_USERS subscribes to
     * one pubsub node for every user and ROLES to one node per role, both feeding
     * pubSubDataListener; FRIENDS listens for presence stanzas instead; NONE and unknown values do
     * nothing. isConnected pings the server, so this blocks for a round trip, and when the ping
     * fails the work is parked until the next authentication.
     */
    private void handlePresenceSubscriptions(final AppSettings appSettings) {
        if (isConnected()) {
            switch (appSettings.getSubscriptionType()) {
                case "ALL_USERS":
                    subscribeToNode(BeldeTroUtils.getNodeForAllUsers());
                    connection.addAsyncStanzaListener(pubSubDataListener, new PubSubDataFilter());
                    break;
                case "FRIENDS":
                    connection.addAsyncStanzaListener(presenceUpdatedListener, new PresenceDataFilter());
                    break;
                case "ROLES":
                    subscribeToRoles(appSettings.getRoles());
                    connection.addAsyncStanzaListener(pubSubDataListener, new PubSubDataFilter());
                    break;
                case "NONE":
                default:
                    //Do nothing
                    break;
            }
        } else {
            // The entry removes itself before retrying, so a retry that again finds no connection
            // can park a fresh entry under the same key.
            addConnectedListener("handlePresenceSubscriptions", new SmackConnectedListener() {
                @Override
                public void onConnected() {
                    removeConnectedListener("handlePresenceSubscriptions");
                    handlePresenceSubscriptions(appSettings);
                }
            });
        }
    }

    /**
     * Overwrites the static settings and context on every call but creates the singleton only on
     * the first, so later calls keep the existing connection and consumers.
     */
    public static void init(Context context, AppSettings appSettings) {
        XMPPConnectionService.appSettings = appSettings;
        XMPPConnectionService.context = context;
        if (xmppConnectionService == null) {
            xmppConnectionService = new XMPPConnectionService();
        }
    }

    /**
     * Lists the rooms on the MUC host through a synchronous discovery request and sends a join
     * presence to each. It is skipped when the connection is null or the controller reports
     * featureThrottled. Request failures park a retry for the next authentication; any other
     * exception is only logged.
     */
    private void joinGroups() {
        if (connection != null && !ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            MultiUserChatManager multiUserChatManager = MultiUserChatManager.getInstanceFor(connection);
            try {
                List<HostedRoom> hostedRooms = multiUserChatManager.getHostedRooms(BeldeTroUtils.getMUCHost());
                for (HostedRoom hostedRoom:hostedRooms){
                    Logger.error(TAG,"Joining room : "+hostedRoom.getJid());
                    joinGroup(hostedRoom.getJid());
                }
            } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException e) {
                Logger.error("Join Groups Exception : " + e.getMessage());
                addConnectedListener("joinGroups", new SmackConnectedListener() {
                    @Override
                    public void onConnected() {
                        removeConnectedListener("joinGroups");
                        joinGroups();
                    }
                });
            } catch (Exception e) {
                Logger.exception(TAG,"joinGroups : "+e.getMessage());
            }
        }else {
            Logger.error(TAG,"joinGroups disabled in feature throttled mode");
        }
    }

    /**
     * Called from the authenticated callback. Each step checks again that the session is connected
     * and authenticated, because the link can drop between steps; a step whose check fails is
     * skipped, and later steps still check for themselves. The state is set to CONNECTED before
     * any step, and any exception sets it back to NOT_CONNECTED and reports it to the controller.
     */
    private void postAuthenticationSetup() {
        wsState = WS_STATE_CONNECTED;
        Logger.error(TAG, "Inside postAuthenticationSetup ");
        try {
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                // Automatic presence is turned off in createXMPPConnection, so this is where the
                // session becomes available; a priority of 1 keeps it eligible for messages sent
                // to the bare JID.
                Presence presence = new Presence(Presence.Type.available);
                presence.setPriority(1);
                connection.sendStanza(presence);
            }
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                DeliveryReceiptManager deliveryReceiptManager = DeliveryReceiptManager.getInstanceFor(connection);
                // Smack's automatic receipts are off because delivered receipts are built by hand
                // in markAsDelivered with custom extension elements.
                deliveryReceiptManager.setAutoReceiptMode(DeliveryReceiptManager.AutoReceiptMode.disabled);
            }
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                CarbonManager carbonManager = CarbonManager.getInstanceFor(connection);
                // Carbons are turned on only when the server advertises support, so messages sent
                // or received by other sessions of this account are copied here too.
                if (carbonManager.isSupportedByServer()) {
                    carbonManager.setCarbonsEnabled(true);
                }
            }
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                // The fixed delay starts again at the initial 3 seconds on every authentication,
                // and reconnectionFailed may grow it later. isConnectedOnce is set only here,
                // which stops onNetworkChanged from reconnecting by hand while Smack's manager
                // handles reconnection.
                ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(connection);
                reconnectionManager.setFixedDelay(XMPP_RECONNECT_INITIAL_INTERVAL);
                reconnectionManager.enableAutomaticReconnection();
                isConnectedOnce = true;
            }
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                // Listeners are added only after login, so stanzas that arrive before this point
                // are not passed to them.
                connection.addAsyncStanzaListener(messageDataListener, new MessageDataFilter());
                connection.addAsyncStanzaListener(chatStatesMessageListener, new ChatStatesFilter());
                connection.addAsyncStanzaListener(receiptsListener, new ReceiptsFilter());
                connection.addAsyncStanzaListener(carbonGroupJoinListener,new CarbonGroupJoinFilter());
                connection.addAsyncStanzaListener(settingsListener,new SettingsFilter());
                connection.addAsyncStanzaListener(conflicIQListener,new ConflictIQFilter());
            }
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                handlePresenceSubscriptions(appSettings);
            }
            // Auto join is on by default when appSettings is null; even then joinGroups runs only
            // on a live, authenticated session.
            boolean autoGroupJoin = true;
            if (appSettings != null){
                autoGroupJoin = appSettings.isAutoJoinEnabled();
            }
            if (connection != null && connection.isConnected() && connection.isAuthenticated() && autoGroupJoin){
                joinGroups();
            }
        } catch (SmackException e) {
            // Each failure type sets NOT_CONNECTED, undoing the CONNECTED set at the top, and
            // reports a typed error to the controller.
            wsState = WS_STATE_NOT_CONNECTED;
            Logger.error("SmackException " + e.getMessage());
            ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException("SmackException",e.getMessage()));
        } catch (XMPPException e) {
            wsState = WS_STATE_NOT_CONNECTED;
            Logger.error("XMPPException " + e.getMessage());
            ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException("XMPPException",e.getMessage()));
        }catch (Exception e){
            wsState = WS_STATE_NOT_CONNECTED;
            Logger.exception(e,"Exception ");
            ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException("ERROR_XMPP",e.getMessage()));
        }
    }

    /**
     * Sets a new fixed delay in seconds on the reconnection manager and enables automatic
     * reconnection again; does nothing without a connection. Only reconnectionFailed calls it.
     */
    private void resetReconnectInterval(int i) {
        Logger.error(TAG, "Updating Reconnect Interval to : " + i);
        if (connection != null) {
            ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(connection);
            reconnectionManager.setFixedDelay(i);
            reconnectionManager.enableAutomaticReconnection();
        }
    }

    /**
     * Subscribes the logged-in user's JID to one pubsub node on the service named pubsub.<JID
     * host>, and both branches of the dev check build the same name. Errors are printed and not
     * retried, and nothing happens when the connection is null.
     */
    private void subscribeToNode(String nodeId) {
        Settings settings = SettingsRepo.getSettings();
        if (connection != null) {
            try {
                new PubSubManager(connection, Logger.isDev() ? String.format("pubsub.%s", BeldeTroUtils.getFinalJidHost(settings)) : String.format("pubsub.%s", BeldeTroUtils.getFinalJidHost(settings)))
                        .getNode(nodeId)
                        .subscribe(BeldeTroUtils.getLoggedInUserJid());
            } catch (SmackException.NoResponseException e) {
                e.printStackTrace();
            } catch (XMPPException.XMPPErrorException e) {
                e.printStackTrace();
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One node per role, in list order. A request error on one role does not stop the rest,
     * because subscribeToNode catches those errors itself; an empty list subscribes to nothing.
     */
    private void subscribeToRoles(List<String> roles) {
        for (String role : roles) {
            subscribeToNode(BeldeTroUtils.getNodeForRole(role));
        }
    }

    /**
     * Marks the state CONNECTING, notifies the controller and stores the settings on the caller's
     * thread, then connects and logs in on a new thread so the caller does not block. Connect runs
     * only if the connection is not already connected, and login only if it is connected and not
     * yet authenticated. The connection must already exist from createXMPPConnection. Login errors
     * are handled inside XMPPLogin, so these catches cover connect failures; each sets
     * NOT_CONNECTED and reports a typed error.
     */
    public void XMPPInit(AppSettings appSettings, final String identity, final String secret) {
        wsState = WS_STATE_CONNECTING;
        ConnectionController.getInstance().onWSConnecting();
        XMPPConnectionService.appSettings = appSettings;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (connection != null && !connection.isConnected())
                        connection.connect();
                    if (connection != null && connection.isConnected() && !connection.isAuthenticated()) {
                        XMPPLogin(identity, secret);
                    }
                } catch (SmackException e) {
                    wsState = WS_STATE_NOT_CONNECTED;
                    Logger.error("SmackException " + e.getMessage());
                    ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException("SmackException",e.getMessage()));
                } catch (IOException e) {
                    wsState = WS_STATE_NOT_CONNECTED;
                    Logger.error("IOException " + e.getMessage());
                    ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException("IOException",e.getMessage()));
                } catch (XMPPException e) {
                    wsState = WS_STATE_NOT_CONNECTED;
                    Logger.error("XMPPException " + e.getMessage());
                    ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException("XMPPException",e.getMessage()));
                }catch (Exception e){
                    wsState = WS_STATE_NOT_CONNECTED;
                    Logger.exception(e,"Exception ");
                    ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException("ERROR_XMPP",e.getMessage()));
                }
            }
        }).start();
    }

    /**
     * Builds a new TCP connection from the settings and stores it in the field; the caller must
     * close any earlier connection, as the conflict handler does. TLS is required. The service
     * name comes from the JID host and the socket host from the chat host. The port is parsed from
     * a string, so a non-numeric port throws before the field is assigned; that is only logged,
     * and the earlier connection stays in place.
     */
    public void createXMPPConnection(Settings settings) {
        try {
            XMPPTCPConnectionConfiguration.Builder configBuilder = XMPPTCPConnectionConfiguration.builder();
            configBuilder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
            configBuilder.setServiceName(BeldeTroUtils.getFinalJidHost(settings));
            configBuilder.setHost(BeldeTroUtils.getFinalChatHost(settings));
            configBuilder.setResource(BeldeTroUtils.getResource(false));
            configBuilder.setPort(Integer.parseInt(settings.getChatWSPort()));
            configBuilder.setDebuggerEnabled(Logger.isLogsEnabled());
            // Initial presence is sent by hand in postAuthenticationSetup.
            configBuilder.setSendPresence(false);
            // The trust store is read as a BKS (Bouncy Castle) keystore.
            configBuilder.setKeystoreType("BKS");
            connection = new XMPPTCPConnection(configBuilder.build());
            connection.setPacketReplyTimeout(XMPP_CONNECTION_TIMEOUT);
            // USER mode makes Smack set the from attribute of outgoing stanzas to the logged-in
            // address.
            connection.setFromMode(XMPPConnection.FromMode.USER);
            // This listener's authenticated callback runs the parked retries and
            // postAuthenticationSetup.
            connection.addConnectionListener(new XMPPConnectionListener());
            Roster roster = Roster.getInstanceFor(connection);
            // No roster request is made as part of login.
            roster.setRosterLoadedAtLogin(false);

            // These registrations are global in ProviderManager and keyed by element name and
            // namespace, so each call registers the same parsers again. They let the custom
            // filters and listeners get typed elements, such as the delivered and read receipts
            // and the user element, instead of raw XML; forwarded, sent and received cover message
            // carbons.
            ProviderManager.addIQProvider("presences", "jabber:client", new PresenceIQProvider());
            ProviderManager.addExtensionProvider("deliveredAt", "jabber:client", new DeliveredAtExtensionProvider());
            ProviderManager.addExtensionProvider("readAt", "jabber:client", new ReadAtExtensionProvider());
            ProviderManager.addExtensionProvider("read", "urn:xmpp:receipts", new ReadExtensionProvider());
            ProviderManager.addExtensionProvider("delivered", "urn:xmpp:receipts", new DeliveredExtensionProvider());
            ProviderManager.addExtensionProvider("forwarded", "urn:xmpp:forward:0", new ForwardedProvider());
            ProviderManager.addExtensionProvider("sent", "urn:xmpp:carbons:2", new CarbonManagerProvider());
            ProviderManager.addExtensionProvider("received", "urn:xmpp:carbons:2", new CarbonManagerProvider());
            ProviderManager.addIQProvider("muc_join","beldetro.io.muc.join", new CarbonGroupJoinIQProvider());
            ProviderManager.addIQProvider("settings","com.beldetro:settings",new SettingsIQProvider());
            ProviderManager.addExtensionProvider("user","com.beldetro.models:User",new UserExtensionProvider());
            PingController.getInstance().addPingListener(pingListener);
        } catch (Exception e) {
            Logger.exception(TAG, " createXMPPConnection : " + e.getMessage());
        }
    }

    /**
     * Closes the current connection if there is one. The object stays in the field, so XMPPInit
     * can connect it again.
     */
    public void disconnect() {
        if (connection != null)
            connection.disconnect();
    }

    /**
     * Sends a paused chat state to end a typing indicator. It is skipped when the connection is
     * null, the controller reports featureThrottled, message polling is on, settings are null or
     * the mode is HIGH_VOL. The sender argument is the chat target: with receiverType "user" (any
     * case) it resolves to that user's bare JID and a chat message, and any other value resolves
     * to the group room and a groupchat message.
     */
    public void endTyping(String sender, String receiverType, JSONObject metaData) {
        // METHOD_NAME is the label for the log lines and for the handleException report.
        String METHOD_NAME = r_2.s()[0].getMethodName();
        Settings settings = SettingsRepo.getSettings();
        if (connection != null && !ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            if (!PollManager.getInstance().isMessagePolling()) {
                if (settings != null && !settings.getMode().equalsIgnoreCase("HIGH_VOL")) {
                    try {
                        Message.Type messageType = receiverType.equalsIgnoreCase("user") ? Message.Type.chat : Message.Type.groupchat;
                        String to = receiverType.equalsIgnoreCase("user") ? BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(sender)) : BeldeTroUtils.getFullMUCJid(sender);
                        org.jivesoftware.smack.packet.Message typingMessage = new org.jivesoftware.smack.packet.Message();
                        typingMessage.setType(messageType);
                        typingMessage.setFrom(BeldeTroUtils.getLoggedInUserJid());
                        typingMessage.setTo(to);
                        // The metadata JSON goes in the body; without metadata the message has no
                        // body.
                        if (metaData != null) {
                            typingMessage.setBody(metaData.toString());
                        }
                        PausedElement pausedElement = new PausedElement();
                        typingMessage.addExtension(pausedElement);


                        // Embeds the logged-in user. On the receiving side the typing listener
                        // falls back to a vCard lookup only when no User arrives with the event.
                        UserExtensionElement userExtensionElement = new UserExtensionElement();
                        userExtensionElement.setUser(BeldeTro.getLoggedInUser());
                        typingMessage.addExtension(userExtensionElement);
                        try {
                            // A dropped connection is only logged; typing events are not retried,
                            // unlike receipts.
                            connection.sendStanza(typingMessage);
                        } catch (SmackException.NotConnectedException e) {
                            Logger.error("End Typing Exception " + e.getMessage());
                        }
                    } catch (Exception e) {
                        // Other failures are reported with the call's arguments, and the target is
                        // recorded as receiverId.
                        Map<String,String> paramsMap = new HashMap<>();
                        paramsMap.put("receiverId",sender);
                        paramsMap.put("receiverType",receiverType);
                        paramsMap.put("metadata",metaData != null ? metaData.toString() : null);
                        BeldeTro.handleException(METHOD_NAME,e,paramsMap);
                    }
                } else {
                    Logger.error(TAG, METHOD_NAME+" disabled in HIGH_VOL mode");
                }
            } else {
                Logger.error(TAG, METHOD_NAME+" disabled while polling");
            }
        } else {
            Logger.error(TAG, METHOD_NAME+" disabled in feature throttled mode");
        }
    }

    /**
     * Answers with the GUIDs of the rooms listed on the MUC host, always on the main thread. It
     * needs a connection with a logged-in user and no throttling; when the check fails, only a
     * line is logged and the listener is never called. A NotConnectedException parks a retry for
     * the next authentication; timeouts and server errors go to onError.
     */
    public void getJoinedGroups(final BeldeTro.CallbackListener<List<String>> listener) {
        Logger.error(TAG,"Connection : "+connection);
        Logger.error(TAG,"Connection Status : "+ConnectionController.getInstance().getConnectionStatus());
        if (connection != null && connection.getUser() != null && !ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            MultiUserChatManager multiUserChatManager = MultiUserChatManager.getInstanceFor(connection);
            final List<String> finalJoinedGroups = new ArrayList<>();
            try {
                List<HostedRoom> hostedRooms = multiUserChatManager.getHostedRooms(BeldeTroUtils.getMUCHost());
                for (HostedRoom hostedRoom : hostedRooms) {
                    // Each room JID is reduced to its group GUID.
                    finalJoinedGroups.add(BeldeTroUtils.getGUIDFromMUC(hostedRoom.getJid()));
                }
                BeldeTro.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(finalJoinedGroups);
                    }
                });
            } catch (final SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException e) {
                Logger.exception(e, "Fetch Joined Groups Exception : ");
                if (e instanceof SmackException.NotConnectedException){
                    addConnectedListener("getJoinedGroups", new SmackConnectedListener() {
                        @Override
                        public void onConnected() {
                            removeConnectedListener("getJoinedGroups");
                            getJoinedGroups(listener);
                        }
                    });
                } else {
                    BeldeTro.postOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new BeldeTroException("ERROR_FETECH_JOINED_GROUPS",e.getMessage()));
                        }
                    });
                }
            }
        } else {
            Logger.error(TAG, "getJoinedGroups disabled in feature throttled mode");
        }
    }

    /**
     * Sends a PresenceIQ for the given uids and answers through the listener, which gets either
     * the presence list or an error, never both. The reply filter accepts only IQ stanzas whose id
     * equals CC^PRESENCE, ignoring case, and only replies parsed as PresenceIQ reach
     * onPresenceReceived; timeouts arrive through the exception callback. When the ping in
     * isConnected fails, the call is parked and repeated after the next authentication.
     */
    public void getPresence(final String uids, final PresenceReceivedListener listener) {
        if (isConnected()) {
            PresenceIQ presenceIQ = new PresenceIQ(BeldeTroUtils.getLoggedInUserJid(), uids);
            try {
                connection.sendStanzaWithResponseCallback(presenceIQ, new StanzaFilter() {
                    @Override
                    public boolean accept(Stanza stanza) {
                        return "CC^PRESENCE".equalsIgnoreCase(stanza.getStanzaId()) && stanza instanceof IQ;
                    }
                }, new StanzaListener() {
                    @Override
                    public void processPacket(Stanza stanza) throws SmackException.NotConnectedException {
                        if (stanza instanceof PresenceIQ) {
                            listener.onPresenceReceived(((PresenceIQ) stanza).getUserPresences(), null);
                        }
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception e) {
                        Logger.error(TAG, "Presene Response Exception : " + e.getMessage());
                        listener.onPresenceReceived(null, new BeldeTroException("ERROR_XMPP", e.getMessage()));
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                listener.onPresenceReceived(null, new BeldeTroException("ERROR_XMPP", e.getMessage()));
            }
        } else {
            addConnectedListener("getPresence", new SmackConnectedListener() {
                @Override
                public void onConnected() {
                    removeConnectedListener("getPresence");
                    getPresence(uids, listener);
                }
            });
        }
    }

    /**
     * Checks health with a real ping round trip rather than the socket flag: true only when the
     * server answers. It blocks the calling thread until the reply or the reply timeout, and
     * returns false when there is no connection or it is not connected.
     */
    public boolean isConnected() {
        boolean isConnected = false;
        if (connection != null) {
            try {
                PingManager pingManager = PingManager.getInstanceFor(connection);
                isConnected = pingManager.pingMyServer();
            } catch (SmackException.NotConnectedException e) {
                //Do nothing
            }
        }
        return isConnected;
    }

    /**
     * Joins a multi-user room by sending available presence to room/nick, where the nick is the
     * logged-in user's JID: room r and JID j give r/j. It is skipped when the connection is null,
     * throttled or polling. A dropped connection is only printed, not retried.
     */
    public void joinGroup(String groupId) {
        if (connection != null && !ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            if (!PollManager.getInstance().isMessagePolling()) {
                try {
                    Stanza presence = new Presence(Presence.Type.available);
                    presence.setTo(groupId + "/" + BeldeTroUtils.getLoggedInUserJid());
                    presence.setFrom(BeldeTroUtils.getFullJid(context, CurrentUserRepo.getCurrentUser().getIdentity()));
            Logger.error(TAG,groupId);
                    connection.sendStanza(presence);
                } catch (SmackException.NotConnectedException e) {
                    e.printStackTrace();
                }
            } else {
                Logger.error(TAG, "joinGroup disabled while polling");
            }
        } else {
            Logger.error(TAG,"joinGroup disabled in feature throttled mode");
        }
    }

    /**
     * Leaves by sending unavailable presence to the same room/nick address that joinGroup uses.
     * Only polling is checked here, so a built connection is expected. A dropped connection parks
     * a retry for the next authentication.
     */
    public void leaveGroup(final String groupId) {
        if (!PollManager.getInstance().isMessagePolling()) {
            try {
                Stanza presence = new Presence(Presence.Type.unavailable);
                presence.setTo(groupId + "/" + BeldeTroUtils.getLoggedInUserJid());
                presence.setFrom(BeldeTroUtils.getFullJid(context, CurrentUserRepo.getCurrentUser().getIdentity()));
                connection.sendStanza(presence);
            } catch (SmackException.NotConnectedException e) {
                addConnectedListener("leaveGroup", new SmackConnectedListener() {
                    @Override
                    public void onConnected() {
                        removeConnectedListener("leaveGroup");
                        leaveGroup(groupId);
                    }
                });
            }
        } else {
            Logger.error(TAG, "leaveGroup disabled while polling");
        }
    }

    /**
     * Sends a delivered receipt for one message, with the same gating as the typing methods. A
     * receiverType of "group" (any case) addresses the room as groupchat; any other value
     * addresses the user's bare JID as chat. The numeric id is turned into its XMPP form, and the
     * message carries the delivered element, a deliveredAt element with no fields set here, and
     * the logged-in User element.
     */
    public void markAsDelivered(final int messageId, final String receiverId, final String receiverType) {
        String METHOD_NAME = r_2.s()[0].getMethodName();
        Settings settings = SettingsRepo.getSettings();
        if (connection != null && !ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            if (!PollManager.getInstance().isMessagePolling()) {
                if (settings != null && !settings.getMode().equalsIgnoreCase("HIGH_VOL")) {
                    try {
                        Message.Type messageType = receiverType.equalsIgnoreCase("group") ? Message.Type.groupchat : Message.Type.chat;
                        String to = receiverType.equalsIgnoreCase("group") ? BeldeTroUtils.getFullMUCJid(receiverId) : BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(receiverId));
                        Message message = new Message();
                        message.setFrom(BeldeTroUtils.getLoggedInUserJid());
                        message.setTo(to);
                        message.setType(messageType);
                        DeliveredExtensionElement deliveredExtensionElement = new DeliveredExtensionElement();
                        deliveredExtensionElement.setMessageId(BeldeTroUtils.getXmppIdFromMessageId(messageId));
                        deliveredExtensionElement.setReceiverId(receiverId);
                        deliveredExtensionElement.setType(receiverType);
                        message.addExtension(deliveredExtensionElement);
                        DeliveredAtExtensionElement deliveredAtExtensionElement = new DeliveredAtExtensionElement();
                        message.addExtension(deliveredAtExtensionElement);

                        UserExtensionElement userExtensionElement = new UserExtensionElement();
                        userExtensionElement.setUser(BeldeTro.getLoggedInUser());
                        message.addExtension(userExtensionElement);

                        try {
                            connection.sendStanza(message);
                        } catch (SmackException.NotConnectedException e) {
                            Logger.error("Mark As Delivered Exception : " + e.getMessage());
                            // Receipts, unlike typing, are retried: the call is parked under
                            // "markAsDelivered" and repeated with the same arguments after the
                            // next authentication.
                            addConnectedListener("markAsDelivered", new SmackConnectedListener() {
                                @Override
                                public void onConnected() {
                                    removeConnectedListener("markAsDelivered");
                                    markAsDelivered(messageId,receiverId,receiverType);
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Failures outside sending are reported with the message id as text plus
                        // the receiver fields.
                        Map<String,String> paramsMap = new HashMap<>();
                        paramsMap.put("messageId",String.valueOf(messageId));
                        paramsMap.put("receiverType",receiverType);
                        paramsMap.put("receiverId",receiverId);
                        BeldeTro.handleException(METHOD_NAME,e,paramsMap);
                    }
                } else {
                    Logger.error(TAG, METHOD_NAME+" disabled in HIGH_VOL mode");
                }
            } else {
                Logger.error(TAG, METHOD_NAME+" disabled while polling");
            }
        } else {
            Logger.error(TAG, METHOD_NAME+" disabled in feature throttled mode");
        }
    }

    /**
     * Same gating and addressing as markAsDelivered, but the message carries the read and readAt
     * elements instead of the delivered pair.
     */
    public void markAsRead(final int messageId, final String receiverId, final String receiverType) {
        String METHOD_NAME = r_2.s()[0].getMethodName();
        Settings settings = SettingsRepo.getSettings();
        if (connection != null && !ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            if (!PollManager.getInstance().isMessagePolling()) {
                if (settings != null && !settings.getMode().equalsIgnoreCase("HIGH_VOL")) {
                    try {
                        Message.Type messageType = receiverType.equalsIgnoreCase("group") ? Message.Type.groupchat : Message.Type.chat;
                        String to = receiverType.equalsIgnoreCase("group") ? BeldeTroUtils.getFullMUCJid(receiverId) : BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(receiverId));
                        Message message = new Message();
                        message.setFrom(BeldeTroUtils.getLoggedInUserJid());
                        message.setTo(to);
                        message.setType(messageType);
                        ReadExtensionElement readExtensionElement = new ReadExtensionElement();
                        readExtensionElement.setMessageId(BeldeTroUtils.getXmppIdFromMessageId(messageId));
                        readExtensionElement.setReceiverId(receiverId);
                        readExtensionElement.setReceiverType(receiverType);

                        message.addExtension(readExtensionElement);
                        ReadAtExtensionElement readAtExtensionElement = new ReadAtExtensionElement();
                        message.addExtension(readAtExtensionElement);

                        UserExtensionElement userExtensionElement = new UserExtensionElement();
                        userExtensionElement.setUser(BeldeTro.getLoggedInUser());
                        message.addExtension(userExtensionElement);
                        try {
                            connection.sendStanza(message);
                        } catch (SmackException.NotConnectedException e) {
                            Logger.error("Mark As Read Exception : " + e.getMessage());
                            // Parked under its own key, so a pending read receipt and a pending
                            // delivered receipt can both wait for the next authentication.
                            addConnectedListener("markAsRead", new SmackConnectedListener() {
                                @Override
                                public void onConnected() {
                                    removeConnectedListener("markAsRead");
                                    markAsRead(messageId,receiverId,receiverType);
                                }
                            });
                        }
                    } catch (Exception e) {
                        Map<String,String> paramsMap = new HashMap<>();
                        paramsMap.put("messageId",String.valueOf(messageId));
                        paramsMap.put("receiverType",receiverType);
                        paramsMap.put("receiverId",receiverId);
                        BeldeTro.handleException(METHOD_NAME,e,paramsMap);
                    }
                } else {
                    Logger.error(TAG, METHOD_NAME+" disabled in HIGH_VOL mode");
                }
            } else {
                Logger.error(TAG, METHOD_NAME+" disabled while polling");
            }
        } else {
            Logger.error(TAG, METHOD_NAME+" disabled in feature throttled mode");
        }
    }

    /**
     * Reconnects by hand only when the network is up and isConnectedOnce is false. After a
     * completed setup, Smack's reconnection manager handles drops, so this path serves connections
     * that never finished setup or that the ping controller reported as down.
     */
    public void onNetworkChanged() {
        Logger.error(TAG, "onNetworkChanged called : "+wsState);
        if (BeldeTroUtils.isConnectedToNetwork(context)) {
            if (!isConnectedOnce) {
                checkStateAndConnect();
            }
        }
    }

    /**
     * Sends a composing chat state. Gating, addressing, metadata handling and the embedded user
     * match endTyping; only the chat-state element differs.
     */
    public void startTyping(String sender, String receiverType, JSONObject metaData) {
        String METHOD_NAME = r_2.s()[0].getMethodName();
        Settings settings = SettingsRepo.getSettings();
        if (connection != null && !ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            if (!PollManager.getInstance().isMessagePolling()) {
                if (settings != null && !settings.getMode().equalsIgnoreCase("HIGH_VOL")) {
                    try {
                        Message.Type messageType = receiverType.equalsIgnoreCase("user") ? Message.Type.chat : Message.Type.groupchat;
                        String to = receiverType.equalsIgnoreCase("user") ? BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(sender)) : BeldeTroUtils.getFullMUCJid(sender);
                        org.jivesoftware.smack.packet.Message typingMessage = new org.jivesoftware.smack.packet.Message();
                        typingMessage.setType(messageType);
                        typingMessage.setFrom(BeldeTroUtils.getLoggedInUserJid());
                        typingMessage.setTo(to);
                        if (metaData != null) {
                            typingMessage.setBody(metaData.toString());
                        }
                        ComposingElement composingElement = new ComposingElement();
                        typingMessage.addExtension(composingElement);
                        UserExtensionElement userExtensionElement = new UserExtensionElement();
                        userExtensionElement.setUser(BeldeTro.getLoggedInUser());
                        typingMessage.addExtension(userExtensionElement);
                        try {
                            connection.sendStanza(typingMessage);
                        } catch (SmackException.NotConnectedException e) {
                            Logger.error("Start Typing Exception : " + e.getMessage());
                        }
                    } catch (Exception e) {
                        Map<String,String> paramsMap = new HashMap<>();
                        paramsMap.put("receiverId",sender);
                        paramsMap.put("receiverType",receiverType);
                        paramsMap.put("metadata",metaData != null ? metaData.toString() : null);
                        BeldeTro.handleException(METHOD_NAME,e,paramsMap);
                    }
                } else {
                    Logger.error(TAG, METHOD_NAME+" disabled in HIGH_VOL mode");
                }
            } else {
                Logger.error(TAG, METHOD_NAME+" disabled while polling");
            }
        } else {
            Logger.error(TAG, METHOD_NAME+" disabled in Feature throttled mode");
        }
    }

    /**
     * Keyed put: a registration replaces any earlier listener under the same key instead of adding
     * a second one.
     */
    private void addConnectedListener(String uid, SmackConnectedListener connectedListener) {
        connectedListenerMap.put(uid, connectedListener);
    }

    private void removeConnectedListener(String uid) {
        connectedListenerMap.remove(uid);
    }

    public void addMessageReceivedListener(BeldeTro.MessageReceivedListener messageReceivedListener) {
        this.messageReceivedListener = messageReceivedListener;
    }

    public void addPresenceChangedListener(PresenceChangedListener presenceChangedListener) {
        this.presenceChangedListener = presenceChangedListener;
    }

    public void addReceiptsListener(MessageReceiptsListener messageReceiptsListener) {
        this.messageReceiptsListener = messageReceiptsListener;
    }

    public void addTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }

    /**
     * Returns the current connection; createXMPPConnection may replace it later, so a reference
     * kept by a caller can become out of date after a rebuild.
     */
    public AbstractXMPPConnection getConnection() {
        return connection;
    }

    /**
     * Clears the login consumer; authenticated checks for null before it calls one.
     */
    public void removeXMPPLoginListener() {
        xmppLoginListener = null;
    }

    public void setXMPPLoginListener(XMPPLoginListener xmppLoginListener) {
        this.xmppLoginListener = xmppLoginListener;
    }

    /**
     * As getPresence calls it, the list comes with a null error, or null comes with an error.
     */
    public interface PresenceReceivedListener {
        void onPresenceReceived(List<UserPresence> userPresences, BeldeTroException e);
    }

    /**
     * onLoginSuccessful is called from the authenticated callback, before the parked retries run.
     */
    public interface XMPPLoginListener {
        void onLoginSuccessful();

        void onLoginError(BeldeTroException exception);
    }

    public interface PresenceChangedListener {
        void onUserPresenceChanged(User user, BeldeTroException e);
    }

    public interface TypingListener {
        void onUserTypingStart(TypingIndicator typingIndicator);

        void onUserTypingEnd(TypingIndicator typingIndicator);
    }

    public interface MessageReceiptsListener {
        void onMessageReceiptReceived(MessageReceipt messageReceipt);
    }

    /**
     * A parked retry run from authenticated; the ones created here remove themselves before
     * retrying.
     */
    public interface SmackConnectedListener {
        void onConnected();
    }

    /**
     * Lets other components read the static state; the value is one of the WS_STATE constants, 0
     * to 3.
     */
    public static int getWsState() {
        return wsState;
    }

    /**
     * True from the reconnection step of postAuthenticationSetup until the ping controller reports
     * a drop.
     */
    public static boolean isConnectedOnce() {
        return isConnectedOnce;
    }

    /**
     * Smack connection callbacks that drive the state: authentication starts setup, a close on
     * error marks DISCONNECTED, and reconnect failures widen the delay.
     */
    public class XMPPConnectionListener implements ConnectionListener {

        private XMPPConnectionListener() {
        }

        /**
         * A socket connect alone changes nothing; the work waits for authentication.
         */
        @Override
        public void connected(XMPPConnection connection) {
            Logger.error("XMPP Connection made");
        }

        /**
         * Order matters: the login consumer and the controller hear first, then every parked retry
         * runs, then the state becomes CONNECTED and postAuthenticationSetup adds listeners and
         * joins rooms. The map is a ConcurrentHashMap, so callbacks can remove themselves during
         * this loop without a ConcurrentModificationException; a callback that parks again may or
         * may not run in the same pass.
         */
        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {
            Logger.error("XMPP Authentication success");
            if (xmppLoginListener != null) {
                xmppLoginListener.onLoginSuccessful();
            }
            ConnectionController.getInstance().onWSConnected();
            Iterator<Map.Entry<String, SmackConnectedListener>> iterator = connectedListenerMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SmackConnectedListener> mapEntry = iterator.next();
                if (null != mapEntry.getValue())
                    mapEntry.getValue().onConnected();
            }
            wsState = WS_STATE_CONNECTED;

            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                postAuthenticationSetup();
            }
        }

        /**
         * A normal close only notifies the controller and leaves wsState unchanged.
         */
        @Override
        public void connectionClosed() {
            Logger.error("XMPP connectionClosed");
            ConnectionController.getInstance().onWSDisconnected();
        }

        /**
         * A close on error sets DISCONNECTED (3), which lets checkStateAndConnect start over.
         */
        @Override
        public void connectionClosedOnError(Exception e) {
            wsState = WS_STATE_DISCONNECTED;
            Logger.exception(e, "XMPP connectionClosedOnError : ");
            ConnectionController.getInstance().onWSDisconnected();
        }

        /**
         * Forwards Smack's countdown, in seconds, to the controller.
         */
        @Override
        public void reconnectingIn(int seconds) {
            Logger.error("XMPP reconnectingIn : " + seconds);
            ConnectionController.getInstance().onWSReconnectingIn(seconds);
        }

        /**
         * Worked from the start values (attempts 1, interval 3): the first two failures raise
         * attempts to 2 and 3, and the third makes 4, so the delay becomes 6 and attempts go back
         * to 1. Each further run of three failures gives 9, then 12, then 15. At 15 the interval
         * check fails, so the delay stays at 15 and attempts keep counting without being reset.
         */
        @Override
        public void reconnectionFailed(Exception e) {
            Logger.exception(e, "XMPP reconnectionFailed : ");
             /*if a certain interval has elapsed and still the ws has not been able to be reconnected, set the
            reconnection interval.*/
            Logger.error(TAG, "XMPP_RECONNECT_NUMER_OF_ATTEMPTS : " + XMPP_RECONNECT_NUMER_OF_ATTEMPTS);
            Logger.error(TAG, "XMPP_RECONNECT_CURRENT_INTERVAL : " + XMPP_RECONNECT_CURRENT_INTERVAL);

            XMPP_RECONNECT_NUMER_OF_ATTEMPTS++;

            // First Condition : If no of attempts taken are greater than 3, then increase the interval
            // Second Condition : If current interval is less than the max interval then only update the
            //interval accordingly or else keep it same and do nothing
            if (XMPP_RECONNECT_NUMER_OF_ATTEMPTS > 3 && XMPP_RECONNECT_CURRENT_INTERVAL < XMPP_RECONNECT_MAX_INTERVAL) {

                // The new delay goes to the manager first and is then recorded, so the manager and
                // the static field hold the same value.
                resetReconnectInterval(XMPP_RECONNECT_CURRENT_INTERVAL + XMPP_RECONNECT_INITIAL_INTERVAL);
                XMPP_RECONNECT_NUMER_OF_ATTEMPTS = 1;
                XMPP_RECONNECT_CURRENT_INTERVAL += XMPP_RECONNECT_INITIAL_INTERVAL;
            }
        }

        /**
         * Sets the attempt counter and the recorded interval back to their start values, so the
         * next run of failures grows again from 3 seconds.
         */
        @Override
        public void reconnectionSuccessful() {
            Logger.error("XMPP reconnectionSuccessful");
            ConnectionController.getInstance().onWSReconnected();
            XMPP_RECONNECT_NUMER_OF_ATTEMPTS = 1;
            XMPP_RECONNECT_CURRENT_INTERVAL = XMPP_RECONNECT_INITIAL_INTERVAL;
            wsState = WS_STATE_CONNECTED;
        }
    }
}
