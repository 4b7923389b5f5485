/*
 * Turns a server JSON payload describing an event into an Action, filling the inherited message
 * fields and then the event-specific parts from the nested "data" object. fromJson reads the
 * top-level keys, then the action verb, the raw data and the "by", "for" and "on" entities, then
 * the scope extras. Only after all of these are set does it build the readable summary with
 * getActionMessage, which reads type, action, entities and new scope. getAppEntityForAction turns
 * each entity wrapper into a User, Group or message object. Equality and hashing depend on the id
 * alone.
 */
package com.beldetro.pro.models;

import com.beldetro.pro.helpers.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Action extends BaseMessage {

   /**
    * Tag passed to Logger when parsing fails.
    */
   private static final String TAG = "Action";

    /**
     * Entity that performed the action, parsed from data.entities.by; getActionMessage reads it as
     * a User for groupMember events.
     */
    private AppEntity actionBy;
    /**
     * Entity parsed from data.entities.for; for groupMember and message events it is also set as
     * the receiver.
     */
    private AppEntity actionFor;
    /**
     * Entity parsed from data.entities.on, used as the second name in summaries such as "kicked"
     * or "added".
     */
    private AppEntity actionOn;
    /**
     * Readable summary from getActionMessage; an empty string when no template matches.
     */
    private String message;
    /**
     * The whole "data" object serialized back to a string, so callers can still read keys this
     * class does not map.
     */
    private String rawData;
    /**
     * Verb from data.action, such as "joined" or "edited"; when it stays null the summary is
     * empty.
     */
    private String action;
    /**
     * Value of data.extras.scope.old, stored but not used in the summary.
     */
    private String oldScope;
    private String newScope;

    /**
     * Every key is optional and a missing key leaves its field at the default. A JSONException
     * stops parsing at that point and is logged, and the partly filled Action is still returned
     * rather than null.
     */
    public static Action fromJson(JSONObject jsonObject) {
        Action action = new Action();
        try {
            // The untouched JSON is stored before any field is read, so it is kept even when a
            // later key fails to parse.
            action.setRawMessage(jsonObject);
            if (jsonObject.has("id")) {
                action.setId(jsonObject.getInt("id"));
            }
            if (jsonObject.has("conversationId")) {
                action.setConversationId(jsonObject.getString("conversationId"));
            }
            if (jsonObject.has("parentId")) {
                action.setParentMessageId((jsonObject.getInt("parentId")));
            }
            if (jsonObject.has("replyCount")) {
                action.setReplyCount((jsonObject.getInt("replyCount")));
            }
            if (jsonObject.has("receiver")) {
                action.setReceiverUid(jsonObject.getString("receiver"));
            }
            if (jsonObject.has("muid")) {
                action.setMuid(jsonObject.getString("muid"));
            }
            if (jsonObject.has("receiverType")) {
                action.setReceiverType(jsonObject.getString("receiverType"));
            }
            if (jsonObject.has("category")) {
                action.setCategory(jsonObject.getString("category"));
            }
            if (jsonObject.has("type")) {
                action.setType(jsonObject.getString("type"));
            }

           // Everything specific to the event lives under "data"; without it the action stays null
           // and the summary comes out empty.
           if (jsonObject.has("data")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                if (dataObject.has("action")) {
                    action.setAction(dataObject.getString("action"));
                }
                // Raw data is stored whether or not an "action" key was found.
                action.setRawData(dataObject.toString());

                if (dataObject.has("entities")) {
                    JSONObject entitiesObject = dataObject.getJSONObject("entities");
                    if (entitiesObject.has("by")) {
                        action.setActionBy(getAppEntityForAction(entitiesObject.getJSONObject("by")));
                        // The "by" entity is parsed a second time, so sender and actionBy are
                        // separate instances; the sender slot takes it cast to User.
                        action.setSender((User)getAppEntityForAction(entitiesObject.getJSONObject("by")));
                    }

                    if (entitiesObject.has("for")) {
                        action.setActionFor(getAppEntityForAction(entitiesObject.getJSONObject("for")));
                    }

                    if (entitiesObject.has("on")) {
                        action.setActionOn(getAppEntityForAction(entitiesObject.getJSONObject("on")));
                    }

                }

                // Only groupMember and message events get a receiver, taken from the "for" entity;
                // other types leave it unset.
                if (action.getType().equalsIgnoreCase("groupMember")) {
                   action.setReceiver(action.getActionFor());
               }else if (action.getType().equalsIgnoreCase("message")) {
                   action.setReceiver(action.getActionFor());
               }

                if(dataObject.has("extras")){
                    JSONObject extrasObject = dataObject.getJSONObject("extras");
                    if(extrasObject.has("scope")){
                        JSONObject scopeObject = extrasObject.getJSONObject("scope");
                        if(scopeObject.has("old")){
                            action.setOldScope(scopeObject.getString("old"));
                        }
                        if(scopeObject.has("new")){
                            action.setNewScope(scopeObject.getString("new"));
                        }
                    }
                }

            }
            // Runs after type, action, entities and scope are all set, because getActionMessage
            // reads each of them.
            action.setMessage(getActionMessage(action));

            if (jsonObject.has("sentAt")) {
                action.setSentAt(jsonObject.getLong("sentAt"));
            }
            if (jsonObject.has("updatedAt")) {
                action.setUpdatedAt(jsonObject.getLong("updatedAt"));
            }
            // Receipt times in myReceipt go to the ToMe/ByMe fields, apart from the top-level
            // deliveredAt and readAt keys read just below.
            if (jsonObject.has("myReceipt")) {
                JSONObject receiptObject = jsonObject.getJSONObject("myReceipt");
                if (receiptObject.has("deliveredAt")) {
                    action.setDeliveredToMeAt(receiptObject.getLong("deliveredAt"));
                }
                if (receiptObject.has("readAt")) {
                    action.setReadByMeAt(receiptObject.getLong("readAt"));
                }
            }
            if (jsonObject.has("deliveredAt")) {
                action.setDeliveredAt(jsonObject.getLong("deliveredAt"));
            }
            if (jsonObject.has("readAt")) {
                action.setReadAt(jsonObject.getLong("readAt"));
            }
            if (jsonObject.has("editedAt")) {
                action.setEditedAt(jsonObject.getLong("editedAt"));
            }
            if (jsonObject.has("editedBy")) {
                action.setEditedBy(jsonObject.getString("editedBy"));
            }
            if (jsonObject.has("deletedAt")) {
                action.setDeletedAt(jsonObject.getLong("deletedAt"));
            }
            if (jsonObject.has("deletedBy")) {
                action.setDeletedBy(jsonObject.getString("deletedBy"));
            }
        }catch(JSONException e) {
            // Only the exception text is logged; fields set before the failure stay on the
            // returned object.
            Logger.error(TAG, "Error parsing action message : " + e.getMessage());
        }
        return action;
    }

    /**
     * Picks a template from type and verb and fills it with entity names. Example: type
     * "groupMember", action "scopeChanged", actor named X, target named Y and newScope "moderator"
     * gives "X made Y moderator".
     */
    private static String getActionMessage(Action action) {
        if (action.getAction() == null) {
            return "";
        }
        // Every listed user and group verb maps to an empty string, and unlisted verbs fall
        // through to the final return.
        if(action.getType().equalsIgnoreCase("user")){
            switch(action.getAction()){
                case "created":
                    return "";
                case "updated":
                    return "";
                case "deleted":
                    return "";
            }
        }else if(action.getType().equalsIgnoreCase("group")){
            switch(action.getAction()){
                case "created":
                    return "";
                case "updated":
                    return "";
                case "deleted":
                    return "";
            }
        }else if (action.getType().equalsIgnoreCase("groupMember")) {
            // groupMember templates read names by casting the actor and the target to User;
            // "joined" and "left" use only the actor.
            switch (action.getAction()) {
                case "joined":
                    return String.format("%s joined", ((User)action.getActionBy()).getName());

                case "scopeChanged":
                    return String.format("%s made %s %s",((User)action.getActionBy()).getName(),
                            ((User)action.getActionOn()).getName(),
                            action.getNewScope());

                case "left":
                    return String.format("%s left", ((User)action.getActionBy()).getName());

                case "kicked":
                    return String.format("%s kicked %s",((User)action.getActionBy()).getName(),
                            ((User)action.getActionOn()).getName());


                case "added":
                    return String.format("%s added %s", ((User)action.getActionBy()).getName(),((User)action.getActionOn()).getName());

                case "banned":
                    return String.format("%s banned %s",((User)action.getActionBy()).getName(),
                               ((User)action.getActionOn()).getName());

                case "unbanned":
                    return String.format("%s unbanned %s",((User)action.getActionBy()).getName(),
                            ((User)action.getActionOn()).getName());
            }
        }else if (action.getType().equalsIgnoreCase("message")) {
            // Message events get fixed text that names nobody.
            switch (action.getAction()) {
                case "edited":
                    return "Message Edited";

                case "deleted":
                    return "Message Deleted";
            }
        }


        // Fallback for any unknown type or verb.
        return "";
    }

    /**
     * Expects a wrapper holding "entityType" and "entity". A missing key throws JSONException,
     * which reaches the catch in fromJson. Returns null for an unknown entityType or message type.
     */
    private static AppEntity getAppEntityForAction(JSONObject jsonObject)
            throws JSONException {

        if (!jsonObject.has("entityType"))
            throw new JSONException("Key \"entityType\" not found in the JSON");

        String entityType = jsonObject.getString("entityType");
        AppEntity entity = null;
        if (!jsonObject.has("entity"))
            throw new JSONException("Key \"entity\" not found in the JSON");

        if (entityType.equalsIgnoreCase("user")) {
            return (entity = User.fromJson(jsonObject.getJSONObject("entity").toString()));
        } else if (entityType.equalsIgnoreCase("group")) {
            return (entity = Group.fromJson(jsonObject.getJSONObject("entity").toString()));
        } else if (entityType.equalsIgnoreCase("message")) {
            // For message entities a "custom" category wins before type is read; otherwise type
            // picks the text, custom or media parser.
            JSONObject messageObject = jsonObject.getJSONObject("entity");
            String category = messageObject.getString("category");

            if (category.equalsIgnoreCase("custom")) {
                return CustomMessage.fromJson(messageObject);
            }

            String type = messageObject.getString("type");

            if (type.equalsIgnoreCase("text")) {
                return TextMessage.fromJson(messageObject);
            } else if (type.equalsIgnoreCase("custom")) {
                return CustomMessage.fromJson(messageObject);
            }else if (type.equalsIgnoreCase("image") || type.equalsIgnoreCase("video") ||
                            type.equalsIgnoreCase("file") || type.equalsIgnoreCase("audio")) {
                return MediaMessage.fromJson(messageObject);
            }

        }

        return null;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Deprecated alias that returns the same field as getActionBy.
     */
    @Deprecated
    public AppEntity getActioBy() {
        return this.actionBy;
    }

    public AppEntity getActionFor() {
        return this.actionFor;
    }

    public AppEntity getActionOn() {
        return this.actionOn;
    }

    public AppEntity getActionBy() {
        return this.actionBy;
    }

    public String getRawData() {
        return this.rawData;
    }

    /**
     * Deprecated alias that writes the same field as setActionBy.
     */
    @Deprecated
    public void setActioBy(AppEntity actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionBy(AppEntity actionBy) {
        this.actionBy = actionBy;
    }
    public void setActionFor(AppEntity actionFor) {
        this.actionFor = actionFor;
    }

    public void setActionOn(AppEntity actionOn) {
        this.actionOn = actionOn;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    @Override
    public String toString() {
        // Lists the inherited message fields as well as this class's own; the actor is labelled
        // "actioBy" here.
        return "Action{" +
                "actioBy=" + actionBy +
                ", actionFor=" + actionFor +
                ", actionOn=" + actionOn +
                ", message='" + message + '\'' +
                ", rawData='" + rawData + '\'' +
                ", action='" + action + '\'' +
                ", oldScope='" + oldScope + '\'' +
                ", newScope='" + newScope + '\'' +
                ", id=" + id +
                ", muid='" + muid + '\'' +
                ", sender=" + sender +
                ", receiverUid='" + receiverUid + '\'' +
                ", type='" + type + '\'' +
                ", receiverType='" + receiverType + '\'' +
                ", category='" + category + '\'' +
                ", sentAt=" + sentAt +
                ", deliveredAt=" + deliveredAt +
                ", readAt=" + readAt +
                ", metadata=" + metadata +
                ", readByMeAt=" + readByMeAt +
                ", deliveredToMeAt=" + deliveredToMeAt +
                ", deletedAt=" + deletedAt +
                ", editedAt=" + editedAt +
                ", deletedBy='" + deletedBy + '\'' +
                ", editedBy='" + editedBy + '\'' +
                ", updatedAt=" + updatedAt +
                '}';
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getOldScope() {
        return oldScope;
    }

    public void setOldScope(String oldScope) {
        this.oldScope = oldScope;
    }

    public String getNewScope() {
        return newScope;
    }

    public void setNewScope(String newScope) {
        this.newScope = newScope;
    }

    /**
     * Returns the id, matching equals, which compares ids only; actions sharing an id land in the
     * same hash slot and count as duplicates in sets.
     */
    @Override
    public int hashCode() {
        return getId();
    }

    /**
     * The class with which it is compared to must be of
     * {@link Action} type.
     * Two actions are said to be equal if their ids are same.
     * @param obj
     * @return result
     */
    @Override
    public boolean equals(Object obj) {
        boolean result;

        if (obj == this) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (!(obj instanceof Action)) {
            result = false;
        } else {
            // Any Action with the same id counts as equal, whatever its other fields hold.
            result = (((Action) obj).getId() == this.getId());
        }

        return result;
    }
}
