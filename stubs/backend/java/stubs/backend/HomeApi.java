// Stand-in for the app's backend, the endpoints of the home, discover, social and inbox screens:
// discover sections, the social-updates feed and its join actions, the notifications inbox, price filters and suggested
// catalog videos, and the catalogs suggested under a catalog's details. Each answer is computed from the request and the Store.
package stubs.backend;

import static stubs.backend.Store.d;
import static stubs.backend.Store.i;
import static stubs.backend.Store.s;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import stubs.backend.StubBackend.Req;

final class HomeApi {
    private final Store st;

    private HomeApi(Store st) { this.st = st; }

    static void register(StubBackend b, Store st) {
        HomeApi a = new HomeApi(st);
        b.on("GET", "GroupEngine/SearchSectionWVideoServlet", a::sections);
        b.on("GET", "SocialEngine/FetchUpdatesServlet", a::updates);
        b.on("GET", "UserEngine/UserNotificationServlet", a::notifications);
        b.on("GET", "GroupEngine/GetPriceFilterServlet", a::prices);
        b.on("GET", "GroupEngine/GetSuggestVideoCatalogs", a::videos);
        b.on("GET", "GroupEngine/CatalogRecommendServlet", a::recommended);
        b.on("POST", "GroupEngine/UpdateJoinAction", a::joinAction);
    }

    /** Visible catalogs, newest first, each as the feed's NewGroup (group fields plus the catalog). */
    private List<JsonObject> catalogItems(int uid, boolean onlyVideo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.catalogs.values()) {
            if (c.get("isHidden").getAsBoolean()) continue;
            if (onlyVideo && c.getAsJsonArray("products").asList().stream().noneMatch(p -> p.getAsJsonObject().get("isVideo") != null
                    && !p.getAsJsonObject().get("isVideo").isJsonNull() && p.getAsJsonObject().get("isVideo").getAsBoolean())) continue;
            JsonObject v = st.groupView(st.group(i(c, "groupId")), uid);
            v.add("catalog", st.catalogView(c));
            v.addProperty("viewType", "catalog");
            list.add(v);
        }
        list.sort(Comparator.comparing((JsonObject v) -> s(v.getAsJsonObject("catalog"), "lastPromotedTime")).reversed());
        return list;
    }

    private static JsonObject section(String type, String title, String id, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("sectionId", id);
        o.addProperty("tag", "");
        o.addProperty("imageUrl", "");
        o.add("data", StubBackend.GSON.toJsonTree(data));
        return o;
    }

    /** Discover: top categories, home banners, the latest catalogs and the video catalogs; with onlyVideo, the video catalogs alone. */
    private Object sections(Req r) {
        int uid = r.i("userId");
        if (r.s("onlyVideo").equals("true")) return List.of(section("reels", "Catalog videos", "reels", catalogItems(uid, true)));
        return List.of(
                section("category", "Categories", "category", st.where(st.categories, c -> i(c, "parentCategoryId") == 0)),
                section("banner", "Offers", "banner", st.where(st.banners, x -> s(x, "placement").equals("home"))),
                section("catalogs", "New catalogs", "latest", catalogItems(uid, false)),
                section("reels", "Catalog videos", "reels", catalogItems(uid, true)));
    }

    /** Social feed: one update per visible catalog, newest first; top10Groups keeps the first ten. */
    private Object updates(Req r) {
        int uid = r.i("userId");
        List<JsonObject> list = new ArrayList<>();
        JsonObject said = st.user(uid).getAsJsonObject("joinActions");
        for (JsonObject item : catalogItems(uid, false)) {
            if (said != null && i(said, String.valueOf(i(item, "groupId"))) == 1) continue; // not interested
            if (st.member(uid, i(item, "groupId"))) continue; // followed already
            JsonObject c = item.getAsJsonObject("catalog");
            JsonObject u = item.deepCopy();
            u.remove("catalog");
            JsonObject content = new JsonObject();
            content.addProperty("content", s(c, "catalogDesc"));
            content.addProperty("products", String.valueOf(c.getAsJsonArray("products").size()));
            content.addProperty("catalog_title", s(c, "catalogTitle"));
            list.add(asUpdate(u, i(c, "catalogId"), content, s(c, "lastPromotedTime"), 1));
        }
        int start = Math.min(r.i("startPosition"), list.size());
        return list.subList(start, Math.min(start + (r.s("fetchType").equals("top10Groups") ? 10 : 20), list.size()));
    }

    /** A social row's join action on a group (1 not interested, 4 follow, 5 help, ...): kept on the user, answered with its type. */
    private Object joinAction(Req r) {
        JsonObject user = st.user(r.i("userId"));
        if (!user.has("joinActions")) user.add("joinActions", new JsonObject());
        user.getAsJsonObject("joinActions").addProperty(String.valueOf(i(st.group(r.i("groupId")), "groupId")), r.i("groupJoinAction"));
        return Map.of("groupId", r.i("groupId"), "joinActionType", r.i("groupJoinAction"));
    }

    /** A group's view made a social update: its id, content, time and type, and the group's figures. */
    static JsonObject asUpdate(JsonObject u, int id, JsonObject content, String posted, int updateType) {
        u.addProperty("socialUpdateId", id);
        u.add("updateContent", content);
        u.addProperty("postedDate", posted);
        u.addProperty("updateType", updateType);
        u.addProperty("updateSubType", 0);
        u.addProperty("groupType", u.get("isConnected").getAsBoolean() ? 1 : 0);
        u.addProperty("categories", s(u, "categoryName"));
        u.addProperty("verification_type", i(u, "verificationType"));
        u.addProperty("total_users", i(u, "connections"));
        u.addProperty("avg_rating", d(u, "rating"));
        return u;
    }

    /** Inbox: the user's orders and reviews, newest first; actionType count gives the number of those no page has sent her yet. */
    private Object notifications(Req r) {
        int uid = r.i("userId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : st.where(st.orders.values(), o -> i(o, "buyerId") == uid))
            list.add(notification("Orders", i(o, "orderId"), i(o, "groupId"), i(o, "catalogId"), s(o, "lastUpdateTime"), d(o, "productAmount")));
        for (JsonObject x : st.where(st.ratings, x -> i(x, "userId") == uid)) {
            // The app opens the reviewed catalog by idValue: the review's order's, else the group's latest.
            JsonObject order = st.orders.get(i(x, "orderId"));
            List<JsonObject> latest = st.catalogsOf(i(x, "groupId"), uid);
            int catalogId = order != null ? i(order, "catalogId") : latest.isEmpty() ? 0 : i(latest.get(0), "catalogId");
            list.add(notification("Reviews", catalogId, i(x, "groupId"), 0, s(x, "ratingDate"), i(x, "rating")));
        }
        list.sort(Comparator.comparing((JsonObject n) -> s(n, "notificationTime")).reversed());
        // Each notification that a page of the list has sent is kept on the user by its kind, id and time.
        JsonObject user = st.user(uid);
        if (!user.has("notificationsSent")) user.add("notificationsSent", new JsonObject());
        JsonObject sent = user.getAsJsonObject("notificationsSent");
        Function<JsonObject, String> key = n -> s(n, "tag") + ":" + i(n, "idValue") + ":" + s(n, "notificationTime");
        if (r.s("actionType").equals("count"))
            return Map.of("userId", uid, "count", list.stream().filter(n -> !sent.has(key.apply(n))).count());
        int start = Math.min(r.i("offset"), list.size());
        List<JsonObject> page = list.subList(start, Math.min(start + (r.i("limit") > 0 ? r.i("limit") : 20), list.size()));
        page.forEach(n -> sent.addProperty(key.apply(n), true));
        return page;
    }

    private JsonObject notification(String type, int id, int groupId, int catalogId, String time, double amount) {
        JsonObject g = st.group(groupId);
        JsonObject n = new JsonObject();
        String image = catalogId == 0 ? s(g, "dpUrl") : s(st.catalog(catalogId).getAsJsonArray("products").get(0).getAsJsonObject(), "imageUrl");
        n.addProperty("orderImageUrl", image);
        n.addProperty("catalogImageUrl", image);
        n.addProperty("sellerName", s(g, "groupName"));
        n.addProperty("notificationTime", time);
        n.addProperty("dpUrl", s(g, "dpUrl"));
        n.addProperty("idValue", id);
        n.addProperty("amount", amount);
        n.addProperty("groupId", groupId);
        n.addProperty("tag", type.toLowerCase());
        n.addProperty("notificationType", type);
        return n;
    }

    /** Price filter: the range of catalog starting prices cut into four steps. */
    private Object prices(Req r) {
        double max = 0;
        for (JsonObject c : st.catalogs.values()) max = Math.max(max, d(st.catalogView(c), "startingPrice"));
        int step = (int) Math.ceil(max / 4 / 100) * 100;
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = 0; k < 4 && step > 0; k++)
            out.add(Map.of("min_amount", String.valueOf(k * step), "max_amount", String.valueOf((k + 1) * step), "isSelected", false));
        return out;
    }

    /** Video catalogs of a category (its subcategories included). */
    private Object videos(Req r) {
        int cat = r.i("categoryId");
        return catalogItems(r.i("userId"), true).stream().filter(v -> cat == 0 || i(v.getAsJsonObject("catalog"), "categoryId") == cat
                || st.where(st.categories, x -> i(x, "categoryId") == i(v.getAsJsonObject("catalog"), "categoryId") && i(x, "parentCategoryId") == cat).size() > 0).toList();
    }

    /** A catalog's suggestions: the other visible catalogs of its category, twenty from offset, as one catalogs section (none past the last). */
    private Object recommended(Req r) {
        JsonObject c = st.catalog(r.i("catalogId"));
        List<JsonObject> list = catalogItems(r.i("userId"), false).stream().filter(v -> i(v.getAsJsonObject("catalog"), "categoryId") == i(c, "categoryId")
                && i(v.getAsJsonObject("catalog"), "catalogId") != i(c, "catalogId")).skip(r.i("offset")).limit(20).toList();
        if (list.isEmpty()) return List.of();
        return List.of(section("catalogs", "Similar catalogs", "recommended", list));
    }
}
