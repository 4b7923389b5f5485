// Stand-in for the app's backend, its endpoints: the route table of StubBackend and one handler
// per endpoint group (login and user, banners and categories, groups, catalogs and comments,
// ratings, addresses and orders, wallet, coins, cashback and bank transfers, a member's call to a group's owner). Each answer is
// computed from the request and the Store; keys are the ones the app's Moshi adapters read.
package stubs.backend;

import static stubs.backend.Store.d;
import static stubs.backend.Store.found;
import static stubs.backend.Store.i;
import static stubs.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.StubBackend.ApiError;
import stubs.backend.StubBackend.Req;

final class Api {
    private static final int PAGE = 20;
    private final Store st;

    private Api(Store st) { this.st = st; }

    static void register(StubBackend b, Store st) {
        Api a = new Api(st);
        b.on("POST", "UserEngine/UserLoginOTPServlet", a::sendOtp);
        b.on("POST", "UserEngine/UserLoginServlet", a::login);
        b.on("GET", "UserEngine/UserDetailsServlet", r -> st.userView(st.user(r.i("userId"))));
        b.on("POST", "UserEngine/UpdateTokenServlet", a::user);
        b.on("POST", "UserEngine/FinishWelcomeStepsServlet", a::user);
        b.on("POST", "UserEngine/UserDpServlet", a::user);
        b.on("POST", "UserEngine/UpdateUserNotificationClicks", a::user);
        b.on("GET", "UserEngine/UserPopupServlet", r -> null);
        b.on("GET", "UserEngine/CheckUserCallPopupServlet", a::call);
        b.on("POST", "UserEngine/SaveUserCallPopupResponseServlet", a::call);
        b.on("GET", "UserEngine/UserBannerServlet", a::banners);
        b.on("POST", "UserEngine/UserBannerServlet", a::banners);
        b.on("GET", "CatalogEngine/FetchProductCategories", a::categories);
        b.on("GET", "CatalogEngine/FetchProductCategoryForGettingStarted", a::categories);
        b.on("GET", "CatalogEngine/FetchTrendingNewCategories", a::categories);
        b.on("GET", "CatalogEngine/FetchNewProductCategories", a::categories);
        b.on("GET", "GroupEngine/ViewGroupsServlet", a::groups);
        b.on("GET", "GroupEngine/JoinedGroupServlet", a::groups);
        b.on("GET", "UserEngine/UserFollowedManufacturersGroupCouponServlet", a::followed);
        b.on("GET", "UserEngine/UserCouponsPerGroupServlet", a::followed);
        b.on("POST", "GroupEngine/JoinGroupServlet", a::membership);
        b.on("POST", "GroupEngine/LeaveGroupServlet", a::membership);
        b.on("GET", "GroupEngine/GetStartedFollowManufacturerPage", a::feed);
        b.on("GET", "GroupEngine/ViewHomeServlet", a::feed);
        // The photo search: a multipart POST of the search's fields and the picked photo. It answers the search of the
        // sent fields (userId, offset, sortOrder, sortBy, minPrice, maxPrice) as the GET does; the image is not matched.
        b.on("POST", "GroupEngine/ViewHomeServlet", a::feed);
        b.on("GET", "GroupEngine/GetBannerCatalogPage", a::feed);
        b.on("GET", "CatalogEngine/FetchCatalogsServlet", a::catalogs);
        b.on("GET", "CatalogEngine/FetchProductsCatalogServlet", a::catalogs);
        b.on("GET", "CatalogEngine/FetchProductsServlet", a::catalogs);
        b.on("GET", "CatalogEngine/FetchProductsWListingServlet", a::catalogs);
        b.on("POST", "CatalogEngine/BatchUpdateServlet", a::catalogs);
        b.on("GET", "CatalogEngine/CatalogInfoServlet", a::catalogInfo);
        b.on("GET", "CatalogEngine/PostCommentServlet", a::comments);
        b.on("POST", "CatalogEngine/PostCommentServlet", a::comments);
        b.on("POST", "CatalogEngine/PostCommentReplyServlet", a::comments);
        b.on("GET", "GroupEngine/GroupRatingsServlet", a::ratings);
        b.on("POST", "GroupEngine/GroupRatingsServlet", a::ratings);
        b.on("GET", "GroupEngine/GroupInfoServlet", a::ratings);
        b.on("GET", "GroupEngine/SendEndChatMessage", a::endChat);
        b.on("POST", "GroupEngine/VisitGroupServlet", r -> value(st.group(r.i("groupId")) != null));
        b.on("GET", "GroupEngine/GetLikedSharedCatalogs", a::likedShared);
        b.on("GET", "UserEngine/UserAddressServlet", a::addresses);
        b.on("POST", "UserEngine/UserAddressServlet", a::addresses);
        b.on("GET", "OrderEngine/FetchAddressServlet", a::addresses);
        b.on("GET", "CatalogEngine/CartInfoServlet", a::cart);
        b.on("POST", "OrderEngine/CreateOrderServlet", a::cart);
        b.on("GET", "OrderEngine/OrderDetailsServlet", a::orders);
        b.on("GET", "OrderEngine/FetchOrdersServlet", a::orders);
        b.on("POST", "OrderEngine/WalletPaymentServlet", a::orders);
        b.on("POST", "OrderEngine/PaytmStartTxnServlet", a::paytmStart);
        // The gateway's UPI intent for a started transaction (OrderRepository's PG host, pointed here): no deep link, nothing paid.
        b.on("POST", "theia/api/v1/processTransaction", r -> { throw new ApiError("Paytm payments are not available"); });
        b.on("GET", "OrderEngine/CodAvailabilityServlet", a::orders);
        b.on("POST", "OrderEngine/UpdateOrderServlet", a::updateOrder);
        b.on("GET", "OrderEngine/FetchOrderFilterEntities", a::orderFilters);
        b.on("GET", "OrderEngine/UserOrderTrackingServlet", a::tracking);
        b.on("GET", "OrderEngine/OrderPaymentDetailsServlet", r -> a.pricing(a.order(r)));
        b.on("POST", "OrderEngine/ForwardOrderServlet", a::forwardOrder);
        b.on("POST", "OrderEngine/OfflinePaymentServlet", a::offlinePayment);
        b.on("GET", "OrderEngine/VerifyUpiOrder", a::verifyUpi);
        b.on("GET", "OrderEngine/SecurityInfoServlet", a::securityInfo);
        b.on("GET", "OrderEngine/FetchDispatchPendingPopup", a::dispatchPending);
        b.on("GET", "AccountEngine/ResellMeWalletServlet", a::accounts);
        b.on("GET", "AccountEngine/ResellMeCoinsServlet", a::accounts);
        b.on("GET", "AccountEngine/CashbackServlet", a::accounts);
        b.on("GET", "UserEngine/CashbackPageServlet", a::cashbackPage);
        b.on("GET", "AccountEngine/UserAccountsServlet", a::paymentAccounts);
        b.on("POST", "AccountEngine/UserAccountsServlet", a::paymentAccounts);
        b.on("GET", "AccountEngine/TransferRequestsServlet", a::accounts);
        b.on("POST", "AccountEngine/TransferRequestsServlet", a::accounts);
        b.on("GET", "UserEngine/UserAbuseServlet", a::abuses);
        b.on("POST", "UserEngine/UserAbuseServlet", a::abuses);
        b.on("POST", "UserEngine/UpdateUserAbuseServlet", a::abuses);
        HomeApi.register(b, st);
        GroupsApi.register(b, st);
        CatalogApi.register(b, st);
        LoyaltyApi.register(b, st);
    }

    private static Map<String, Object> value(Object v) { return Map.of("value", v); }

    private static <T> List<T> page(List<T> list, int start) {
        return list.subList(Math.min(start, list.size()), Math.min(start + PAGE, list.size()));
    }

    // Login: the OTP goes out by "SMS" (stdout, and Store.otps for tests); login checks it.
    private Object sendOtp(Req r) {
        String phone = r.s("phoneNumber");
        if (!phone.matches("\\+?\\d{10,13}")) throw new ApiError("Please enter a valid phone number");
        int otp = 100000 + st.random.nextInt(900000); // six digits, as the login screen takes
        st.otps.put(phone, otp);
        System.out.println("[stub backend] OTP for " + phone + ": " + otp);
        return value(true);
    }

    private Object login(Req r) {
        String phone = r.s("phoneNumber");
        Integer otp = st.otps.get(phone);
        if (otp == null || otp != r.i("otp")) throw new ApiError("Incorrect OTP, please try again");
        st.otps.remove(phone);
        JsonObject u = st.where(st.users.values(), x -> s(x, "phoneNumber").equals(phone)).stream().findFirst().orElse(null);
        if (u == null) {
            u = st.seed.getAsJsonObject("userDefaults").deepCopy();
            u.addProperty("userId", st.newId());
            u.addProperty("phoneNumber", phone);
            u.addProperty("fullName", r.s("name").isEmpty() ? phone : r.s("name"));
            u.addProperty("isNewUser", true);
            u.addProperty("referrerCode", r.s("referrerCode"));
            u.addProperty("registrationSource", r.i("registrationSource"));
            st.users.put(i(u, "userId"), u);
        }
        return st.userView(u);
    }

    private Object user(Req r) {
        JsonObject u = st.user(r.i("userId"));
        switch (r.path) {
            case "UserEngine/UpdateTokenServlet":
                u.addProperty("firebaseToken", r.s("firebaseToken"));
                return value(true);
            case "UserEngine/FinishWelcomeStepsServlet":
                u.addProperty("currentWelcomeStep", i(u, "currentWelcomeStep") + 1);
                u.addProperty("showGettingStarted", false);
                return value(true);
            case "UserEngine/UpdateUserNotificationClicks":
                u.addProperty("lastNotificationAction", r.s("notificationId") + ":" + r.s("notificationAction"));
                return value(true);
            default: // UserDpServlet, multipart: a name part and an optional picture
                String name = r.s(r.q.containsKey("fullName") ? "fullName" : "name");
                if (!name.isEmpty()) u.addProperty("fullName", name);
                if (r.hasFile) u.addProperty("dpUrl", st.baseUrl + "img/dp" + i(u, "userId") + "-" + st.newId() + ".png");
                return Map.of("value", true, "dpUrl", s(u, "dpUrl"));
        }
    }

    /**
     * A call from senderId to the owner of group receiverId: CanCall's type is error for one who is not its member,
     * popup (the reason dialog) until she has given a reason, then call. The POST keeps her reason
     * (actionType selectReason, reasonText) or what she did (actionTaken), by group, on her record.
     */
    private Object call(Req r) {
        JsonObject u = st.user(r.i("senderId")), g = st.group(r.i("receiverId"));
        String key = String.valueOf(i(g, "groupId")), field = r.s("actionType").equals("selectReason") ? "callReasons" : "callActions";
        if (r.method.equals("POST")) {
            if (!u.has(field)) u.add(field, new JsonObject());
            u.getAsJsonObject(field).addProperty(key, r.s(field.equals("callReasons") ? "reasonText" : "actionTaken"));
            return value(true);
        }
        if (!st.member(i(u, "userId"), i(g, "groupId"))) return Map.of("type", "error", "message", "Join " + s(g, "groupName") + " to call its owner");
        return Map.of("type", u.has("callReasons") && u.getAsJsonObject("callReasons").has(key) ? "call" : "popup", "message", "");
    }

    private Object banners(Req r) {
        if (r.method.equals("POST") || r.s("actionType").equals("bannerSingle")) {
            JsonObject banner = found(st.where(st.banners, x -> i(x, "bannerId") == r.i("bannerId")).stream().findFirst().orElse(null), "Banner");
            if (r.method.equals("GET")) return banner;
            banner.addProperty("clicks", i(banner, "clicks") + 1);
            return value(true);
        }
        // The home screen asks for its banners as "banner"; bannerType is what a tap does.
        String placement = r.s("actionType").equals("banner") ? "home" : r.s("actionType");
        return st.where(st.banners, x -> s(x, "placement").equals(placement));
    }

    private Object categories(Req r) {
        if (r.path.endsWith("FetchTrendingNewCategories")) return st.where(st.categories, c -> i(c, "parentCategoryId") != 0);
        if (r.path.endsWith("FetchNewProductCategories")) return tree(0);
        JsonArray chosen = st.user(r.i("userId")).getAsJsonArray("categoryIds");
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : st.where(st.categories, c -> i(c, "parentCategoryId") == 0)) {
            JsonObject v = c.deepCopy();
            v.addProperty("isSelected", chosen != null && chosen.contains(c.get("categoryId")));
            top.add(v);
        }
        return top;
    }

    private List<JsonObject> tree(int parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where(st.categories, c -> i(c, "parentCategoryId") == parent)) {
            JsonObject v = c.deepCopy();
            List<JsonObject> children = tree(i(c, "categoryId"));
            if (!children.isEmpty()) v.add("childCategories", StubBackend.GSON.toJsonTree(children)); // a leaf has no list
            out.add(v);
        }
        return out;
    }

    private List<JsonObject> mine(int userId) {
        return st.where(st.groups.values(), g -> i(g, "ownerId") == userId || st.member(userId, i(g, "groupId")));
    }

    private Object groups(Req r) {
        int uid = r.i("userId");
        if (r.path.endsWith("JoinedGroupServlet"))
            return st.where(mine(uid), g -> i(g, "ownerId") == r.i("ownerId")).stream().map(g -> st.groupView(g, uid)).toList();
        switch (r.s("filterType")) {
            case "single", "singleId":
                return st.groupView(st.group(r.i("groupId")), uid);
            case "singleCode":
                return st.groupView(byCode(r.s("inviteCode")), uid);
            case "getNameIdJoinedGrp":
                return mine(uid).stream().map(g -> Map.of("groupName", s(g, "groupName"), "groupId", i(g, "groupId"))).toList();
            default: // '', fetchAllGroupsOfReseller, latestUpdates
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject g : mine(uid)) {
                    JsonObject v = st.groupView(g, uid);
                    if (millis(s(v, "lastCatalogTime")) > r.d("lastUpdate")) list.add(v);
                }
                list.sort(Comparator.comparing((JsonObject v) -> s(v, "lastCatalogTime")).reversed());
                return page(list, r.i("startPosition"));
        }
    }

    // The brands a user follows (the groups she joined, not her own), each with its coupons' count; or one brand's coupons.
    private Object followed(Req r) {
        int uid = r.i("userId");
        if (r.path.endsWith("UserCouponsPerGroupServlet")) {
            JsonArray coupons = st.group(r.i("groupId")).getAsJsonArray("coupons");
            return coupons != null ? coupons : new JsonArray();
        }
        List<JsonObject> brands = new ArrayList<>();
        for (JsonObject g : st.where(mine(uid), g -> i(g, "ownerId") != uid)) {
            JsonObject v = st.groupView(g, uid);
            int coupons = (g.has("coupons") ? g.getAsJsonArray("coupons").size() : 0) + bought(uid, i(g, "groupId"));
            boolean onSale = g.has("bulkCoupons") && g.getAsJsonArray("bulkCoupons").asList().stream().anyMatch(p -> p.getAsJsonObject().get("isLive").getAsBoolean());
            v.addProperty("actionType", coupons > 0 ? "coupons" : onSale ? "couponPurchase" : "none");
            v.addProperty("actionString", coupons == 0 && onSale ? "Buy coupons" : coupons + (coupons == 1 ? " coupon" : " coupons"));
            brands.add(v);
        }
        return Map.of("group", page(brands, r.i("offset")));
    }

    /** How many coupons of a group the user bought in packs (LoyaltyApi.buy). */
    private int bought(int uid, int groupId) {
        JsonObject u = st.user(uid);
        return u.has("boughtCoupons") ? st.where(u.getAsJsonArray("boughtCoupons").asList().stream().map(JsonElement::getAsJsonObject).toList(), c -> i(c, "groupId") == groupId).size() : 0;
    }

    private JsonObject byCode(String code) {
        return found(st.where(st.groups.values(), g -> s(g, "inviteCode").equalsIgnoreCase(code)).stream().findFirst().orElse(null), "Group " + code);
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Ends a chat between two known users; an unknown sender or receiver is an error. */
    private Object endChat(Req r) {
        st.user(r.i("senderId"));
        st.user(r.i("receiverId"));
        return value(true);
    }

    private Object membership(Req r) {
        int uid = r.i("userId");
        JsonObject g = r.q.containsKey("groupCode") ? byCode(r.s("groupCode")) : st.group(r.i("groupId"));
        JsonArray joined = st.user(uid).getAsJsonArray("joinedGroups");
        JsonPrimitive id = new JsonPrimitive(i(g, "groupId"));
        if (r.path.endsWith("LeaveGroupServlet")) return value(joined.remove(id));
        if (i(g, "ownerId") == uid) throw new ApiError("You own this group"); // an owner is no member of her own group
        if (joined.contains(id)) return value(false);
        joined.add(id);
        if (!st.user(uid).has("joinDates")) st.user(uid).add("joinDates", new JsonObject());
        st.user(uid).getAsJsonObject("joinDates").addProperty(id.getAsString(), Store.now());
        // A join through a group's promotion is paid for by its owner in coins.
        if (r.i("coin") > 0) st.post(i(g, "ownerId"), "coinBalance", -r.i("coin"), 2, "Member joined through promotion");
        // A member who joins while the group's promotion has coins left is one it brought (GroupsApi.promotion).
        if (g.has("promotions"))
            for (JsonElement e : g.getAsJsonArray("promotions")) {
                JsonObject p = e.getAsJsonObject();
                if (i(p, "coinBalance") <= 0) continue;
                JsonObject u = st.user(uid), joinee = new JsonObject();
                p.addProperty("coinBalance", i(p, "coinBalance") - 1);
                p.addProperty("isLive", i(p, "coinBalance") > 0);
                joinee.addProperty("joineeId", uid);
                joinee.addProperty("joineeName", s(u, "fullName"));
                joinee.addProperty("joineeNumber", s(u, "phoneNumber"));
                joinee.addProperty("dpUrl", s(u, "dpUrl"));
                joinee.addProperty("joiningDate", Store.now());
                p.getAsJsonArray("joinees").add(joinee);
                break;
            }
        return value(true);
    }

    private boolean inCategory(JsonObject c, int categoryId) {
        int own = i(c, "categoryId");
        return categoryId <= 0 || own == categoryId
                || st.where(st.categories, x -> i(x, "categoryId") == own && i(x, "parentCategoryId") == categoryId).size() > 0;
    }

    /** The names of the catalog's category and of its parents, each after a space (a category's search names them). */
    private String categoryNames(JsonObject c) {
        StringBuilder names = new StringBuilder();
        for (int id = i(c, "categoryId"); id > 0; ) {
            int at = id;
            List<JsonObject> found = st.where(st.categories, x -> i(x, "categoryId") == at);
            if (found.isEmpty()) break;
            names.append(' ').append(s(found.get(0), "categoryName"));
            id = i(found.get(0), "parentCategoryId");
        }
        return names.toString();
    }

    /** Feed pages: one NewGroup per catalog (viewType catalog), or groups for the getting-started page. */
    private Object feed(Req r) {
        int uid = r.i("userId");
        if (r.path.endsWith("GetStartedFollowManufacturerPage")) {
            JsonArray ids = new JsonArray();
            for (String id : r.s("categoryIds").split("\\D+")) if (!id.isEmpty()) ids.add(Integer.parseInt(id));
            st.user(uid).add("categoryIds", ids);
            return st.where(st.groups.values(), g -> st.catalogsOf(i(g, "groupId"), uid).stream()
                    .anyMatch(c -> ids.asList().stream().anyMatch(id -> inCategory(c, id.getAsInt()))))
                    .stream().map(g -> st.groupView(g, uid)).toList();
        }
        List<JsonObject> banner = r.path.endsWith("GetBannerCatalogPage")
                ? st.where(st.banners, x -> i(x, "bannerId") == r.i("bannerId")) : null;
        String text = r.s("searchText").toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.catalogs.values()) {
            if (c.get("isHidden").getAsBoolean() || !inCategory(c, r.i("categoryId"))) continue;
            if (banner != null && (banner.isEmpty() || !banner.get(0).getAsJsonArray("catalogIds").contains(c.get("catalogId")))) continue;
            JsonObject v = st.groupView(st.group(i(c, "groupId")), uid);
            JsonObject cv = st.catalogView(c);
            double price = d(cv, "startingPrice");
            if (!(s(cv, "catalogTitle") + " " + s(cv, "catalogDesc") + " " + s(v, "groupName") + categoryNames(c)).toLowerCase().contains(text)) continue;
            if (r.d("minPrice") > price || r.d("maxPrice") > 0 && r.d("maxPrice") < price) continue;
            v.add("catalog", cv);
            v.addProperty("viewType", "catalog");
            if (banner != null) v.addProperty("catalogTag", ""); // the offer list renders the tag as HTML; untagged is empty
            list.add(v);
        }
        Comparator<JsonObject> order = r.s("sortBy").equals("price")
                ? Comparator.comparingDouble(v -> d(v.getAsJsonObject("catalog"), "startingPrice"))
                : Comparator.comparing((JsonObject v) -> s(v.getAsJsonObject("catalog"), "lastPromotedTime")).reversed();
        list.sort(r.s("sortOrder").equalsIgnoreCase("desc") ? order.reversed() : order);
        return page(list, r.i("offset"));
    }

    private Object catalogs(Req r) {
        int uid = r.i("userId");
        switch (r.path) {
            case "CatalogEngine/FetchCatalogsServlet":
                st.group(r.i("groupId"));
                return page(st.catalogsOf(r.i("groupId"), uid).stream().map(st::catalogView).toList(), r.i("startPosition"));
            case "CatalogEngine/FetchProductsCatalogServlet":
                return List.of(st.catalogView(st.catalog(r.i("catalogId"))));
            case "CatalogEngine/BatchUpdateServlet": // the app's unsynced likes (500) and shares (501-526)
                for (JsonElement e : r.json("updateInfo").getAsJsonArray()) {
                    JsonObject action = e.getAsJsonObject();
                    int type = i(action, "action_type");
                    String key = type == 500 ? "likes" : type > 500 && type <= 508 || type == 525 || type == 526 ? "shares" : null;
                    if (key == null) continue; // a search visit (540) and other actions: no catalog count to change, and may name none
                    JsonObject c = st.catalog(i(action, "catalogId"));
                    c.addProperty(key, i(c, key) + 1);
                    remember(uid, key.equals("likes") ? "Liked" : "Shared", i(c, "catalogId"));
                }
                return value(true);
            default: // FetchProductsServlet, FetchProductsWListingServlet
                remember(uid, "Recent", r.i("catalogId"));
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement p : st.catalog(r.i("catalogId")).getAsJsonArray("products")) out.add(st.productView(p.getAsJsonObject()));
                return out;
        }
    }

    /** A catalog's offers (infoType catalogOffers), or whether its group takes every return (returnAvailability). */
    private Object catalogInfo(Req r) {
        JsonObject c = st.catalog(r.i("catalogId"));
        if (r.s("infoType").equals("returnAvailability"))
            return Map.of("easyReturnAmount", 0, "easyReturnAvailable", i(st.group(i(c, "groupId")), "returnPolicy") == 1);
        Map<String, Object> offers = new LinkedHashMap<>();
        for (String k : new String[] {"firstOrder", "couponDiscount", "couponDiscountApplied", "dealerDiscount", "prepaidDiscount"}) offers.put(k, i(c, k));
        offers.put("offerJson", List.of());
        return offers;
    }

    /** The user's catalogs by kind (Liked, Shared, Recent), latest first, each at most once. */
    private void remember(int uid, String kind, int catalogId) {
        JsonObject u = st.user(uid);
        if (!u.has(kind)) u.add(kind, new JsonArray());
        JsonArray ids = u.getAsJsonArray(kind);
        JsonPrimitive id = new JsonPrimitive(catalogId);
        ids.remove(id);
        JsonArray out = new JsonArray();
        out.add(id);
        out.addAll(ids);
        u.add(kind, out);
    }

    /** GroupAndCatalog pages of the catalogs remember() kept under typeOfCat. */
    private Object likedShared(Req r) {
        int uid = r.i("userId");
        JsonArray ids = st.user(uid).getAsJsonArray(r.s("typeOfCat"));
        List<Object> out = new ArrayList<>();
        if (ids != null) for (JsonElement id : ids) {
            JsonObject c = st.catalog(id.getAsInt());
            out.add(Map.of("group", st.groupView(st.group(i(c, "groupId")), uid), "catalog", st.catalogView(c)));
        }
        return page(out, r.i("offset"));
    }

    private Object comments(Req r) {
        int uid = r.i("userId");
        JsonObject u = st.user(uid);
        if (r.path.endsWith("PostCommentReplyServlet")) {
            JsonObject c = found(st.where(st.comments, x -> i(x, "catalogCommentId") == r.i("catalogCommentId")).stream().findFirst().orElse(null), "Comment");
            if (i(st.group(i(c, "groupId")), "ownerId") != uid) throw new ApiError("Only the seller can reply");
            c.addProperty("replyComment", r.s("replyComment"));
            c.addProperty("replyTime", Store.now());
            return Map.of("value", true, "popupText", "Your reply is posted");
        }
        int catalogId = r.i("catalogId");
        JsonObject catalog = st.catalog(catalogId);
        boolean reviewed = !st.where(st.comments, x -> i(x, "catalogId") == catalogId && i(x, "userId") == uid
                && s(x, "commentType").equals("Rating")).isEmpty();
        if (r.method.equals("GET")) {
            String type = r.s("actionType").equals("reviews") ? "Rating" : r.s("actionType").equals("comments") ? "Comment" : "";
            boolean bought = !st.where(st.orders.values(), o -> i(o, "buyerId") == uid && i(o, "catalogId") == catalogId
                    && o.get("paymentInfo") != null && !o.get("paymentInfo").isJsonNull()).isEmpty();
            List<JsonObject> list = st.where(st.comments, x -> i(x, "catalogId") == catalogId && s(x, "commentType").startsWith(type));
            return Map.of("writeReview", bought && !reviewed, "commentReviewList", list);
        }
        String type = r.s("commentType");
        if (type.equals("Rating") && (r.i("rating") < 1 || r.i("rating") > 5)) throw new ApiError("Please give a rating from 1 to 5");
        if (type.equals("Rating") && reviewed) throw new ApiError("You have already reviewed this catalog");
        if (r.s("comment").isBlank() && !type.equals("Rating")) throw new ApiError("Please write a comment");
        JsonObject c = new JsonObject();
        c.addProperty("catalogCommentId", st.newId());
        c.addProperty("catalogId", catalogId);
        c.addProperty("groupId", i(catalog, "groupId"));
        c.addProperty("userId", uid);
        c.addProperty("commentType", type);
        c.addProperty("rating", r.i("rating"));
        c.addProperty("comment", r.s("comment"));
        c.addProperty("userDp", s(u, "dpUrl"));
        c.addProperty("groupDp", s(st.group(i(catalog, "groupId")), "dpUrl"));
        c.addProperty("userName", s(u, "fullName"));
        c.addProperty("commentTime", Store.now());
        c.addProperty("replyComment", "");
        c.addProperty("replyTime", "");
        st.comments.add(c);
        return Map.of("value", true, "popupText", type.equals("Rating") ? "Thanks for your review!" : "Your comment is posted");
    }

    private Object ratings(Req r) {
        int uid = r.i("userId"), groupId = r.i("groupId");
        JsonObject g = st.group(groupId);
        if (r.method.equals("POST") && r.s("submitType").equals("reply")) {
            if (i(g, "ownerId") != uid) throw new ApiError("Only the group owner can reply");
            JsonObject rating = found(st.where(st.ratings, x -> i(x, "ratingId") == r.i("ratingId")).stream().findFirst().orElse(null), "Rating");
            rating.addProperty("replyText", r.s("replyText"));
            return value(true);
        }
        if (r.method.equals("POST")) {
            if (r.i("rating") < 1 || r.i("rating") > 5) throw new ApiError("Please give a rating from 1 to 5");
            JsonObject rating = st.where(st.ratings, x -> i(x, "groupId") == groupId && i(x, "userId") == uid).stream().findFirst().orElse(null);
            if (rating == null) {
                rating = new JsonObject();
                rating.addProperty("ratingId", st.newId());
                st.ratings.add(rating);
            }
            rating.addProperty("groupId", groupId);
            rating.addProperty("userId", uid);
            rating.addProperty("orderId", r.i("orderId"));
            rating.addProperty("rating", r.i("rating"));
            rating.addProperty("reviewText", r.s("additionalText"));
            rating.addProperty("ratingDate", Store.now());
            rating.add("replyText", null);
            return value(true);
        }
        JsonObject v = st.groupView(g, uid);
        switch (r.s("infoType")) {
            case "overallRating":
                return value(String.format("%.1f", d(v, "rating")));
            case "ratingAndConnections":
                return Map.of("rating", d(v, "rating"), "connections", i(v, "connections"), "numRatings", i(v, "reviewCount"));
            case "ratingList":
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject x : st.where(st.ratings, x -> i(x, "groupId") == groupId)) {
                    JsonObject rater = st.user(i(x, "userId")), o = x.deepCopy();
                    o.addProperty("rating", s(x, "rating"));
                    o.addProperty("userName", s(rater, "fullName"));
                    o.addProperty("userPhone", s(rater, "phoneNumber"));
                    o.addProperty("dpUrl", s(rater, "dpUrl"));
                    out.add(o);
                }
                return page(out, r.i("startPosition"));
            default:
                throw new ApiError("Unknown infoType " + r.s("infoType"));
        }
    }

    private Object addresses(Req r) {
        JsonArray saved = st.user(r.i("userId")).getAsJsonArray("addresses");
        if (r.method.equals("POST")) {
            if (!r.s("pincode").matches("\\d{6}")) throw new ApiError("Please enter a valid pincode");
            JsonObject a = new JsonObject();
            int id = r.i("userAddressId") > 0 ? r.i("userAddressId") : st.newId();
            a.addProperty("userAddressId", id);
            for (String k : new String[] {"customerName", "customerNumber", "fullAddress", "cityOrTown", "nearestLandmark", "state", "senderName", "senderNumber"})
                a.addProperty(k, r.s(k));
            a.addProperty("pincode", r.i("pincode"));
            saved.asList().removeIf(x -> i(x.getAsJsonObject(), "userAddressId") == id);
            saved.add(a);
            return value(true);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : saved) list.add(r.path.startsWith("Order") ? Store.addressView(a.getAsJsonObject()) : a.getAsJsonObject());
        return list;
    }

    private static JsonObject stock(JsonObject product, String size) {
        for (JsonElement e : product.getAsJsonArray("stockInfo"))
            if (size.isEmpty() || s(e.getAsJsonObject(), "sizeString").equals(size)) return e.getAsJsonObject();
        throw new ApiError("Size " + size + " is not offered for product " + i(product, "productId"));
    }

    private static int shipping(JsonObject catalog, int quantity) {
        JsonObject chart = catalog.getAsJsonObject("shippingChart");
        String key = quantity <= 1 ? "for1" : quantity == 2 ? "for2" : quantity <= 5 ? "for3_5" : quantity <= 10 ? "for6_10" : "for10plus";
        return i(chart, key);
    }

    /** The cart's live prices and stock (CartInfoServlet), and placing it as an order (CreateOrderServlet). */
    private Object cart(Req r) {
        int uid = r.i("userId");
        st.user(uid);
        boolean create = r.path.endsWith("CreateOrderServlet");
        JsonObject info = r.json(create ? "orderInfo" : "productDetails").getAsJsonObject();
        JsonArray items = info.getAsJsonArray("productDetails"), lines = new JsonArray();
        if (items == null || items.isEmpty()) throw new ApiError("Your cart is empty");
        JsonObject catalog = null;
        int quantity = 0, cashback = 0;
        double amount = 0, easyReturn = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject(), p = found(st.products.get(i(item, "productId")), "Product " + i(item, "productId"));
            JsonObject size = stock(p, s(item, "sizeString"));
            catalog = st.catalog(i(p, "catalogId"));
            int q = i(item, "quantity");
            if (create && (q < 1 || q > i(size, "sizeQuantity")))
                throw new ApiError("Only " + i(size, "sizeQuantity") + " left of " + s(p, "productCode") + " " + s(item, "sizeString"));
            quantity += q;
            amount += d(p, "salePrice") * q;
            cashback += i(p, "cashbackPerOrder") * q;
            easyReturn += item.has("easyReturnSelected") && item.get("easyReturnSelected").getAsBoolean() ? d(item, "easyReturnAmount") : 0;
            JsonObject line = new JsonObject();
            line.addProperty("productId", i(p, "productId"));
            line.addProperty("sizeString", s(item, "sizeString"));
            line.addProperty("quantity", q);
            line.addProperty("requestedQuantity", q);
            line.addProperty("availableQuantity", i(size, "sizeQuantity"));
            line.addProperty("price", d(p, "salePrice"));
            line.addProperty("sellingPrice", d(p, "salePrice"));
            line.addProperty("orderAmount", d(p, "salePrice") * q);
            line.addProperty("shippingAmount", 0);
            line.add("easyReturnSelected", item.has("easyReturnSelected") ? item.get("easyReturnSelected") : new JsonPrimitive(false));
            line.addProperty("easyReturnAmount", i(item, "easyReturnAmount"));
            line.add("stockInfo", p.get("stockInfo").deepCopy());
            line.add("imageUrl", p.get("imageUrl"));
            line.addProperty("additionalNotes", s(item, "additionalInfo"));
            line.addProperty("productName", s(catalog, "catalogTitle"));
            line.addProperty("manufacturerName", s(st.group(i(catalog, "groupId")), "groupName"));
            line.add("productCode", p.get("productCode"));
            line.addProperty("sourceCatalog", i(catalog, "catalogId"));
            line.add("dispatchTime", catalog.get("dispatchTime"));
            lines.add(line);
        }
        if (!create)
            return Map.of("productDetails", lines, "shippingAmount", shipping(catalog, quantity), "bulkDiscount", 0, "prepaidDiscount", 0,
                    "couponDiscount", 0, "firstOrder", 0, "dealerDiscount", 0, "isSelfOrder", false);
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject(), size = stock(st.products.get(i(item, "productId")), s(item, "sizeString"));
            size.addProperty("sizeQuantity", i(size, "sizeQuantity") - i(item, "quantity"));
        }
        JsonObject g = st.group(i(catalog, "groupId")), o = new JsonObject(), made = new JsonObject();
        int orderId = st.newId();
        o.addProperty("orderId", orderId);
        o.addProperty("buyerId", uid);
        o.addProperty("sellerId", i(g, "ownerId"));
        o.addProperty("groupId", i(g, "groupId"));
        o.addProperty("catalogId", i(catalog, "catalogId"));
        o.addProperty("orderStatus", i(info, "orderType"));
        o.addProperty("orderType", r.i("orderType"));
        o.addProperty("productAmount", amount);
        o.addProperty("shippingAmount", shipping(catalog, quantity));
        o.addProperty("easyReturnAmount", easyReturn);
        o.addProperty("cashbackEarned", cashback);
        o.addProperty("lastUpdateTime", Store.now());
        o.addProperty("orderDate", Store.now());
        o.add("orderedItems", lines);
        o.add("addressInfo", Store.addressView(info.getAsJsonObject("addressInfo")));
        o.add("paymentInfo", null);
        for (String k : new String[] {"orderId", "productAmount", "shippingAmount", "groupId", "catalogId", "orderType", "easyReturnAmount",
            "cashbackEarned", "addressInfo"}) made.add(k, o.get(k));
        made.addProperty("leafOrderId", orderId);
        made.addProperty("numOfItems", quantity);
        made.add("groupName", g.get("groupName"));
        made.add("groupOwnerId", g.get("ownerId"));
        made.add("sourceCatalogId", catalog.get("catalogId"));
        made.add("includeCOD", g.get("isCodAvailable"));
        made.add("ownerStatus", st.user(i(g, "ownerId")).get("userStatus"));
        made.add("groupPlan", g.get("groupPlan"));
        made.add("dispatchDays", catalog.get("dispatchTime"));
        made.add("bulkOrderDiscount", info.has("bulkDiscount") ? info.get("bulkDiscount") : new JsonPrimitive(0));
        made.addProperty("margin", i(items.get(0).getAsJsonObject(), "margin"));
        for (String k : new String[] {"codMargin", "coinsEarned", "prepaidDiscountApplicable", "dealerDiscount", "couponDiscount", "firstOrder", "codCharge"})
            made.addProperty(k, 0);
        made.addProperty("includePrepaid", true);
        o.add("created", made);
        st.orders.put(orderId, o);
        return made;
    }

    private JsonObject order(Req r) {
        JsonObject o = found(st.orders.get(r.i("orderId")), "Order " + r.s("orderId"));
        if (i(o, "buyerId") != r.i("userId") && i(o, "sellerId") != r.i("userId")) throw new ApiError("Order " + r.s("orderId") + " not found");
        return o;
    }

    /** An order as the buyer (uplineOrder) or the seller (downlineOrder) sees it in the list. */
    private JsonObject orderView(JsonObject o, int uid) {
        JsonObject side = o.deepCopy(), v = new JsonObject();
        JsonObject g = st.group(i(o, "groupId")), buyer = st.user(i(o, "buyerId"));
        side.remove("created");
        side.remove("addressInfo");
        side.addProperty("sellerUrl", s(g, "dpUrl"));
        side.addProperty("buyerUrl", s(buyer, "dpUrl"));
        side.addProperty("buyerName", s(buyer, "fullName"));
        side.addProperty("buyerPhone", Long.parseLong(s(buyer, "phoneNumber").replace("+", "")));
        side.addProperty("groupName", s(g, "groupName"));
        JsonObject parent = parentGroup(o);
        side.addProperty("forwardedGroupName", s(parent != null ? parent : g, "groupName"));
        side.addProperty("groupPhone", Long.parseLong(s(g, "chatNumber")));
        side.addProperty("sourceCatalogId", i(o, "catalogId"));
        side.addProperty("downlineOrderId", i(o, "orderId"));
        side.addProperty("parentGroupId", parent != null ? i(parent, "groupId") : -1); // -1: the seller's own catalog, nothing to forward upward
        side.addProperty("isShipsafeOrder", false);
        side.addProperty("codMargin", i(o, "codMargin"));
        side.addProperty("resellMeCouponAmount", 0);
        v.add(i(o, "buyerId") == uid ? "uplineOrder" : "downlineOrder", side);
        if (o.has("forwardedTo") && i(o, "sellerId") == uid) v.add("uplineOrder", orderView(st.orders.get(i(o, "forwardedTo")), uid).get("uplineOrder"));
        v.add("addressInfo", o.get("addressInfo"));
        v.add("trackingDetails", o.get("trackingDetails"));
        v.add("leafOrderId", o.get("orderId"));
        v.add("orderPricing", pricing(o));
        v.addProperty("sellerPhone", Long.parseLong(s(st.user(i(o, "sellerId")), "phoneNumber").replace("+", "")));
        return v;
    }

    /** An order's price breakup as the order details screen reads it (OrderPricingData); absent parts are 0. */
    private JsonObject pricing(JsonObject o) {
        JsonObject p = new JsonObject(), paid = o.get("paymentInfo").isJsonNull() ? new JsonObject() : o.getAsJsonObject("paymentInfo");
        int items = 0;
        for (JsonElement e : o.getAsJsonArray("orderedItems")) items += i(e.getAsJsonObject(), "quantity");
        p.addProperty("orderId", i(o, "orderId"));
        p.addProperty("items", items);
        p.addProperty("totalPrice", d(o, "productAmount"));
        p.addProperty("sellingPrice", d(o, "productAmount"));
        p.addProperty("easyReturnAmount", d(o, "easyReturnAmount"));
        p.addProperty("orderTotal", d(o, "productAmount") + d(o, "shippingAmount"));
        p.addProperty("marginAdded", i(o.getAsJsonObject("created"), "margin"));
        for (String[] k : new String[][] {{"paidAmount", "paidAmount"}, {"walletContribution", "walletContribution"},
            {"couponDiscountApplied", "couponContribution"}})
            p.addProperty(k[0], paid.has(k[1]) ? d(paid, k[1]) : 0);
        return p;
    }

    private Object orders(Req r) {
        int uid = r.i("userId");
        switch (r.path) {
            case "OrderEngine/OrderDetailsServlet":
                return order(r).get("created");
            case "OrderEngine/FetchOrdersServlet":
                // "single" searches by order id text; criteria's orderStatus and paymentMode lists narrow by status and by how it was paid.
                JsonArray statuses = r.s("criteria").isEmpty() ? null : r.json("criteria").getAsJsonObject().getAsJsonArray("orderStatus");
                JsonArray modes = r.s("criteria").isEmpty() ? null : r.json("criteria").getAsJsonObject().getAsJsonArray("paymentMode");
                List<JsonObject> list = st.where(st.orders.values(), o -> (i(o, "buyerId") == uid && !o.has("forwardedFrom") || i(o, "sellerId") == uid)
                        && s(o, "orderId").contains(r.s("orderId")) && (statuses == null || statuses.isEmpty()
                        || statuses.asList().stream().anyMatch(c -> s(c.getAsJsonObject(), "criterion").equals(s(o, "orderStatus"))))
                        && (modes == null || modes.isEmpty() || !o.get("paymentInfo").isJsonNull()
                        && modes.asList().stream().anyMatch(c -> s(c.getAsJsonObject(), "criterion").equals(s(o.getAsJsonObject("paymentInfo"), "paymentMode")))));
                List<JsonObject> out = new ArrayList<>();
                for (int k = list.size() - 1; k >= 0; k--) out.add(orderView(list.get(k), uid));
                return page(out, r.i("startPosition"));
            case "OrderEngine/CodAvailabilityServlet":
                if (r.i("orderId") > 0) order(r);
                return codTerms(st.group(r.i("groupId")));
            default: // WalletPaymentServlet; an orderType "cod"/"codOrder" confirms cash on delivery, its wallet amount being the deposit
                if (r.s("orderType").equals("bulkCoupPur")) return LoyaltyApi.buy(st, r);
                if (r.s("orderType").equals("coinTopup")) return coinTopup(r);
                JsonObject o = order(r);
                if (i(o, "buyerId") != uid) throw new ApiError("Only the buyer can pay for this order");
                if (o.get("paymentInfo") != null && !o.get("paymentInfo").isJsonNull()) throw new ApiError("This order is already paid");
                boolean cod = r.s("orderType").startsWith("cod");
                JsonObject terms = codTerms(st.group(i(o, "groupId")));
                if (cod && !terms.get("isEnabled").getAsBoolean()) throw new ApiError("Cash on delivery is not available for this order");
                double pay = r.d("walletAmount"), balance = d(st.user(uid), "walletBalance");
                double deposit = cod ? d(codDeposit(uid, o), "amount") : 0;
                if (cod ? pay < deposit : pay <= 0) throw new ApiError(cod ? "Please pay the deposit of ₹" + (long) deposit : "Invalid amount");
                if (pay > balance) throw new ApiError(400, 2, (int) Math.ceil(pay - balance), "Low wallet balance");
                if (pay > 0) st.post(uid, "walletBalance", -pay, 0, (cod ? "COD deposit for order #" : "Paid for order #") + i(o, "orderId"));
                if (!cod) st.post(uid, "cashbackBalance", i(o, "cashbackEarned"), 1, "Cashback on order #" + i(o, "orderId"));
                st.post(i(o, "sellerId"), "coinBalance", 2, 4, "Order received #" + i(o, "orderId"));
                JsonObject paid = new JsonObject();
                paid.addProperty("paymentMode", cod ? 302 : 300);
                paid.addProperty("couponContribution", r.i("couponAmount"));
                paid.addProperty("couponId", r.i("couponId"));
                paid.addProperty("paidAmount", pay);
                paid.addProperty("walletContribution", pay);
                o.add("paymentInfo", paid);
                if (cod) o.addProperty("codMargin", r.i("codMargin"));
                o.addProperty("orderStatus", cod ? 324 : 310);
                o.addProperty("lastUpdateTime", Store.now());
                return value(true);
        }
    }

    /** The Orders tab's reminder to a seller of her paid orders not yet shipped (310); empty texts when there are none. */
    private Object dispatchPending(Req r) {
        int n = st.where(st.orders.values(), o -> i(o, "sellerId") == r.i("userId") && i(o, "orderStatus") == 310).size();
        return Map.of("popupTitle", n == 0 ? "" : "Dispatch pending", "popupText", n == 0 ? "" : n + " paid orders wait for you to ship them");
    }

    /** Coins bought from the wallet: the plan whose price is the order id, paid with 18% GST. */
    private Object coinTopup(Req r) {
        int uid = r.i("userId");
        JsonObject plan = found(st.where(st.seed.getAsJsonArray("coinPlans").asList().stream().map(JsonElement::getAsJsonObject).toList(),
                p -> i(p, "value") == r.i("orderId")).stream().findFirst().orElse(null), "Coin plan " + r.s("orderId"));
        double pay = Math.round(i(plan, "value") * 118) / 100.0, balance = d(st.user(uid), "walletBalance");
        if (Math.abs(r.d("walletAmount") - pay) > 0.01) throw new ApiError("Invalid amount");
        if (pay > balance) throw new ApiError(400, 2, (int) Math.ceil(pay - balance), "Low wallet balance");
        st.post(uid, "walletBalance", -pay, 0, "Bought " + s(plan, "type"));
        st.post(uid, "coinBalance", i(plan, "coins"), 1, "Bought " + s(plan, "type"));
        return value(true);
    }

    /** A Paytm transaction's start: its token and checksum. Nothing here pays, so the order stays unpaid. */
    private Object paytmStart(Req r) {
        if (r.d("txnAmount") <= 0) throw new ApiError("Invalid amount");
        JsonObject t = new JsonObject();
        t.addProperty("ORDER_ID", r.i("orderId"));
        t.addProperty("timeStamp", Long.parseLong(r.s("timestamp")));
        t.addProperty("TXN_TOKEN", "txn" + st.newId());
        t.addProperty("CHECKSUMHASH", Integer.toHexString(String.join("|", r.s("userId"), r.s("orderId"), r.s("txnAmount"), r.s("timestamp")).hashCode()));
        t.addProperty("payt_STATUS", 1);
        return t;
    }

    /** A group's cash-on-delivery terms (CODPaymentOption): on while the group offers COD and its owner has not turned her COD
     *  account (202) off; the owner's COD details give the charge and the refusal charge (refusalAmount), else 0. */
    private JsonObject codTerms(JsonObject g) {
        JsonObject owner = st.user(i(g, "ownerId")), t = new JsonObject();
        JsonObject own = owner.has("accounts") && owner.getAsJsonObject("accounts").has("202") ? owner.getAsJsonObject("accounts").getAsJsonObject("202") : null;
        JsonObject details = own != null && own.has("accountDetails") ? own.getAsJsonObject("accountDetails").deepCopy() : new JsonObject();
        for (String k : new String[] {"codAmount", "refusalAmount"}) if (!details.has(k)) details.addProperty(k, 0);
        boolean on = g.get("isCodAvailable").getAsBoolean() && (own == null || own.get("isEnabled").getAsBoolean());
        t.add("accountDetails", details);
        t.addProperty("isEnabled", on);
        t.addProperty("lastUpdatedTime", Store.now());
        t.addProperty("codAvailable", on);
        t.addProperty("codAlert", 0);
        return t;
    }

    /** The seller's (or, to cancel, the buyer's) step on an order: each actionType that the order screen sends, and the status it leads to. */
    private Object updateOrder(Req r) {
        JsonObject o = order(r);
        boolean member = r.s("actionType").equals("markMemberCancel");
        int status;
        switch (r.s("actionType")) {
            case "markPaid": status = 310; break;
            case "rejectPayment": status = 313; break;
            case "updateAvailability": status = r.json("actionInfo").getAsJsonObject().get("isAvailable").getAsBoolean() ? o.get("paymentInfo").isJsonNull() ? 319 : 310 : 322; break;
            case "updateTracking": status = 311; o.add("trackingDetails", r.json("actionInfo")); o.getAsJsonObject("trackingDetails").addProperty("lastUpdateTime", Store.now()); break;
            case "readyForPickup": status = 323; break;
            case "markDelivered": status = 315; break;
            case "markRto": status = 314; break;
            case "payCodMargin": status = 316; break;
            case "markCancel": status = 312; break;
            case "markMemberCancel": status = 313; break;
            default: throw new ApiError("Unknown action " + r.s("actionType"));
        }
        if (i(o, member ? "buyerId" : "sellerId") != r.i("userId")) throw new ApiError("This order can't be updated by you");
        int was = i(o, "orderStatus");
        if (was == 312 || was == 313 || was == 314) throw new ApiError("This order is already cancelled");
        // A cancelled order gives its buyer back what her wallet paid.
        JsonObject paid = o.get("paymentInfo").isJsonNull() ? new JsonObject() : o.getAsJsonObject("paymentInfo");
        if ((status == 312 || member) && d(paid, "walletContribution") > 0)
            st.post(i(o, "buyerId"), "walletBalance", d(paid, "walletContribution"), 1, "Refund for cancelled order #" + i(o, "orderId"));
        o.addProperty("orderStatus", status);
        o.addProperty("lastUpdateTime", Store.now());
        // The shipment of a forwarded order is the shipment of the orders it came from.
        for (JsonObject x = o; (status == 311 || status == 314 || status == 315) && x.has("forwardedFrom"); ) {
            x = st.orders.get(i(x, "forwardedFrom"));
            x.addProperty("orderStatus", status);
            x.addProperty("lastUpdateTime", Store.now());
            if (o.has("trackingDetails")) x.add("trackingDetails", o.get("trackingDetails"));
        }
        return value(true);
    }

    /** The group that an order's catalog was forwarded from (CatalogApi's forward), or null for the seller's own catalog. */
    private JsonObject parentGroup(JsonObject o) {
        JsonObject c = st.catalogs.get(i(o, "catalogId")), source = c == null ? null : st.catalogs.get(i(c, "sourceCatalogId"));
        return source == null || i(source, "groupId") == i(o, "groupId") ? null : st.group(i(source, "groupId"));
    }

    /** The order filter's options: each status that the user's orders are in, named as the order list names it. */
    private Object orderFilters(Req r) {
        Map<Integer, String> names = Map.of(319, "Payment Pending", 320, "Availability Awaited", 321, "Payment Verification", 324, "Cash on Delivery",
                310, "Ready to Ship", 311, "In Transit", 315, "Delivered", 314, "Returned to Origin", 312, "Cancelled", 313, "Cancelled");
        Map<Integer, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject o : st.where(st.orders.values(), o -> i(o, "buyerId") == r.i("userId") || i(o, "sellerId") == r.i("userId"))) {
            JsonObject f = new JsonObject();
            f.addProperty("orderFilterId", i(o, "orderStatus"));
            f.addProperty("orderFilterIcon", st.baseUrl + "img/status" + i(o, "orderStatus") + ".png");
            f.addProperty("orderFilterText", names.getOrDefault(i(o, "orderStatus"), "Other"));
            out.putIfAbsent(i(o, "orderStatus"), f);
        }
        return new ArrayList<>(out.values());
    }

    /** An order's steps (OrderTrackingData): placed, paid, shipped with the seller's tracking, delivered (or cancelled); each done or still to come. */
    private Object tracking(Req r) {
        JsonObject o = order(r), t = o.has("trackingDetails") ? o.getAsJsonObject("trackingDetails") : new JsonObject();
        boolean cod = !o.get("paymentInfo").isJsonNull() && i(o.getAsJsonObject("paymentInfo"), "paymentMode") == 302;
        int status = i(o, "orderStatus");
        boolean cancelled = status == 312 || status == 313 || status == 314;
        JsonArray steps = new JsonArray();
        String[][] rows = {{"Ordered", "true", s(o, "orderDate"), ""},
            {cod ? "Cash on Delivery" : "Paid", String.valueOf(!o.get("paymentInfo").isJsonNull() && status != 321), "", ""},
            {"InTransit", String.valueOf(o.has("trackingDetails")), s(t, "lastUpdateTime"),
                o.has("trackingDetails") ? s(t, "courierPartner") + " AWB " + s(t, "trackingInfo") : ""},
            {cancelled ? "Cancelled" : "Delivered", String.valueOf(status == 315 || cancelled), "", ""}};
        for (String[] row : rows) {
            if (row[0].equals("InTransit") && cancelled && !o.has("trackingDetails")) continue; // a cancelled order that never shipped
            JsonObject step = new JsonObject();
            step.addProperty("orderStatus", row[0]);
            step.addProperty("isCompleted", Boolean.parseBoolean(row[1]));
            step.addProperty("date", row[2].isEmpty() ? "" : row[2] + ".000");
            step.addProperty("subText", row[3]);
            step.addProperty("isCod", cod);
            step.addProperty("courierPartner", s(t, "courierPartner"));
            steps.add(step);
        }
        return Map.of("orderId", i(o, "orderId"), "orderTracking", steps, "returnEnabled", status == 315);
    }

    /** A reseller hands an order placed on a forwarded catalog to the group it came from: a copy at its prices, awaiting availability. */
    private Object forwardOrder(Req r) {
        JsonObject o = order(r), parent = parentGroup(o);
        if (i(o, "sellerId") != r.i("userId") || parent == null || i(parent, "groupId") != r.i("groupId") || o.has("forwardedTo"))
            throw new ApiError("This order can't be forwarded");
        JsonObject source = st.catalog(i(st.catalog(i(o, "catalogId")), "sourceCatalogId")), f = o.deepCopy();
        int id = st.newId();
        double amount = 0;
        for (JsonElement e : f.getAsJsonArray("orderedItems")) {
            JsonObject line = e.getAsJsonObject(), p = null;
            for (JsonElement x : source.getAsJsonArray("products"))
                if (s(x.getAsJsonObject(), "productCode").equals(s(line, "productCode"))) p = x.getAsJsonObject();
            found(p, "Product " + s(line, "productCode"));
            line.addProperty("productId", i(p, "productId"));
            for (String k : new String[] {"price", "sellingPrice"}) line.addProperty(k, d(p, "salePrice"));
            line.addProperty("orderAmount", d(p, "salePrice") * i(line, "quantity"));
            amount += d(p, "salePrice") * i(line, "quantity");
        }
        f.addProperty("orderId", id);
        f.addProperty("buyerId", r.i("userId"));
        f.addProperty("sellerId", i(parent, "ownerId"));
        f.addProperty("groupId", i(parent, "groupId"));
        f.addProperty("catalogId", i(source, "catalogId"));
        f.addProperty("orderStatus", 320);
        f.add("paymentInfo", null); // the reseller pays the upline herself
        f.addProperty("productAmount", amount);
        f.addProperty("forwardedFrom", i(o, "orderId"));
        f.addProperty("lastUpdateTime", Store.now());
        JsonObject made = f.getAsJsonObject("created");
        for (String k : new String[] {"orderId", "groupId", "catalogId", "productAmount"}) made.add(k, f.get(k));
        made.addProperty("leafOrderId", id);
        made.addProperty("sourceCatalogId", i(source, "catalogId"));
        made.add("groupName", parent.get("groupName"));
        made.add("groupOwnerId", parent.get("ownerId"));
        made.add("ownerStatus", st.user(i(parent, "ownerId")).get("userStatus"));
        st.orders.put(id, f);
        o.addProperty("forwardedTo", id);
        return made;
    }

    /** The buyer's payment by bank transfer or UPI outside the app: its screenshot waits for the seller to verify it (321). */
    private Object offlinePayment(Req r) {
        JsonObject o = order(r);
        if (i(o, "buyerId") != r.i("userId")) throw new ApiError("Only the buyer can pay for this order");
        if (r.files.isEmpty()) throw new ApiError("Please upload the payment screenshot");
        st.screenshots.put(i(o, "orderId"), r.fileBytes.get(r.files.get(0)));
        JsonObject paid = new JsonObject();
        paid.addProperty("paymentMode", 301);
        paid.addProperty("paidAmount", r.d("paidAmount"));
        paid.addProperty("paymentOptionType", r.s("paymentOptionType"));
        o.add("paymentInfo", paid);
        o.addProperty("orderStatus", 321);
        o.addProperty("lastUpdateTime", Store.now());
        return value(true);
    }

    /** Whether a UPI payment of the order ("orderId_timestamp") went through: only a payment the store holds counts. */
    private Object verifyUpi(Req r) {
        JsonObject o = st.orders.get(Integer.parseInt(r.s("orderId").replaceAll("_.*", "")));
        return value(o != null && !o.get("paymentInfo").isJsonNull());
    }

    /** A group's returns to origin (sellerSlabs), or the user's COD deposit and RTO rate (securityInfo), from the orders held. */
    private Object securityInfo(Req r) {
        boolean slabs = r.s("infoType").equals("sellerSlabs");
        List<JsonObject> mine = st.where(st.orders.values(), o -> slabs ? i(o, "groupId") == r.i("shippingFor1") : i(o, "buyerId") == r.i("userId"));
        int rto = (int) (100.0 * st.where(mine, o -> i(o, "orderStatus") == 314).size() / Math.max(1, mine.size()));
        if (slabs) return Map.of("rtoPercentage", rto, "imageUrl", st.baseUrl + "img/slab" + rto + ".png");
        // The deposit is the one of her latest order awaiting payment (319), the order she is confirming.
        return codDeposit(r.i("userId"), st.where(mine, o -> i(o, "orderStatus") == 319).stream().reduce((a, b) -> b).orElse(null));
    }

    /** The COD deposit that buyer uid pays ahead on order o (none: 0): its seller's refusal charge, where her rate of refused orders (314)
     *  runs above the store's average, or 3 of her COD orders (302) are in transit (shipped 311, picked up 323, out for delivery 333);
     *  then the rates are her share and the store's of COD orders in transit. */
    private JsonObject codDeposit(int uid, JsonObject o) {
        List<JsonObject> mine = st.where(st.orders.values(), x -> i(x, "buyerId") == uid);
        java.util.function.Predicate<JsonObject> moving = x -> !x.get("paymentInfo").isJsonNull() && i(x.getAsJsonObject("paymentInfo"), "paymentMode") == 302
                && List.of(311, 323, 333).contains(i(x, "orderStatus"));
        int transit = st.where(mine, moving).size();
        java.util.function.Predicate<JsonObject> counted = transit >= 3 ? moving : x -> i(x, "orderStatus") == 314;
        int rto = (int) (100.0 * st.where(mine, counted).size() / Math.max(1, mine.size()));
        double all = 100.0 * st.where(st.orders.values(), counted).size() / Math.max(1, st.orders.size());
        String type = transit >= 3 ? "reseller_high_intransit" : rto > all ? "reseller_high_rto" : "securityInfo";
        JsonObject a = new JsonObject();
        a.addProperty("amount", o == null || type.equals("securityInfo") ? 0 : i(codTerms(st.group(i(o, "groupId"))).getAsJsonObject("accountDetails"), "refusalAmount"));
        a.addProperty("rtoPercentage", rto);
        a.addProperty("averageRtoPercentage", all);
        a.addProperty("userId", uid);
        a.addProperty("type", type);
        return a;
    }

    /** Helpline complaints: a buyer's report about an order (relatedId) or a group, listed for the buyer and the group's owner. */
    private Object abuses(Req r) {
        int uid = r.i("userId");
        JsonObject u = st.user(uid);
        if (r.path.endsWith("UpdateUserAbuseServlet")) {
            JsonObject a = found(st.where(st.abuses, x -> i(x, "abuseId") == r.i("abuseId")
                    && (i(x, "userId") == uid || i(x, "ownerId") == uid)).stream().findFirst().orElse(null), "Complaint " + r.s("abuseId"));
            a.addProperty("activeStatus", false);
            a.addProperty("closureType", i(a, "userId") == uid ? 1 : 2);
            return value(true);
        }
        if (r.method.equals("POST")) {
            if (r.s("userText").isBlank()) throw new ApiError("Please describe the problem");
            JsonObject order = st.orders.get(r.i("relatedId"));
            JsonObject g = st.group(order != null ? i(order, "groupId") : r.i("relatedId")), owner = st.user(i(g, "ownerId")), a = new JsonObject();
            int id = st.newId();
            a.addProperty("abuseId", id);
            a.addProperty("userId", uid);
            a.add("userName", u.get("fullName"));
            a.addProperty("userDpUrl", s(u, "dpUrl"));
            a.addProperty("ownerId", i(g, "ownerId"));
            a.add("ownerName", owner.get("fullName"));
            a.addProperty("ownerDpUrl", s(owner, "dpUrl"));
            a.addProperty("groupId", i(g, "groupId"));
            a.add("groupName", g.get("groupName"));
            a.addProperty("relatedId", r.i("relatedId"));
            a.addProperty("realOrderId", order != null ? r.i("relatedId") : 0);
            a.addProperty("abuseType", r.i("abuseType"));
            a.addProperty("userText", r.s("userText"));
            a.addProperty("abuseText", r.s("userText"));
            a.addProperty("abuseDate", Store.now());
            a.addProperty("activeStatus", true);
            a.add("abuseLog", new JsonArray());
            st.abuses.add(0, a);
            return Map.of("value", true, "popupTitle", "Complaint registered", "popupText", "Your complaint #" + id + " has reached " + s(g, "groupName"));
        }
        List<JsonObject> open = st.where(st.abuses, x -> x.get("activeStatus").getAsBoolean()
                && (r.s("userType").equals("userNew") ? i(x, "userId") == uid : i(x, "groupId") == r.i("groupId") && i(x, "ownerId") == uid));
        return r.s("userType").equals("groupAbuseCount") ? value(String.valueOf(open.size())) : open;
    }

    private List<JsonObject> lines(int uid, String balance) {
        return st.where(st.ledger, x -> i(x, "userId") == uid && s(x, "balance").equals(balance) && d(x, "amount") != 0);
    }

    // The cashback page: the user's confirmed cashback this month, from her cashback balance.
    private Object cashbackPage(Req r) {
        JsonObject u = st.user(r.i("userId"));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("cashback_page_title", "My Cashback");
        page.put("current_cycle", Store.now().substring(0, 8) + "01");
        page.put("confirmed_cashback", String.valueOf(i(u, "cashbackBalance")));
        page.put("cashback_page_boxed_content_html", "Cashback is credited once an order is delivered.");
        page.put("cashback_page_img_url", st.baseUrl + "img/cashback.png");
        page.put("cashback_page_bottom_html", "");
        page.put("has_previous_cycle", false);
        page.put("previous_cycle_text", "");
        return page;
    }

    // A user's payout and payment accounts, one a provider (wallet 200, bank 201, COD 202, PayTM 203,
    // Google Pay 204, PhonePe 205, BHIM UPI 207): a POST sets one's details and turns it on or off.
    private Object paymentAccounts(Req r) {
        // With a groupId, a buyer asks for the accounts of the group's owner, whom she pays.
        JsonObject u = st.user(r.q.containsKey("groupId") ? i(st.group(r.i("groupId")), "ownerId") : r.i("userId"));
        if (!u.has("accounts")) u.add("accounts", new JsonObject());
        JsonObject accounts = u.getAsJsonObject("accounts");
        if (r.method.equals("POST")) {
            JsonObject a = accounts.has(r.s("accountProvider")) ? accounts.getAsJsonObject(r.s("accountProvider")) : new JsonObject();
            if (r.b("isEnabled")) a.add("accountDetails", JsonParser.parseString(r.s("accountDetails")));
            a.addProperty("isEnabled", r.b("isEnabled"));
            a.addProperty("lastUpdatedTime", Store.now());
            accounts.add(r.s("accountProvider"), a);
            return value(true);
        }
        List<JsonObject> list = new ArrayList<>();
        for (String provider : new String[] {"200", "201", "202", "203", "204", "205", "207"}) {
            JsonObject a = accounts.has(provider) ? accounts.getAsJsonObject(provider).deepCopy() : new JsonObject();
            if (!a.has("isEnabled")) a.addProperty("isEnabled", provider.equals("200"));
            if (!a.has("lastUpdatedTime")) a.addProperty("lastUpdatedTime", Store.now());
            a.addProperty("accountProvider", provider);
            list.add(a);
        }
        return list;
    }

    private Object accounts(Req r) {
        int uid = r.i("userId");
        JsonObject u = st.user(uid);
        int start = r.i("startPosition");
        String info = r.s("infoType");
        switch (r.path.substring("AccountEngine/".length()) + " " + info) {
            case "ResellMeWalletServlet balance", "ResellMeWalletServlet lockedBalance":
                double amount = d(u, info.equals("balance") ? "walletBalance" : "lockedBalance");
                return value(amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount));
            case "ResellMeWalletServlet txns":
                return page(lines(uid, "walletBalance").stream().map(x -> Map.of("amount", Math.abs(d(x, "amount")), "date", s(x, "date"),
                        "narration", s(x, "narration"), "isCredit", d(x, "amount") > 0, "isLocked", false)).toList(), start);
            case "ResellMeCoinsServlet balance", "CashbackServlet cashbackBalance":
                return value(i(u, info.equals("balance") ? "coinBalance" : "cashbackBalance"));
            case "ResellMeCoinsServlet purchasePlan":
                return st.seed.get("coinPlans");
            case "ResellMeCoinsServlet txns": // one entry a day, its lines summed by type
                Map<String, Map<Integer, int[]>> days = new LinkedHashMap<>();
                for (JsonObject x : lines(uid, "coinBalance"))
                    days.computeIfAbsent(s(x, "date").substring(0, 10), k -> new LinkedHashMap<>())
                            .computeIfAbsent(i(x, "txnType"), k -> new int[2])[0] += i(x, "amount");
                lines(uid, "coinBalance").forEach(x -> days.get(s(x, "date").substring(0, 10)).get(i(x, "txnType"))[1]++);
                return page(days.entrySet().stream().map(day -> Map.of("date", day.getKey(),
                        "coinBalDiff", day.getValue().values().stream().mapToInt(t -> t[0]).sum(),
                        "txnList", day.getValue().entrySet().stream().map(t -> Map.of("txnType", t.getKey(), "amount", Math.abs(t.getValue()[0]),
                                "totalCount", t.getValue()[1])).toList())).toList(), start);
            case "CashbackServlet cashbackHistory":
                return page(lines(uid, "cashbackBalance").stream().map(x -> Map.of("amount", i(x, "amount"), "date", s(x, "date"),
                        "narrationId", i(x, "txnType"))).toList(), start);
            case "TransferRequestsServlet ":
                if (r.method.equals("GET")) return page(st.where(st.transfers, x -> i(x, "userId") == uid), start);
                int transfer = r.i("transferAmount");
                if (transfer <= 0) throw new ApiError("Please enter an amount");
                if (transfer > d(u, "walletBalance")) throw new ApiError("You can transfer at most ₹" + (long) d(u, "walletBalance"));
                st.post(uid, "walletBalance", -transfer, 0, "Transfer to bank");
                JsonObject request = new JsonObject();
                request.addProperty("userId", uid);
                request.addProperty("amount", transfer);
                request.addProperty("requestId", st.newId());
                request.addProperty("date", Store.now());
                request.addProperty("status", 0);
                request.addProperty("statusText", "Requested");
                request.addProperty("accountDetails", r.s("accountDetails")); // the app sends the account as text
                st.transfers.add(0, request);
                return Map.of("value", true, "transferBy", "within 2 working days");
            default:
                throw new ApiError("Unknown infoType " + info);
        }
    }
}
