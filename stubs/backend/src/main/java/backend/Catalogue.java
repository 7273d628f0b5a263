/*
 * STAND-IN part of the backend stand-in (see Backend): the shop's catalogue services, computed
 * from catalogue.json and home.json: departments with sections and categories (counts from the
 * products), type-ahead search, the home screens, recommendations from what the session viewed,
 * click tracking and plain generated product images.
 */
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;
import backend.Backend.Session;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static backend.Backend.error;
import static backend.Backend.flag;
import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.str;
import static backend.Backend.success;

final class Catalogue {

    private static final int SUGGESTION_LIMIT = 8;
    private static final int GROUP_LIMIT = 10;

    final String currency;
    final List<Map<String, Object>> departments;
    final List<Map<String, Object>> products;
    private final Map<String, Map<String, Object>> productsById = new LinkedHashMap<>();
    /** Category dimension to [department, section, category] of the data file. */
    private final Map<String, List<Map<String, Object>>> categories = new LinkedHashMap<>();
    private final Map<String, Object> home = Backend.data("home.json");
    final Map<String, Integer> clicks = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    Catalogue() {
        Map<String, Object> data = Backend.data("catalogue.json");
        currency = str(data, "currency");
        departments = list(data, "departments");
        products = list(data, "products");
        products.forEach(product -> productsById.put(str(product, "id"), product));
        for (Map<String, Object> department : departments) {
            for (Map<String, Object> section : list(department, "sections")) {
                for (Map<String, Object> category : list(section, "categories")) {
                    categories.put(str(category, "dimension"), List.of(department, section, category));
                }
            }
        }
    }

    Map<String, Object> product(String id) {
        return productsById.get(id);
    }

    /** The department and category names of a product, for searching and pages. */
    List<Map<String, Object>> placeOf(Map<String, Object> product) {
        return categories.getOrDefault(str(product, "category"), List.of(Map.of(), Map.of(), Map.of()));
    }

    // ---------------------------------------------------------------------------------------------
    // Departments and search
    // ---------------------------------------------------------------------------------------------

    Reply departments(Request r) {
        List<Object> result = new ArrayList<>();
        int order = 0;
        for (Map<String, Object> department : departments) {
            List<Object> sections = new ArrayList<>();
            for (Map<String, Object> section : list(department, "sections")) {
                List<Object> categoryList = new ArrayList<>();
                for (Map<String, Object> category : list(section, "categories")) {
                    String dimension = str(category, "dimension");
                    int count = (int) products.stream().filter(p -> dimension.equals(str(p, "category"))).count();
                    categoryList.add(map("dimension", dimension, "name", str(category, "name"),
                            "url", str(category, "url"), "count", count, "showCount", count > 0));
                }
                sections.add(map("sectionName", str(section, "sectionName"), "categories", categoryList));
            }
            result.add(map("dimension", str(department, "dimension"), "name", str(department, "name"),
                    "url", str(department, "url"), "imageLink", r.absolute("/images/" + str(department, "dimension") + ".png"),
                    "displayOrder", order++, "sections", sections));
        }
        return Reply.json(success("departments", result));
    }

    /** Type-ahead: departments, categories and products whose names hold the term. */
    Reply suggestions(Request r) {
        String term = r.query("arg2").trim().toLowerCase(Locale.UK);
        List<Object> results = new ArrayList<>();
        if (!term.isEmpty()) {
            for (Map<String, Object> department : departments) {
                addIfMatches(results, term, str(department, "name"), r.absolute(str(department, "url")));
            }
            for (List<Map<String, Object>> place : categories.values()) {
                Map<String, Object> category = place.get(2);
                addIfMatches(results, term, str(place.get(0), "name") + " " + str(category, "name"), r.absolute(str(category, "url")));
            }
            for (Map<String, Object> product : products) {
                addIfMatches(results, term, str(product, "name"), r.absolute("/" + str(product, "id") + ".prd"));
            }
        }
        return Reply.json(success("searchResults", results.stream().limit(SUGGESTION_LIMIT).collect(Collectors.toList())));
    }

    private static void addIfMatches(List<Object> results, String term, String text, String url) {
        if (text.toLowerCase(Locale.UK).contains(term)) {
            results.add(map("linkText", text, "url", url));
        }
    }

    /** Products whose name, brand, category or department hold every word of the terms. */
    List<Map<String, Object>> search(String terms) {
        String[] words = terms.toLowerCase(Locale.UK).trim().split("[\\s-]+");
        return products.stream().filter(product -> {
            List<Map<String, Object>> place = placeOf(product);
            String text = (str(product, "name") + " " + str(product, "brand") + " " + str(place.get(2), "name") + " "
                    + str(place.get(0), "name")).toLowerCase(Locale.UK);
            for (String word : words) {
                if (!word.isEmpty() && !text.contains(word)) {
                    return false;
                }
            }
            return words.length > 0 && !words[0].isEmpty();
        }).collect(Collectors.toList());
    }

    /** The department or category listed at a page path such as "/women/dresses.end", or null (the data's site paths, like the apps', have no leading "/"). */
    Map<String, Object> listingAt(String path) {
        for (Map<String, Object> department : departments) {
            if (path.equals("/" + str(department, "url"))) {
                return map("title", str(department, "name"), "products",
                        productsWhere(p -> placeOf(p).get(0) == department));
            }
        }
        for (List<Map<String, Object>> place : categories.values()) {
            if (path.equals("/" + str(place.get(2), "url"))) {
                String dimension = str(place.get(2), "dimension");
                return map("title", str(place.get(0), "name") + ": " + str(place.get(2), "name"), "products",
                        productsWhere(p -> dimension.equals(str(p, "category"))));
            }
        }
        return null;
    }

    private List<Map<String, Object>> productsWhere(Predicate<Map<String, Object>> rule) {
        return products.stream().filter(rule).collect(Collectors.toList());
    }

    /** The products a home group or placement rule picks, for this session. */
    List<Map<String, Object>> byRule(String rule, Session session) {
        switch (rule) {
            case "topPick":
                return productsWhere(p -> flag(p, "topPick"));
            case "onSale":
                return productsWhere(p -> num(p, "wasPrice") > num(p, "price"));
            case "viewed":
                synchronized (session) {
                    return session.viewed.stream().map(productsById::get).collect(Collectors.toList());
                }
            default:
                return List.of();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Home screens and recommendations
    // ---------------------------------------------------------------------------------------------

    private Map<String, Object> screenData(Request r, String parameter) {
        Map<String, Object> screens = Backend.cast(home.get("screens"));
        return Backend.cast(screens.get(r.query(parameter)));
    }

    /** The newer home screen: banner groups and product groups (ScreenActor/getScreen?name=). */
    Reply screen(Request r) {
        Map<String, Object> screen = screenData(r, "name");
        if (screen == null) {
            return Reply.json(404, error("404", "Not found", "No screen called " + r.query("name")));
        }
        List<Object> bannerHolders = new ArrayList<>();
        for (Map<String, Object> group : list(screen, "bannerGroups")) {
            List<Object> banners = new ArrayList<>();
            for (Map<String, Object> banner : list(group, "banners")) {
                banners.add(map("id", str(banner, "id"), "attributes", map("tracking", str(banner, "tracking"),
                        "imageUrl", r.absolute("/images/" + str(banner, "image") + ".png"),
                        "videoUrl", r.absolute(str(banner, "video")), "linkUrl", r.absolute(str(banner, "link")),
                        "title", str(banner, "title"), "subtitle", str(banner, "subtitle"), "copy", str(banner, "copy"))));
            }
            bannerHolders.add(map("id", str(group, "id"), "attributes", map("name", str(group, "name"), "banners", banners)));
        }
        List<Object> suggestions = new ArrayList<>();
        for (Map<String, Object> group : list(screen, "productGroups")) {
            List<Object> items = byRule(str(group, "rule"), r.session).stream().limit(GROUP_LIMIT)
                    .map(p -> map("id", str(p, "id"), "attributes", summary(r, p))).collect(Collectors.toList());
            if (!items.isEmpty()) {
                suggestions.add(map("id", str(group, "id"), "attributes", map("name", str(group, "name"), "products", items)));
            }
        }
        return Reply.json(map("data", map("type", "screen", "attributes",
                map("screenName", r.query("name"), "bannerHolders", bannerHolders, "productSuggestions", suggestions))));
    }

    /** The older card home screen (ExternalRESTGetScreenService/getScreen?arg2=). */
    Reply cardScreen(Request r) {
        Map<String, Object> screen = screenData(r, "arg2");
        if (screen == null) {
            return Reply.json(404, error("404", "Not found", "No screen called " + r.query("arg2")));
        }
        List<Object> carousel = new ArrayList<>();
        for (Map<String, Object> group : list(screen, "bannerGroups")) {
            for (Map<String, Object> banner : list(group, "banners")) {
                carousel.add(card(str(banner, "title"), r.absolute("/images/" + str(banner, "image") + ".png"), r.absolute(str(banner, "link"))));
            }
        }
        List<Object> features = departments.stream().map(d -> card(str(d, "name"),
                r.absolute("/images/" + str(d, "dimension") + ".png"), r.absolute(str(d, "url")))).collect(Collectors.toList());
        String firstRule = list(screen, "productGroups").stream().map(g -> str(g, "rule")).findFirst().orElse("");
        List<Object> productCards = byRule(firstRule, r.session).stream().limit(GROUP_LIMIT).map(p -> card(str(p, "name"),
                r.absolute("/images/" + str(p, "id") + ".png"), r.absolute("/" + str(p, "id") + ".prd"))).collect(Collectors.toList());
        List<Object> holders = List.of(
                map("type", "carouselCardHolder", "cardHolderLabel", "Featured", "carouselCards", carousel),
                map("type", "featureCardHolder", "cardHolderLabel", "Shop by department", "featureCards", features),
                map("type", "dynamicProductCardHolder", "cardHolderLabel", "Top picks", "productCards", productCards));
        return Reply.json(success("screen", map("cardHolders", holders)));
    }

    private static Map<String, Object> card(String title, String image, String link) {
        return map("title", title, "imageUrl", image, "linkUrl", link);
    }

    /** getrecommendations?placementType=: the placement's products as the web's recommendation feed. */
    Reply recommendations(Request r) {
        Map<String, Object> placements = Backend.cast(home.get("placements"));
        Map<String, Object> placement = Backend.cast(placements.get(r.query("placementType")));
        if (placement == null) {
            return Reply.json(404, map("recommendations", List.of()));
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : byRule(str(placement, "rule"), r.session)) {
            Map<String, Object> summary = summary(r, p);
            Map<String, Object> price = Backend.cast(summary.get("price"));
            boolean saved;
            synchronized (r.session) {
                saved = r.session.saved.contains(str(p, "id"));
            }
            items.add(map("repositoryId", str(p, "id"), "url", summary.get("linkUrl"), "clickUrl", summary.get("clickUrl"),
                    "description", str(p, "name"), "name", map("brand", str(p, "brand"), "title", str(p, "name")),
                    "price", map("wasFrom", amount(num(price, "wasPrice")), "wasTo", "", "nowFrom", amount(num(price, "price")),
                            "nowTo", "", "savePrice", amount(num(price, "wasPrice") - num(price, "price")), "currency", currency),
                    "reviews", map("stars", str(p, "stars"), "number", (int) num(p, "reviews")),
                    "stock", map("status", str(p, "stock")), "image", map("imageUrl", summary.get("imageUrl")),
                    "savedForLater", saved));
        }
        return Reply.json(map("recommendations", List.of(map("recommendationId", str(placement, "id"),
                "recommendationPageName", str(placement, "pageName"), "recommendationMessage", str(placement, "message"),
                "recommendationType", str(placement, "type"), "recommendedProducts", items))));
    }

    private static String amount(double value) {
        return value > 0 ? String.format(Locale.UK, "%.2f", value) : "";
    }

    /** A product as the apps' product summary: brand, description, price, image, link and click URL. */
    Map<String, Object> summary(Request r, Map<String, Object> p) {
        String id = str(p, "id");
        return map("clickUrl", r.absolute("/rr/click?pid=" + id), "brand", str(p, "brand"), "description", str(p, "name"),
                "price", map("wasPrice", num(p, "wasPrice"), "wasPriceTo", 0.0, "price", num(p, "price"), "priceTo", 0.0),
                "imageUrl", r.absolute("/images/" + id + ".png"), "linkUrl", r.absolute("/" + id + ".prd"));
    }

    /** Click tracking: counts the product's clicks; the apps ignore the body. */
    Reply click(Request r) {
        String id = r.query("pid");
        if (product(id) == null) {
            return Reply.json(404, error("404", "Not found", "No product " + id));
        }
        clicks.merge(id, 1, Integer::sum);
        return Reply.status(204);
    }

    /** A plain solid image whose colour comes from its name, so different pictures look different. */
    Reply image(String name) {
        byte[] png = images.computeIfAbsent(name, key -> {
            BufferedImage picture = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int x = 0; x < 32; x++) {
                for (int y = 0; y < 32; y++) {
                    picture.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(picture, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        Reply reply = new Reply();
        reply.type = "image/png";
        reply.body = png;
        return reply;
    }

    // ---------------------------------------------------------------------------------------------
    // Basket and saved items
    // ---------------------------------------------------------------------------------------------

    /** Adds a product to the session's basket; the answer is what the product page hands the app. */
    Reply addToBasket(Request r, String productId, int quantity) {
        Map<String, Object> product = product(productId);
        if (product == null || quantity < 1) {
            return Reply.json(404, error("404", "Not found", "No product " + productId));
        }
        int count;
        synchronized (r.session) {
            r.session.basket.merge(productId, quantity, Integer::sum);
            count = r.session.basketCount();
        }
        String category = str(product, "category");
        List<Object> related = productsWhere(p -> category.equals(str(p, "category")) && p != product).stream()
                .map(p -> {
                    Map<String, Object> summary = summary(r, p);
                    summary.put("pId", str(p, "id"));
                    return summary;
                }).collect(Collectors.toList());
        return Reply.json(map("count", count, "addedToBasket", map("currencyCode", currency,
                "productData", List.of(webItem(product, quantity)),
                "recommendedProducts", map("title", "You may also like", "products", related))));
    }

    static Map<String, Object> webItem(Map<String, Object> product, int quantity) {
        return map("name", str(product, "name"), "catalogueID", str(product, "id"), "SKU", str(product, "id") + "-1",
                "unitPrice", num(product, "price"), "quantity", quantity);
    }

    Reply removeFromBasket(Request r, String productId) {
        synchronized (r.session) {
            r.session.basket.computeIfPresent(productId, (id, quantity) -> quantity > 1 ? quantity - 1 : null);
        }
        return Reply.redirect("/basket.page");
    }

    Reply saveForLater(Request r, String productId) {
        if (product(productId) == null) {
            return Reply.json(404, error("404", "Not found", "No product " + productId));
        }
        int count;
        synchronized (r.session) {
            if (!r.session.saved.contains(productId)) {
                r.session.saved.add(0, productId);
            }
            count = r.session.saved.size();
        }
        return Reply.json(map("productId", productId, "count", count));
    }

    /** Records a product page view, newest first, for "recently viewed" and "continue browsing". */
    void viewed(Session session, String productId) {
        synchronized (session) {
            session.viewed.remove(productId);
            session.viewed.add(0, productId);
            if (session.viewed.size() > 20) {
                session.viewed.remove(20);
            }
        }
    }
}
