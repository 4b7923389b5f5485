// Stand-in for the app's backend, the endpoints of running one's own group: creating it, editing
// its name, visibility and logo, and its COD and return policies; and finding a group to join by
// its name or its owner's phone number; the owner's edit of its short info and its broadcast message; a group's size and its performance report;
// promoting it with coins, and that promotion's figures and joinees; its members, their engagement, its owner's
// notifications and its marketing credits. Each answer is computed from the
// request and the Store.
package stubs.backend;

import static stubs.backend.Store.i;
import static stubs.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.OptionalDouble;
import stubs.backend.StubBackend.ApiError;
import stubs.backend.StubBackend.Req;

final class GroupsApi {
    private final Store st;

    private GroupsApi(Store st) { this.st = st; }

    static void register(StubBackend b, Store st) {
        GroupsApi a = new GroupsApi(st);
        b.on("POST", "GroupEngine/CreateGroupServlet", a::create);
        b.on("POST", "GroupEngine/GroupLogoServlet", a::update);
        b.on("GET", "GroupEngine/GroupPolicyServlet", a::policy);
        b.on("POST", "GroupEngine/GroupPolicyServlet", a::policy);
        b.on("GET", "GroupEngine/SearchGroupsServlet", a::search);
        b.on("POST", "GroupEngine/GroupInfoServlet", a::info);
        b.on("GET", "GroupEngine/GroupMembersServlet", a::members);
        b.on("GET", "AnalyticsEngine/GroupAnalyticsServlet", a::analytics);
        b.on("GET", "GroupEngine/GroupMessagesServlet", a::message);
        b.on("POST", "GroupEngine/GroupMessagesServlet", a::message);
        b.on("POST", "GroupEngine/GroupPromotionsServlet", a::promote);
        b.on("GET", "GroupEngine/GroupPromotionsServlet", a::promotion);
        b.on("GET", "GroupEngine/GroupEngagementRoster", a::engagement);
        b.on("GET", "GroupEngine/MarketingWalletServlet", a::marketing);
        b.on("GET", "GroupEngine/GetNotificationServlet", a::notifications);
    }

    /** A new group owned by the sender, with its logo when one was sent. */
    private Object create(Req r) {
        int owner = r.i("ownerId");
        st.user(owner);
        if (r.s("name").isBlank()) throw new ApiError("Please provide your group name");
        JsonObject g = Store.merge(st.seed.getAsJsonObject("groupDefaults"), new JsonObject());
        int id = st.newId();
        g.addProperty("groupId", id);
        g.addProperty("groupName", r.s("name"));
        g.addProperty("ownerId", owner);
        g.addProperty("chatNumber", r.s("chatNumber"));
        g.addProperty("shortInfo", r.s("shortInfo"));
        g.addProperty("isPublic", r.b("isPublic"));
        g.addProperty("inviteCode", "G" + id);
        g.addProperty("city", "");
        g.addProperty("categoryId", 0);
        g.addProperty("categoryName", "");
        g.addProperty("createdDate", Store.now());
        g.addProperty("dpUrl", r.hasFile ? st.baseUrl + "img/group" + id + ".png" : "");
        st.groups.put(id, g);
        return st.groupView(g, owner);
    }

    /** The owner's edit of a group's name and visibility; a sent logo gets a new address. */
    private Object update(Req r) {
        JsonObject g = owned(r.i("groupId"), r.i("ownerId"));
        if (r.s("groupName").isBlank()) throw new ApiError("Please provide updated group name");
        g.addProperty("groupName", r.s("groupName"));
        g.addProperty("isPublic", r.b("isPublic"));
        if (r.hasFile) g.addProperty("dpUrl", st.baseUrl + "img/group" + i(g, "groupId") + ".png?v=" + st.newId());
        return Map.of("value", true, "dpUrl", s(g, "dpUrl"));
    }

    /** A group's broadcast message, null while it has none; or its owner's new one (messageText). */
    private Object message(Req r) {
        JsonObject g = st.group(r.i("groupId"));
        if (r.method.equals("GET")) return g.get("groupMessage");
        owned(r.i("groupId"), r.i("userId"));
        JsonObject m = new JsonObject();
        m.addProperty("messageId", st.newId());
        m.addProperty("messageText", r.s("messageText"));
        m.addProperty("sendTime", Store.now());
        g.add("groupMessage", m);
        return Map.of("value", true);
    }

    /** Reads a group's policies, or lets its owner set them (codPolicy 1-3, returnPolicy 1-4). */
    private Object policy(Req r) {
        JsonObject g = st.group(r.i("groupId"));
        if (r.method.equals("POST")) {
            owned(r.i("groupId"), r.i("userId"));
            if (r.i("codPolicy") < 1 || r.i("codPolicy") > 3 || r.i("returnPolicy") < 1 || r.i("returnPolicy") > 4)
                throw new ApiError("Please select your COD and return policies");
            g.addProperty("codPolicy", r.i("codPolicy"));
            g.addProperty("returnPolicy", r.i("returnPolicy"));
            g.addProperty("highValueReseller", r.b("highValueReseller"));
            g.addProperty("allowResellMeToHandle", r.b("allowResellMeToHandle"));
            return Map.of("value", true);
        }
        return Map.of("groupId", i(g, "groupId"), "codPolicy", g.has("codPolicy") ? i(g, "codPolicy") : 1,
                "returnPolicy", i(g, "returnPolicy"), "highValueReseller", g.has("highValueReseller") && g.get("highValueReseller").getAsBoolean(),
                "allowResellMeToHandle", g.has("allowResellMeToHandle") && g.get("allowResellMeToHandle").getAsBoolean());
    }

    /** The owner's new short info for a group. */
    private Object info(Req r) {
        JsonObject g = owned(r.i("groupId"), r.i("ownerId"));
        if (r.s("shortInfo").isBlank()) throw new ApiError("Please provide your group info");
        g.addProperty("shortInfo", r.s("shortInfo"));
        return Map.of("value", true);
    }

    /**
     * Groups whose name holds the keywords, or whose owner has them as phone number, each as the
     * search list's social update (the group's profile, with its description as the content).
     */
    private Object search(Req r) {
        int uid = r.i("userId");
        String q = r.s("searchKeywords").trim().toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.groups.values()) {
            if (!s(g, "groupName").toLowerCase().contains(q) && !s(st.user(i(g, "ownerId")), "phoneNumber").equals(q)) continue;
            JsonObject content = new JsonObject();
            content.addProperty("content", s(g, "shortInfo"));
            out.add(HomeApi.asUpdate(st.groupView(g, uid), 0, content, s(g, "createdDate"), 0));
        }
        return out;
    }

    /** A group's size (infoType groupSize): how many users have joined it. */
    /** A group's size; with infoType memberList, its members from startPosition on, twenty a page, as GroupUser reads them. */
    private Object members(Req r) {
        JsonObject g = st.group(r.i("groupId"));
        int groupId = i(g, "groupId");
        if (!r.s("infoType").equals("memberList")) return Map.of("value", String.valueOf(memberCount(groupId)));
        return st.where(st.users.values(), u -> st.member(i(u, "userId"), groupId)).stream().skip(r.i("startPosition")).limit(20).map(u -> {
            JsonObject m = new JsonObject(), joined = u.getAsJsonObject("joinDates");
            m.addProperty("userId", i(u, "userId"));
            m.addProperty("isOwner", false);
            m.addProperty("phoneNumber", s(u, "phoneNumber"));
            m.addProperty("userName", s(u, "fullName"));
            m.addProperty("dpUrl", s(u, "dpUrl"));
            m.addProperty("joinDate", joined != null && joined.has("" + groupId) ? s(joined, "" + groupId) : s(g, "createdDate"));
            return m;
        }).toList();
    }

    /** A group's engagement: listType joinedYes, its members who joined, each with the orders they placed in it. */
    private Object engagement(Req r) {
        int groupId = i(st.group(r.i("groupId")), "groupId");
        if (!r.s("listType").equals("joinedYes")) throw new ApiError("Unknown listType " + r.s("listType"));
        JsonArray users = new JsonArray();
        for (JsonObject u : st.where(st.users.values(), u -> st.member(i(u, "userId"), groupId))) {
            int orders = st.where(st.orders.values(), o -> i(o, "groupId") == groupId && i(o, "buyerId") == i(u, "userId")).size();
            JsonObject m = new JsonObject();
            m.addProperty("userId", i(u, "userId"));
            m.addProperty("userName", s(u, "fullName"));
            m.addProperty("phoneNumber", s(u, "phoneNumber"));
            m.addProperty("desc", orders + (orders == 1 ? " order" : " orders"));
            m.addProperty("dpUrl", s(u, "dpUrl"));
            m.addProperty("engagementType", 1);
            users.add(m);
        }
        JsonObject out = new JsonObject();
        out.addProperty("engagementAction", users.size() + " members joined");
        out.add("userList", users);
        return out;
    }

    /**
     * A group's notifications for its owner: actionType unrepliedCount, its comments with no reply yet; actionType data,
     * of notificationType (All for both) its members' joins (Followers) and their orders (Orders), newest first, paged by
     * offset and limit.
     */
    private Object notifications(Req r) {
        int groupId = i(st.group(r.i("groupId")), "groupId");
        if (r.s("actionType").equals("unrepliedCount"))
            return Map.of("count", st.where(st.comments, c -> i(c, "groupId") == groupId && !c.has("replyComment")).size());
        String type = r.s("notificationType");
        List<JsonObject> out = new ArrayList<>();
        if (type.equals("All") || type.equals("Followers"))
            for (JsonObject u : st.where(st.users.values(), u -> st.member(i(u, "userId"), groupId) && u.has("joinDates") && u.getAsJsonObject("joinDates").has("" + groupId)))
                out.add(notification("Followers", u, s(u.getAsJsonObject("joinDates"), "" + groupId), "", i(u, "userId")));
        if (type.equals("All") || type.equals("Orders"))
            for (JsonObject o : st.where(st.orders.values(), o -> i(o, "groupId") == groupId)) {
                JsonArray products = st.catalog(i(o, "catalogId")).getAsJsonArray("products");
                String image = products.isEmpty() ? "" : s(products.get(0).getAsJsonObject(), "imageUrl");
                out.add(notification("Orders", st.user(i(o, "buyerId")), s(o, "lastUpdateTime"), image, i(o, "orderId")));
            }
        out.sort((a, b) -> s(b, "notificationTime").compareTo(s(a, "notificationTime")));
        return out.stream().skip(r.i("offset")).limit(r.i("limit")).toList();
    }

    private static JsonObject notification(String type, JsonObject user, String time, String image, int id) {
        JsonObject n = new JsonObject();
        n.addProperty("notificationType", type);
        n.addProperty("tag", type);
        n.addProperty("resellerName", s(user, "fullName"));
        n.addProperty("phoneNumber", s(user, "phoneNumber"));
        n.addProperty("dpUrl", s(user, "dpUrl"));
        n.addProperty("notificationTime", time);
        n.addProperty("orderImageUrl", image);
        n.addProperty("catalogImageUrl", image);
        n.addProperty("idValue", id);
        return n;
    }

    /**
     * The owner's marketing wallet of her group: actionType walletBalance, the credits that the store holds for it;
     * marketingWalletNote, a note on them; history, its days of credits (the store's marketingHistory), ten from offset.
     */
    private Object marketing(Req r) {
        JsonObject g = owned(r.i("groupId"), r.i("userId"));
        if (r.s("actionType").equals("marketingWalletNote"))
            return Map.of("note", "₹" + Store.d(g, "marketingCredits") + " of credits bring new resellers to " + s(g, "groupName") + ".");
        if (r.s("actionType").equals("history")) {
            List<Object> days = new ArrayList<>();
            if (g.has("marketingHistory")) g.getAsJsonArray("marketingHistory").forEach(days::add);
            return days.stream().skip(r.i("offset")).limit(10).toList();
        }
        if (!r.s("actionType").equals("walletBalance")) throw new ApiError("Unknown actionType " + r.s("actionType"));
        return Map.of("value", Store.d(g, "marketingCredits"));
    }

    private int memberCount(int groupId) {
        return st.where(st.users.values(), u -> st.member(i(u, "userId"), groupId)).size();
    }

    /**
     * One figure of a group's performance report, by typeOfData: 1 its average rating (empty while
     * unrated), 2 the amount of its paid orders, 5 its paid orders, none of which the stand-in
     * dispatches, 6 its resellers.
     */
    private Object analytics(Req r) {
        int groupId = i(st.group(r.i("groupId")), "groupId");
        List<JsonObject> paid = st.where(st.orders.values(), o -> i(o, "groupId") == groupId && o.has("paymentInfo") && !o.get("paymentInfo").isJsonNull());
        OptionalDouble rating = st.where(st.ratings, x -> i(x, "groupId") == groupId).stream().mapToInt(x -> i(x, "rating")).average();
        JsonObject out = new JsonObject();
        switch (r.i("typeOfData")) {
            case 1 -> out.addProperty("data", rating.isPresent() ? String.valueOf(rating.getAsDouble()) : "");
            case 2 -> out.addProperty("data", String.valueOf(paid.stream().mapToDouble(o -> Store.d(o, "productAmount")).sum()));
            case 5 -> out.addProperty("data", String.valueOf(paid.size()));
            case 6 -> out.addProperty("data", String.valueOf(memberCount(groupId)));
            default -> throw new ApiError("Unknown typeOfData " + r.s("typeOfData"));
        }
        out.addProperty("text", "");
        out.addProperty("typeOfData", new String[] {"", "TYPE_RATING", "TYPE_SALE", "", "", "TYPE_DISPATCH_PENDING", "TYPE_ACTIVE_RESELLERS"}[r.i("typeOfData")]);
        return out;
    }

    private JsonObject owned(int groupId, int userId) {
        JsonObject g = st.group(groupId);
        if (i(g, "ownerId") != userId) throw new ApiError("Only the group's owner can change it");
        return g;
    }

    /** The owner starts a promotion of her group (actionType start): coinAmount coins leave her balance, one a member it brings. */
    private Object promote(Req r) {
        int uid = r.i("userId"), coins = r.i("coinAmount");
        JsonObject g = owned(r.i("groupId"), uid);
        if (!r.s("actionType").equals("start")) throw new ApiError("Unknown actionType " + r.s("actionType"));
        if (coins <= 0) throw new ApiError("Please enter the coins amount to redeem");
        if (coins > i(st.user(uid), "coinBalance")) throw new ApiError("Not enough coins, please buy more coins");
        st.post(uid, "coinBalance", -coins, 7, "Promotion of " + s(g, "groupName"));
        JsonObject p = new JsonObject();
        p.addProperty("promotionId", st.newId());
        p.addProperty("isLive", true);
        p.addProperty("coinAmount", coins);
        p.addProperty("coinBalance", coins);
        p.addProperty("startDate", Store.now());
        p.addProperty("endDate", "");
        p.addProperty("groupName", s(g, "groupName"));
        p.addProperty("numOfImpressions", 0);
        p.addProperty("numOfClicks", 0);
        p.add("joinees", new JsonArray());
        if (!g.has("promotions")) g.add("promotions", new JsonArray());
        g.getAsJsonArray("promotions").add(p);
        return Map.of("value", true);
    }

    /** A promotion's figures (infoType details) or a page of the members it brought (joinees). */
    private Object promotion(Req r) {
        st.user(r.i("userId"));
        JsonObject p = null;
        for (JsonObject g : st.groups.values())
            if (g.has("promotions"))
                for (JsonElement e : g.getAsJsonArray("promotions"))
                    if (i(e.getAsJsonObject(), "promotionId") == r.i("promotionId")) p = e.getAsJsonObject();
        switch (r.s("infoType")) {
            case "details" -> {
                JsonObject out = Store.found(p, "Promotion " + r.i("promotionId")).deepCopy();
                out.addProperty("numOfJoins", out.remove("joinees").getAsJsonArray().size());
                return out;
            }
            case "joinees" -> {
                List<JsonObject> joinees = Store.found(p, "Promotion " + r.i("promotionId")).getAsJsonArray("joinees").asList().stream().map(JsonElement::getAsJsonObject).toList();
                return joinees.subList(Math.min(r.i("startPosition"), joinees.size()), joinees.size());
            }
            default -> throw new ApiError(404, 1, null, "No such endpoint: " + r.path + " " + r.s("infoType"));
        }
    }
}
