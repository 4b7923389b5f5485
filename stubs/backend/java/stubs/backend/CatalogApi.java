// Stand-in for the app's backend, the endpoints that change catalogs: a supplier's new catalog,
// one product for each image with its prices, stock and code and one for its reel, whose bytes are kept for the
// video path it names (PostCatalogServlet), a supplier's edits of a catalog
// of their group, own or forwarded (UpdateCatalogServlet: title, description, sale, prices, stock, shipping, hide,
// show, re-promote) and a reseller's copy of a catalog into a group of their own with a margin on
// every price (ForwardCatalogServlet). Each change is kept in the Store, so later reads show it.
package stubs.backend;

import static stubs.backend.Store.d;
import static stubs.backend.Store.i;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import stubs.backend.StubBackend.ApiError;
import stubs.backend.StubBackend.Req;

final class CatalogApi {
    private final Store st;

    private CatalogApi(Store st) { this.st = st; }

    static void register(StubBackend b, Store st) {
        CatalogApi a = new CatalogApi(st);
        b.on("POST", "CatalogEngine/UpdateCatalogServlet", a::update);
        b.on("POST", "CatalogEngine/ForwardCatalogServlet", a::forward);
        b.on("POST", "CatalogEngine/PostCatalogServlet", a::post);
    }

    /** A new catalog in the owner's group: the i-th image is the i-th product of productsInfo. */
    private Object post(Req r) {
        int groupId = r.i("groupId");
        ownerOf(groupId, r.i("userId"));
        JsonArray info = r.json("productsInfo").getAsJsonArray();
        if (r.files.size() < info.size()) throw new ApiError("Each product needs its image");
        int catalogId = st.newId();
        JsonObject c = Store.merge(st.seed.getAsJsonObject("catalogDefaults"), new JsonObject());
        c.addProperty("catalogId", catalogId);
        c.addProperty("groupId", groupId);
        c.addProperty("categoryId", r.i("categoryId"));
        c.addProperty("catalogTitle", r.s("title"));
        c.addProperty("catalogDesc", r.s("description"));
        c.addProperty("dispatchTime", r.s("dispatchTime").replaceAll("\\D", ""));
        c.add("shippingChart", r.json("shippingChart"));
        c.addProperty("weight", r.s("weight"));
        c.addProperty("lastPromotedTime", Store.now());
        JsonArray products = new JsonArray();
        for (int n = 0; n < info.size(); n++) {
            JsonObject in = info.get(n).getAsJsonObject(), p = new JsonObject();
            p.addProperty("productId", st.newId());
            p.addProperty("productCode", code(r.s("title"), i(p, "productId")));
            p.addProperty("catalogId", catalogId);
            p.addProperty("price", d(in, "price"));
            p.addProperty("salePrice", d(in, "price"));
            p.addProperty("mrp", d(in, "customerPrice"));
            p.addProperty("whatsAppPrice", d(in, "whatsAppPrice"));
            p.addProperty("imageUrl", st.baseUrl + "img/" + r.files.get(n));
            p.addProperty("cashbackPerOrder", Math.max(0, r.i("cashbackOnOrder")));
            p.add("stockInfo", in.get("stockInfo"));
            products.add(p);
            st.products.put(i(p, "productId"), p);
        }
        // A reel follows the images as "thumb_url.jpg" and then the video: a product of its own, as the seed's video
        // products are, with the thumbnail as its image and the first product's prices and stock.
        if (r.files.size() == info.size() + 2 && r.files.get(info.size()).equals("thumb_url.jpg")) {
            JsonObject p = products.get(0).getAsJsonObject().deepCopy();
            p.addProperty("productId", st.newId());
            p.addProperty("productCode", code(r.s("title"), i(p, "productId")));
            p.addProperty("imageUrl", st.baseUrl + "img/" + catalogId + "/thumb_url.jpg");
            p.addProperty("isVideo", true);
            String video = "video/" + catalogId + "/" + r.files.get(info.size() + 1);
            p.addProperty("videoUrl", st.baseUrl + video);
            st.videos.put(video, r.fileBytes.get(r.files.get(info.size() + 1)));
            products.add(p);
            st.products.put(i(p, "productId"), p);
        }
        c.add("products", products);
        st.catalogs.put(catalogId, c);
        return Map.of("value", true, "isPolicySelected", st.group(groupId).has("codPolicy"));
    }

    private Object update(Req r) {
        // The catalog of the group whose source is catalogId: a forwarded row is named by its source, an own catalog by itself.
        JsonObject c = Store.found(st.where(st.catalogs.values(), x -> i(x, "groupId") == r.i("groupId")
            && i(x, x.has("sourceCatalogId") ? "sourceCatalogId" : "catalogId") == r.i("catalogId")).stream().findFirst().orElse(null), "Catalog " + r.i("catalogId"));
        ownerOf(i(c, "groupId"), r.i("userId"));
        switch (r.s("updateType")) {
            case "title" -> c.addProperty("catalogTitle", r.s("updateInfo"));
            case "desc" -> c.addProperty("catalogDesc", r.s("updateInfo"));
            case "sales" -> {
                c.addProperty("salePercent", r.d("updateInfo"));
                c.addProperty("isOnSale", r.d("updateInfo") > 0);
                for (JsonElement p : c.getAsJsonArray("products")) salePrice(c, p.getAsJsonObject());
            }
            case "prices" -> {
                for (JsonElement e : r.json("updateInfo").getAsJsonObject().getAsJsonArray("productPrices")) {
                    JsonObject p = product(c, i(e.getAsJsonObject(), "productId"));
                    p.addProperty("price", d(e.getAsJsonObject(), "updatedPrice"));
                    salePrice(c, p);
                }
            }
            case "stock" -> {
                for (JsonElement e : r.json("updateInfo").getAsJsonArray())
                    product(c, i(e.getAsJsonObject(), "productId")).add("stockInfo", e.getAsJsonObject().get("stockInfo"));
            }
            case "shipping" -> c.add("shippingChart", r.json("updateInfo"));
            case "hide" -> c.addProperty("isHidden", true);
            case "show" -> c.addProperty("isHidden", false);
            case "repromote" -> c.addProperty("lastPromotedTime", Store.now());
            default -> throw new ApiError("Unknown update type " + r.s("updateType"));
        }
        return Map.of("value", true);
    }

    /** A copy of the catalog in the user's own group, each price raised by the margin. */
    private Object forward(Req r) {
        JsonObject parent = st.catalog(r.i("parentCatalogId"));
        int groupId = r.i("targetGroupId");
        ownerOf(groupId, r.i("userId"));
        JsonObject c = parent.deepCopy();
        int catalogId = st.newId();
        c.addProperty("catalogId", catalogId);
        c.addProperty("groupId", groupId);
        c.addProperty("sourceCatalogId", i(parent, "catalogId"));
        c.addProperty("lastPromotedTime", Store.now());
        c.addProperty("likes", 0);
        c.addProperty("shares", 0);
        JsonArray products = new JsonArray();
        for (JsonElement e : parent.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("productId", st.newId());
            p.addProperty("catalogId", catalogId);
            for (String k : new String[] {"price", "salePrice"}) p.addProperty(k, d(p, k) + r.i("margin"));
            products.add(p);
            st.products.put(i(p, "productId"), p);
        }
        c.add("products", products);
        st.catalogs.put(catalogId, c);
        return Map.of("value", true);
    }

    /** A product's code as the seed's are: the initials of the catalog's first two words and the id's last two digits, e.g. "ZP-07". */
    private static String code(String title, int productId) {
        String initials = title.trim().replaceAll("(\\S)\\S*\\s*", "$1").toUpperCase();
        return initials.substring(0, Math.min(2, initials.length())) + String.format("-%02d", productId % 100);
    }

    private void ownerOf(int groupId, int userId) {
        if (i(st.group(groupId), "ownerId") != userId) throw new ApiError("Only the group's owner can change its catalogs");
    }

    private static JsonObject product(JsonObject c, int productId) {
        for (JsonElement p : c.getAsJsonArray("products"))
            if (i(p.getAsJsonObject(), "productId") == productId) return p.getAsJsonObject();
        throw new ApiError("Product " + productId + " not found");
    }

    private static void salePrice(JsonObject c, JsonObject p) {
        p.addProperty("salePrice", Math.round(d(p, "price") * (100 - d(c, "salePercent"))) / 100.0);
    }
}
