// Stand-in for the app's backend, the endpoints of a brand's coupons and offers: the coupon packs
// that a group sells (its bulkCoupons in the seed), a member's dealership status in a group (its
// dealership plan in the seed), buying a pack from the wallet, and the owner's first order offer
// for new buyers. Each answer is computed from the request and the Store.
package stubs.backend;

import static stubs.backend.Store.d;
import static stubs.backend.Store.found;
import static stubs.backend.Store.i;
import static stubs.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import stubs.backend.StubBackend.ApiError;
import stubs.backend.StubBackend.Req;

final class LoyaltyApi {
    private final Store st;

    private LoyaltyApi(Store st) { this.st = st; }

    static void register(StubBackend b, Store st) {
        LoyaltyApi a = new LoyaltyApi(st);
        b.on("GET", "OrderEngine/GroupCouponsServlet", a::coupons);
        b.on("POST", "OrderEngine/GroupCouponsServlet", a::offer);
        b.on("GET", "GroupEngine/GroupUserDealershipStatus2", a::dealership);
    }

    private static List<JsonObject> packs(JsonObject g) {
        return g.has("bulkCoupons") ? g.getAsJsonArray("bulkCoupons").asList().stream().map(JsonElement::getAsJsonObject).toList() : List.of();
    }

    /**
     * By filterType: the packs a member may buy (bulkCouponAvailable, the live ones), all of the
     * group's packs (bulkCouponConfiguration), its first order offer (firstOrderDiscount; not
     * enabled while none was set), or the offers a buyer can use (available: that offer while enabled).
     */
    private Object coupons(Req r) {
        st.user(r.i("userId"));
        JsonObject g = st.group(r.i("groupId"));
        switch (r.s("filterType")) {
            case "bulkCouponAvailable": return st.where(packs(g), p -> p.get("isLive").getAsBoolean());
            case "bulkCouponConfiguration": return packs(g);
            case "firstOrderDiscount": return g.has("firstOrderOffer") ? g.get("firstOrderOffer") : Map.of("isEnabled", false, "couponId", -1, "amount", 0);
            case "available": return g.has("firstOrderOffer") && g.getAsJsonObject("firstOrderOffer").get("isEnabled").getAsBoolean() ? List.of(g.get("firstOrderOffer")) : List.of();
            default: throw new ApiError("Unknown filterType " + r.s("filterType"));
        }
    }

    /** The owner activates a first order offer of couponAmount for new buyers, or deactivates it by couponId. */
    private Object offer(Req r) {
        JsonObject g = st.group(r.i("groupId"));
        if (i(g, "ownerId") != r.i("userId")) throw new ApiError("Only the group's owner can change it");
        switch (r.s("actionType")) {
            case "activate" -> {
                if (r.i("couponAmount") <= 0) throw new ApiError("Please provide valid offer amount");
                JsonObject o = new JsonObject();
                o.addProperty("isEnabled", true);
                o.addProperty("couponId", st.newId());
                o.addProperty("couponType", r.i("couponType"));
                o.addProperty("amount", r.i("couponAmount"));
                o.addProperty("couponGroupId", i(g, "groupId"));
                g.add("firstOrderOffer", o);
            }
            case "deactivate" -> {
                JsonObject o = g.has("firstOrderOffer") ? g.getAsJsonObject("firstOrderOffer") : null;
                if (o == null || i(o, "couponId") != r.i("couponId")) throw new ApiError("Offer " + r.s("couponId") + " not found");
                o.addProperty("isEnabled", false);
            }
            default -> throw new ApiError("Unknown actionType " + r.s("actionType"));
        }
        return Map.of("value", true);
    }

    /** A user's dealership in a group: offered where the group has a dealership plan, not yet taken. */
    private Object dealership(Req r) {
        st.user(r.i("userId"));
        JsonObject g = st.group(r.i("groupId")), plan = g.has("dealership") ? g.getAsJsonObject("dealership") : new JsonObject();
        return Map.of("isDealershipAvailable", g.has("dealership"), "isActive", false, "reduceAmount", d(plan, "reduceAmount"),
                "walletBalance", 0, "planType", i(plan, "planType"), "toPayAmount", i(plan, "toPayAmount"), "dealershipId", i(plan, "dealershipId"));
    }

    /** Buys a live pack (orderId: its bulkCouponId) from the wallet: its amount leaves the wallet, and the buyer holds its coupons. */
    static Object buy(Store st, Req r) {
        JsonObject u = st.user(r.i("userId"));
        JsonObject g = found(st.where(st.groups.values(), x -> packs(x).stream().anyMatch(p -> i(p, "bulkCouponId") == r.i("orderId"))).stream()
                .findFirst().orElse(null), "Coupon pack " + r.s("orderId"));
        JsonObject pack = packs(g).stream().filter(p -> i(p, "bulkCouponId") == r.i("orderId")).findFirst().get();
        if (!st.member(i(u, "userId"), i(g, "groupId")) || !pack.get("isLive").getAsBoolean()) throw new ApiError("This offer is not available");
        if (r.d("walletAmount") != d(pack, "amount")) throw new ApiError("Invalid amount");
        if (d(pack, "amount") > d(u, "walletBalance")) throw new ApiError(400, 2, (int) Math.ceil(d(pack, "amount") - d(u, "walletBalance")), "Low wallet balance");
        st.post(i(u, "userId"), "walletBalance", -d(pack, "amount"), 0, "Coupons of " + s(g, "groupName"));
        if (!u.has("boughtCoupons")) u.add("boughtCoupons", new JsonArray());
        for (int k = 0; k < i(pack, "couponCount"); k++) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("groupId", i(g, "groupId"));
            coupon.addProperty("amount", i(pack, "couponValue"));
            u.getAsJsonArray("boughtCoupons").add(coupon);
        }
        return Map.of("value", true);
    }
}
