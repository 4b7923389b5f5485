/*
 * Parses a JSON message record into a CustomMessage, and turns one back into a map of string
 * request parameters. fromJson copies top-level fields through setters inherited from BaseMessage.
 * It then reads the nested "data" object for the sender and receiver entities, subType, customData
 * and metadata, and reads "myReceipt" for this user's own delivery and read times. toMap goes the
 * other way: it puts the routing fields as strings and packs subType, customData and metadata into
 * one JSON string under "data". Equality and hash code rest only on the numeric id.
 */
package com.beldetro.pro.models;

import com.beldetro.pro.helpers.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Purpose - This model class contains the predefined structure for custom message .
 *
 */

public class CustomMessage extends BaseMessage {
    /**
     * Free-form JSON payload. It is set by the public constructor, by fromJson from
     * data.customData, or by the setter, and toMap writes it back under data.customData.
     */
    private JSONObject customData;
    /**
     * Read from data.subType. The public constructor leaves it null, and toMap omits it while it
     * is null.
     */
    private String subType;


    public static CustomMessage fromJson (JSONObject jsonObject){

        CustomMessage customMessage = new CustomMessage();
        // Any JSONException ends parsing at that field and is logged: fields set before it
        // stay, later ones stay unset, and the message is still returned.
        try {

            // The raw JSON is stored before any field is read, so even a parse cut short by an
            // exception keeps the full source object.
            customMessage.setRawMessage(jsonObject);

            // Each field is copied only when its key is present, so an absent key leaves that
            // field at its default. getInt throws JSONException when the value can't be converted,
            // which ends the parse here.
            if (jsonObject.has("id"))
                customMessage.setId(jsonObject.getInt("id"));

            if (jsonObject.has("conversationId"))
                customMessage.setConversationId(jsonObject.getString("conversationId"));

            if (jsonObject.has("parentId"))
                customMessage.setParentMessageId(jsonObject.getInt("parentId"));

            if (jsonObject.has("replyCount"))
                customMessage.setReplyCount(jsonObject.getInt("replyCount"));

            if (jsonObject.has("muid"))
                customMessage.setMuid(jsonObject.getString("muid"));

            if (jsonObject.has("receiver"))
                customMessage.setReceiverUid(jsonObject.getString("receiver"));

            if (jsonObject.has("receiverType"))
                customMessage.setReceiverType(jsonObject.getString("receiverType"));

            if (jsonObject.has("category"))
                customMessage.setCategory(jsonObject.getString("category"));

            if(jsonObject.has("type"))
                customMessage.setType(jsonObject.getString("type"));

            if (jsonObject.has("sentAt"))
                customMessage.setSentAt(jsonObject.getLong("sentAt"));

            if (jsonObject.has("updatedAt"))
                customMessage.setUpdatedAt(jsonObject.getLong("updatedAt"));

            if (jsonObject.has("deliveredAt"))
                customMessage.setDeliveredAt(jsonObject.getLong("deliveredAt"));

            if (jsonObject.has("readAt"))
                customMessage.setReadAt(jsonObject.getLong("readAt"));

            if (jsonObject.has("editedAt"))
                customMessage.setEditedAt(jsonObject.getLong("editedAt"));

            if (jsonObject.has("editedBy"))
                customMessage.setEditedBy(jsonObject.getString("editedBy"));

            if (jsonObject.has("deletedAt"))
                customMessage.setDeletedAt(jsonObject.getLong("deletedAt"));

            if (jsonObject.has("deletedBy"))
                customMessage.setDeletedBy(jsonObject.getString("deletedBy"));

            if (jsonObject.has("data")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                if(dataObject.has("entities")) {
                    // The entities object is rebuilt from its string form, so the copy read below
                    // is a separate object from the one inside jsonObject.
                    JSONObject entities = new JSONObject(dataObject.getJSONObject("entities").toString());
                    if(entities.has("sender"))
                        customMessage.setSender(User.fromJson(entities.getJSONObject("sender").getJSONObject("entity").toString()));

                    if(entities.has("receiver")) {

                        JSONObject receiverObject = entities.getJSONObject("receiver");
                        // getString throws when "entityType" is missing. That skips everything
                        // after it, including subType, customData, metadata and myReceipt.
                        String receiverEntityType = receiverObject.getString("entityType");

                        // The match ignores case, so "User" or "GROUP" both match. Any other
                        // entity type leaves the receiver unset and raises no error.
                        if(receiverEntityType.equalsIgnoreCase("user"))
                            customMessage.setReceiver(User.fromJson(receiverObject.getJSONObject("entity").toString()));
                        else if(receiverEntityType.equalsIgnoreCase("group"))
                            customMessage.setReceiver(Group.fromJson(receiverObject.getJSONObject("entity").toString()));

                    }
                }

                if(dataObject.has("subType"))
                    customMessage.setSubType(dataObject.getString("subType"));

                if(dataObject.has("customData"))
                    customMessage.setCustomData(dataObject.getJSONObject("customData"));

                if(dataObject.has("metadata"))
                    customMessage.setMetadata(dataObject.getJSONObject("metadata"));
            }

            // These per-user times go into deliveredToMeAt and readByMeAt, kept apart from the
            // message-wide deliveredAt and readAt read above.
            if (jsonObject.has("myReceipt")) {

                JSONObject myReceipt = jsonObject.getJSONObject("myReceipt");
                if(myReceipt.has("deliveredAt"))
                    customMessage.setDeliveredToMeAt(myReceipt.getLong("deliveredAt"));

                if(myReceipt.has("readAt"))
                    customMessage.setReadByMeAt(myReceipt.getLong("readAt"));
            }

        }catch (JSONException e){
            Logger.error("Error parsing custom message JSON : " + e.getMessage());
        }

        return customMessage;

    }

    /**
     *  This method is overriding the equals method of super class
     * @param obj
     * @return aBoolean
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == this) return true;

        if (obj == null) return false;

        if (!(obj instanceof CustomMessage)) return false;

        // Only the id is compared. For example, two messages with id 42 but different customData
        // or muid are equal.
        return ((CustomMessage) obj).getId()==this.id;

    }

    /**
     *  Builds the request parameter map for this message.
     * @return aMap
     */
    public HashMap<String, String> toMap(){
        HashMap<String, String> map = new HashMap<>();

        // Required params
        map.put("receiverType",this.getReceiverType());
        // type, receiver and muid are added only when they are non-null.
        if (getType() != null) {
            map.put("type",this.getType());
        }

        if (getReceiverUid() != null) {
            map.put("receiver", getReceiverUid());
        }
        // Like receiverType, category is put without a null check, so a null value becomes a null
        // entry in the HashMap.
        map.put("category", this.getCategory());
        if (getMuid() != null) {
            map.put("muid",this.getMuid());
        }
        // parentId is sent only when it is positive. For example, parent 17 becomes "17", while 0
        // or a negative value is left out of the map.
        if (this.getParentMessageId() > 0) {
            map.put("parentId",String.valueOf(this.getParentMessageId()));
        }
        // The data object is built even when all three optional parts are null, in which case
        // "data" is sent as "{}".
        JSONObject data = new JSONObject();
        try {

            if (this.getSubType() != null) {
                data.put("subType", this.getSubType());
            }

            if (this.getCustomData() != null) {
                // customData is nested as a JSON object, not as an escaped string, inside the data
                // text.
                data.put("customData", this.getCustomData());
            }

            if (this.getMetadata() != null) {
                data.put("metadata", this.getMetadata());
            }

        } catch (JSONException e) {
            Logger.error("Error creating JSON : " + e.getMessage());
        }


        // "data" is always included. If a put above threw, the entries written before the failure
        // are still serialized.
        map.put("data", data.toString());

        return map;
    }
    
    /**
     * Default Constructor
     */
    private CustomMessage() {
    }

    /**
     * Parameterized Constructor
     * @param muid              This is the unique Id for message.
     * @param receiverId        This is the Id of receiver.
     * @param receiverType      This is the type of receiver.
     * @param customData         This is the JSON containing the data
     *
     */
    public CustomMessage(String muid, String receiverId, String receiverType, JSONObject customData) {
        // The superclass takes its arguments in the order muid, receiverType, receiverId, which
        // differs from this constructor's parameter order.
        super(muid, receiverType, receiverId);
        // The category is fixed to "custom" here, so toMap sends that value for messages built
        // this way.
        this.setCategory("custom");
        this.customData = customData;
    }

    /**
    *
    * @returns the value of customData.
    */
    public JSONObject getCustomData() {
        return customData;
    }

    /**
    *
     * @returns the value of subType.
    */
    public String getSubType() {
        return subType;
    }

    /**
     * @return the message id as hash code
     */
    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals: equal ids give equal hashes.
        return this.id;
    }

    /**
     * sets the value of customData.
     * @param customData This is the JSON object containing the message data
     */
    public void setCustomData(JSONObject customData) {
        this.customData = customData;
    }

    /**
     * sets the value of subType.
     * @param subType This is the subtype of the custom message.
     */
    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * Lists this class's fields followed by the inherited ones. sender and metadata are printed
     * through their own toString.
     */
    @Override
    public String toString() {
        return "CustomMessage{" +
                "subType='" + subType + '\'' +
                ", customData=" + customData +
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
}
