// Stand-in for the app's backend, its data: the in-memory store behind StubBackend, seeded from
// stubs/backend/seed.json (or the file that the system property stub.seed names), with the small
// reel.mp4 beside it as the bytes of each seeded video (a valid MP4 container with no tracks), and the views
// that turn its records into the JSON objects the app's Moshi adapters read.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import stubs.backend.StubBackend.ApiError;

public final class Store {
    final String baseUrl;
    final JsonObject seed;
    final Map<Integer, JsonObject> users, groups, catalogs, products = new LinkedHashMap<>(), orders = new LinkedHashMap<>();
    final List<JsonObject> categories = new ArrayList<>(), banners = new ArrayList<>(), ratings = new ArrayList<>(),
            comments = new ArrayList<>(), ledger = new ArrayList<>(), transfers = new ArrayList<>(), abuses = new ArrayList<>();
    final Map<String, Integer> otps = new LinkedHashMap<>();
    /** The bytes of each video that a product's videoUrl names, by its path ("video/..."). */
    final Map<String, byte[]> videos = new LinkedHashMap<>();
    /** The payment screenshot that the buyer uploaded for each order (OfflinePaymentServlet), by order id. */
    final Map<Integer, byte[]> screenshots = new LinkedHashMap<>();
    final Random random = new Random();
    private int nextId = 5000;

    Store(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        Path seedFile = Path.of(System.getProperty("stub.seed", "stubs/backend/seed.json"));
        String text = Files.readString(seedFile);
        seed = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        byte[] reel = Files.readAllBytes(seedFile.resolveSibling("reel.mp4"));
        users = byId("users", "userId");
        groups = byId("groups", "groupId");
        catalogs = byId("catalogs", "catalogId");
        orders.putAll(byId("orders", "orderId"));
        users.replaceAll((id, u) -> merge(seed.getAsJsonObject("userDefaults"), u));
        groups.replaceAll((id, g) -> merge(seed.getAsJsonObject("groupDefaults"), g));
        catalogs.replaceAll((id, c) -> merge(seed.getAsJsonObject("catalogDefaults"), c));
        for (JsonObject c : catalogs.values())
            for (JsonElement p : c.getAsJsonArray("products")) {
                p.getAsJsonObject().addProperty("catalogId", c.get("catalogId").getAsInt());
                products.put(p.getAsJsonObject().get("productId").getAsInt(), p.getAsJsonObject());
                if (p.getAsJsonObject().has("videoUrl"))
                    videos.put(s(p.getAsJsonObject(), "videoUrl").replace(baseUrl, ""), reel);
            }
        for (String key : new String[] {"categories", "banners", "ratings"})
            for (JsonElement e : seed.getAsJsonArray(key))
                (key.equals("categories") ? categories : key.equals("banners") ? banners : ratings).add(e.getAsJsonObject());
    }

    private Map<Integer, JsonObject> byId(String key, String idKey) {
        Map<Integer, JsonObject> map = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray(key)) map.put(e.getAsJsonObject().get(idKey).getAsInt(), e.getAsJsonObject());
        return map;
    }

    int newId() { return ++nextId; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static JsonObject merge(JsonObject base, JsonObject over) {
        JsonObject o = base.deepCopy();
        over.entrySet().forEach(e -> o.add(e.getKey(), e.getValue().deepCopy()));
        return o;
    }

    static int i(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0; }

    static double d(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0; }

    static String s(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static <T> T found(T value, String what) {
        if (value == null) throw new ApiError(what + " not found");
        return value;
    }

    JsonObject user(int id) { return found(users.get(id), "User " + id); }

    JsonObject group(int id) { return found(groups.get(id), "Group " + id); }

    JsonObject catalog(int id) { return found(catalogs.get(id), "Catalog " + id); }

    boolean member(int userId, int groupId) {
        JsonObject u = users.get(userId);
        return u != null && u.getAsJsonArray("joinedGroups").contains(new com.google.gson.JsonPrimitive(groupId));
    }

    List<JsonObject> where(Iterable<JsonObject> items, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (test.test(o)) out.add(o);
        return out;
    }

    /** Moves a user's wallet or coin balance and writes the ledger line that the history pages list. */
    void post(int userId, String balance, double amount, int txnType, String narration) {
        JsonObject u = user(userId);
        u.addProperty(balance, d(u, balance) + amount);
        JsonObject line = new JsonObject();
        line.addProperty("userId", userId);
        line.addProperty("balance", balance);
        line.addProperty("amount", amount);
        line.addProperty("txnType", txnType);
        line.addProperty("narration", narration);
        line.addProperty("date", now());
        ledger.add(0, line);
    }

    JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.addProperty("ownerStatus", i(u, "userStatus"));
        // The new order page shows only the orders a user placed; a group's owner needs the page with her steps on orders placed to her.
        if (!where(groups.values(), g -> i(g, "ownerId") == i(u, "userId")).isEmpty()) v.addProperty("isNewOrderPage", false);
        return v;
    }

    List<JsonObject> catalogsOf(int groupId, int viewerId) {
        boolean owner = i(group(groupId), "ownerId") == viewerId;
        List<JsonObject> list = where(catalogs.values(), c -> i(c, "groupId") == groupId && (owner || !c.get("isHidden").getAsBoolean()));
        list.sort((a, b) -> s(b, "lastPromotedTime").compareTo(s(a, "lastPromotedTime")));
        return list;
    }

    /** A group as both Group and NewGroup read it, seen by viewerId. */
    JsonObject groupView(JsonObject g, int viewerId) {
        JsonObject v = g.deepCopy();
        int groupId = i(g, "groupId");
        JsonObject owner = user(i(g, "ownerId"));
        boolean isOwner = i(g, "ownerId") == viewerId, member = member(viewerId, groupId);
        v.addProperty("isOwner", isOwner);
        v.addProperty("isVisitor", !isOwner && !member);
        v.addProperty("isConnected", member);
        v.addProperty("ownerName", s(owner, "fullName"));
        v.addProperty("ownerDpUrl", s(owner, "dpUrl"));
        v.addProperty("ownerInviteLink", baseUrl + "invite/" + s(g, "inviteCode"));
        v.addProperty("participantInviteLink", baseUrl + "join/" + s(g, "inviteCode"));
        List<JsonObject> list = catalogsOf(groupId, viewerId);
        v.addProperty("counter", list.size());
        v.addProperty("lastCatalogName", list.isEmpty() ? null : s(list.get(0), "catalogTitle"));
        v.addProperty("lastCatalogTime", list.isEmpty() ? s(g, "createdDate") : s(list.get(0), "lastPromotedTime"));
        List<JsonObject> rated = where(ratings, r -> i(r, "groupId") == groupId);
        v.addProperty("rating", rated.stream().mapToInt(r -> i(r, "rating")).average().orElse(0));
        v.addProperty("reviewCount", rated.size());
        v.addProperty("commentCount", where(comments, c -> i(c, "groupId") == groupId).size());
        v.addProperty("connections", where(users.values(), u -> member(i(u, "userId"), groupId)).size());
        return v;
    }

    /** A catalog as Catalog and Catalogs read it, products included. */
    JsonObject catalogView(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonObject g = group(i(c, "groupId"));
        JsonArray list = new JsonArray();
        double start = Double.MAX_VALUE, startWOSale = Double.MAX_VALUE, maxMrp = 0;
        for (JsonElement e : c.getAsJsonArray("products")) {
            JsonObject p = productView(e.getAsJsonObject());
            list.add(p);
            start = Math.min(start, d(p, "salePrice"));
            startWOSale = Math.min(startWOSale, d(p, "price"));
            maxMrp = Math.max(maxMrp, d(p, "mrp"));
        }
        int catalogId = i(c, "catalogId");
        v.add("products", list);
        v.addProperty("groupName", s(g, "groupName"));
        v.addProperty("groupOwnerId", i(g, "ownerId"));
        for (String k : new String[] {"maxMargin", "maxCashbackPerOrder", "isCodAvailable"}) v.add(k, g.get(k));
        v.add("planNo", g.get("groupPlan"));
        if (!c.has("salePercent")) v.add("salePercent", g.get("salePer"));
        if (!c.has("sourceCatalogId")) v.addProperty("sourceCatalogId", catalogId);
        v.addProperty("startingPrice", start);
        v.addProperty("startingPriceWOSale", startWOSale);
        v.addProperty("maxMrp", maxMrp);
        v.addProperty("mrp", (int) maxMrp);
        v.addProperty("customerPrice", (int) Math.round(start));
        v.addProperty("catalogName", s(c, "catalogTitle"));
        v.add("promotedTime", c.get("lastPromotedTime"));
        v.addProperty("numLikes", i(c, "likes"));
        v.addProperty("likes", i(c, "likes"));
        v.addProperty("numShares", i(c, "shares"));
        v.addProperty("shares", i(c, "shares"));
        List<JsonObject> said = where(comments, x -> i(x, "catalogId") == catalogId);
        v.addProperty("commentCount", where(said, x -> s(x, "commentType").equals("Comment")).size());
        v.addProperty("reviewCount", said.size() - i(v, "commentCount"));
        JsonArray dps = new JsonArray();
        said.forEach(x -> dps.add(x.get("userDp")));
        v.add("commentUserDpList", dps);
        return v;
    }

    /** A product as Product, Products and ProductOfCatalogs read it. */
    JsonObject productView(JsonObject p) {
        JsonObject v = merge(seed.getAsJsonObject("productDefaults"), p);
        int total = 0;
        for (JsonElement e : p.getAsJsonArray("stockInfo")) total += i(e.getAsJsonObject(), "sizeQuantity");
        v.addProperty("totalQuantity", total);
        v.addProperty("isOrderable", total > 0);
        v.add("productPrice", p.get("price"));
        v.add("sourceProductId", p.get("productId"));
        v.add("largeImageUrl", p.get("imageUrl"));
        // The supplier's customer and WhatsApp prices: PostCatalogServlet keeps the customer price as
        // mrp; a product with no WhatsApp price of its own (the seed's) offers its mrp there too.
        v.addProperty("customerPrice", (int) Math.round(d(p, "mrp")));
        v.addProperty("whatsAppPrice", (int) Math.round(p.has("whatsAppPrice") ? d(p, "whatsAppPrice") : d(p, "mrp")));
        v.addProperty("suggestedCustomerPrice", d(p, "salePrice"));
        return v;
    }

    /** A saved UserAddresses record as the Address an order shows. */
    static JsonObject addressView(JsonObject a) {
        JsonObject v = new JsonObject();
        String[][] pairs = {{"toName", "customerName"}, {"toNumber", "customerNumber"}, {"addressLineOne", "fullAddress"},
            {"pincode", "pincode"}, {"cityOrTown", "cityOrTown"}, {"state", "state"}, {"fromName", "senderName"},
            {"fromNumber", "senderNumber"}, {"nearestLandmark", "nearestLandmark"}};
        for (String[] p : pairs) v.add(p[0], a.has(p[1]) ? a.get(p[1]) : new com.google.gson.JsonPrimitive(""));
        v.addProperty("addressLineTwo", "");
        v.addProperty("addressLineThree", "");
        v.addProperty("isServiceablePincode", true);
        return v;
    }
}
