/*
 * STAND-IN part of the backend stand-in (see Backend): the shop's web site as plain small pages
 * that the apps' web views open: product pages (which add to the session's basket and hand the app
 * what its JavaScript bridge reads), department, category and search listings, basket, checkout,
 * sign-in and registration forms, account pages and help pages.
 */
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;
import backend.Backend.Session;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.str;

final class Pages {

    private static final String SUMMARY = "/account/myaccount/accountSummary.page";

    private final Backend backend;
    private final AtomicInteger orderNumbers = new AtomicInteger(600000);

    Pages(Backend backend) {
        this.backend = backend;
    }

    Reply page(Request r) {
        String path = r.path;
        boolean post = "POST".equals(r.method);
        Catalogue catalogue = backend.catalogue;
        if (post) {
            Map<String, String> form = fields(r);
            switch (path) {
                case "/basket/add":
                    return catalogue.addToBasket(r, form.getOrDefault("productId", ""), quantity(form));
                case "/basket/remove":
                    return catalogue.removeFromBasket(r, form.getOrDefault("productId", ""));
                case "/saved/add":
                    return catalogue.saveForLater(r, form.getOrDefault("productId", ""));
                case "/checkout/order":
                    return placeOrder(r);
                case "/account/login":
                    return webSignIn(r, form);
                case "/account/register":
                    return register(r, form);
                case "/account/forgotPassword":
                    return Reply.redirect("/account/forgotPasswordLinkSent.page");
                case "/account/forgotAccountNumber":
                    return Reply.redirect("/account/forgotAccountNumberSent.page");
                default:
                    return Reply.json(404, Backend.error("404", "Not found", "Nothing to post to at " + path));
            }
        }
        if (path.equals("/") || path.isEmpty()) {
            return home();
        }
        if (path.endsWith(".prd")) {
            return product(r, path.substring(path.lastIndexOf('/') + 1, path.length() - 4));
        }
        if (path.startsWith("/e/q/") && path.endsWith(".end")) {
            String terms = Backend.decode(path.substring(5, path.length() - 4)).replace('-', ' ');
            return listing(r, "Results for \"" + terms + "\"", catalogue.search(terms));
        }
        if (path.endsWith(".end")) {
            Map<String, Object> found = catalogue.listingAt(path);
            return found == null ? notFound(path) : listing(r, str(found, "title"), list(found, "products"));
        }
        switch (path) {
            case "/basket.page":
                return basket(r);
            case "/checkout/login.page":
                return r.session.account != null ? Reply.redirect("/checkout/delivery.page") : signInForm("/checkout/delivery.page", "");
            case "/checkout/delivery.page":
                return delivery(r);
            case "/checkout/orderConfirmation.page":
                return confirmation(r);
            case "/account/login.page":
                return signInForm(r.query("from").isEmpty() ? SUMMARY : r.query("from"), "");
            case "/account/registration.page":
                return registrationForm(List.of());
            case "/account/registrationComplete.page":
                return registrationComplete(r);
            case "/account/myaccount/savedForLater.page":
                return saved(r);
            default:
                break;
        }
        if (path.startsWith("/account/myaccount/")) {
            return r.session.account == null ? Reply.redirect("/account/login.page?from=" + path) : account(r, path);
        }
        if (path.startsWith("/help/")) {
            Map<String, Object> help = backend.content.helpPage(path);
            return help == null ? notFound(path) : Reply.html(page(str(help, "title"), str(help, "body"), ""));
        }
        if (path.startsWith("/account/") || path.startsWith("/modal/") || path.startsWith("/app/") || path.startsWith("/external/")) {
            return plain(path);
        }
        return notFound(path);
    }

    // ---------------------------------------------------------------------------------------------
    // Shop pages
    // ---------------------------------------------------------------------------------------------

    private Reply home() {
        StringBuilder body = new StringBuilder("<ul>");
        for (Map<String, Object> department : backend.catalogue.departments) {
            body.append(link("/" + str(department, "url"), str(department, "name")));
        }
        return Reply.html(page("Shop", body.append("</ul>").toString(), ""));
    }

    private Reply product(Request r, String id) {
        Map<String, Object> product = backend.catalogue.product(id);
        if (product == null) {
            return notFound(r.path);
        }
        backend.catalogue.viewed(r.session, id);
        String image = r.absolute("/images/" + id + ".png");
        Map<String, Object> productVariable = map("url", r.absolute("/" + id + ".prd"), "imageUrl", image);
        Map<String, Object> images = map(id + "-main", map("isImage", true, "url", image, "src", image, "name", id));
        Map<String, Object> view = map("currencyCode", backend.catalogue.currency,
                "productData", List.of(Catalogue.webItem(product, 1)));
        String body = "<img src=\"" + image + "\" alt=\"\">"
                + "<p>" + escape(str(product, "brand")) + "</p>"
                + "<p id=\"price\">" + Chat.money(num(product, "price"))
                + (num(product, "wasPrice") > 0 ? " (was " + Chat.money(num(product, "wasPrice")) + ")" : "") + "</p>"
                + "<p>" + escape(str(product, "stock")) + ", " + escape(str(product, "stars")) + " stars from "
                + (int) num(product, "reviews") + " reviews</p>"
                + "<button id=\"add\" onclick=\"add()\">Add to basket</button> "
                + "<button id=\"save\" onclick=\"save()\">Save for later</button>"
                + "<p>Basket: <span id=\"count\">" + r.session.basketCount() + "</span></p>";
        String script = "var universal_variable = {product: " + Backend.toJson(productVariable) + "};\n"
                + "var amp = {jsonCache: " + Backend.toJson(images) + "};\n"
                + "function post(path, then) { var x = new XMLHttpRequest(); x.open('POST', path);"
                + " x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');"
                + " x.onload = function () { then(JSON.parse(x.responseText)); }; x.send('productId=" + id + "&quantity=1'); }\n"
                + "function add() { post('/basket/add', function (j) { document.getElementById('count').textContent = j.count;"
                + " if (window.Android) { Android.updateBasketCount(JSON.stringify({count: j.count}));"
                + " Android.addedToBasket(JSON.stringify(j.addedToBasket)); } }); }\n"
                + "function save() { post('/saved/add', function (j) { if (window.Android) { Android.saveForLater(JSON.stringify(j)); } }); }\n"
                + "if (window.Android) { Android.productVariable(JSON.stringify(universal_variable.product), JSON.stringify(amp.jsonCache));"
                + " Android.productView(JSON.stringify(" + Backend.toJson(view) + ")); }";
        return Reply.html(page(str(product, "name"), body, script));
    }

    private Reply listing(Request r, String title, List<Map<String, Object>> products) {
        StringBuilder body = new StringBuilder("<p>" + products.size() + " products</p><ul>");
        for (Map<String, Object> product : products) {
            body.append(link("/" + str(product, "id") + ".prd", str(product, "name") + ", " + Chat.money(num(product, "price"))));
        }
        return Reply.html(page(title, body.append("</ul>").toString(), ""));
    }

    private Reply basket(Request r) {
        Session session = r.session;
        StringBuilder body = new StringBuilder();
        double total = 0;
        synchronized (session) {
            if (session.basket.isEmpty()) {
                body.append("<p>Your basket is empty.</p>");
            }
            body.append("<ul>");
            for (Map.Entry<String, Integer> line : session.basket.entrySet()) {
                Map<String, Object> product = backend.catalogue.product(line.getKey());
                total += num(product, "price") * line.getValue();
                body.append("<li>").append(line.getValue()).append(" x ").append(escape(str(product, "name")))
                        .append(" <form method=\"post\" action=\"/basket/remove\"><input type=\"hidden\" name=\"productId\" value=\"")
                        .append(line.getKey()).append("\"><button>Remove</button></form></li>");
            }
            body.append("</ul>");
        }
        body.append("<p>Total: ").append(Chat.money(total)).append("</p>");
        if (total > 0) {
            body.append("<p><a id=\"checkout\" href=\"")
                    .append(session.account == null ? "/checkout/login.page" : "/checkout/delivery.page")
                    .append("\">Checkout</a></p>");
        }
        return Reply.html(page("Basket", body.toString(),
                "if (window.Android) { Android.updateBasketCount(JSON.stringify({count: " + session.basketCount() + "})); }"));
    }

    private Reply saved(Request r) {
        StringBuilder body = new StringBuilder("<ul>");
        synchronized (r.session) {
            for (String id : r.session.saved) {
                body.append(link("/" + id + ".prd", str(backend.catalogue.product(id), "name")));
            }
        }
        return Reply.html(page("Saved for later", body.append("</ul>").toString(), ""));
    }

    // ---------------------------------------------------------------------------------------------
    // Checkout
    // ---------------------------------------------------------------------------------------------

    private Reply delivery(Request r) {
        if (r.session.account == null) {
            return Reply.redirect("/checkout/login.page");
        }
        if (r.session.basketCount() == 0) {
            return Reply.redirect("/basket.page");
        }
        return Reply.html(page("Delivery", "<p>Delivering to " + escape(str(r.session.account, "postcode")) + "</p>"
                + "<form method=\"post\" action=\"/checkout/order\"><button id=\"place-order\">Place order</button></form>", ""));
    }

    private Reply placeOrder(Request r) {
        Session session = r.session;
        Map<String, Object> account = session.account;
        if (account == null) {
            return Reply.redirect("/checkout/login.page");
        }
        List<Object> items = new ArrayList<>();
        synchronized (session) {
            if (session.basket.isEmpty()) {
                return Reply.redirect("/basket.page");
            }
            session.basket.forEach((id, quantity) -> items.add(map("productId", id, "quantity", quantity)));
            session.basket.clear();
        }
        String number = "O-" + orderNumbers.incrementAndGet();
        Map<String, Object> order = map("orderNumber", number, "orderDate", LocalDate.now().toString(), "parcels",
                List.of(map("parcelStatus", "Ordered", "parcelNumber", "PK-" + number.substring(2), "items", items)));
        synchronized (account) {
            List<Object> orders = account.get("orders") instanceof List ? Backend.cast(account.get("orders")) : new ArrayList<>();
            orders.add(0, order);
            account.put("orders", orders);
        }
        return Reply.redirect("/checkout/orderConfirmation.page?order=" + number);
    }

    private Reply confirmation(Request r) {
        Map<String, Object> account = r.session.account;
        Map<String, Object> order = account == null ? null : list(account, "orders").stream()
                .filter(o -> r.query("order").equals(str(o, "orderNumber"))).findFirst().orElse(null);
        if (order == null) {
            return notFound(r.path);
        }
        List<Object> lines = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> parcel : list(order, "parcels")) {
            for (Map<String, Object> item : list(parcel, "items")) {
                Map<String, Object> product = backend.catalogue.product(str(item, "productId"));
                List<Map<String, Object>> place = backend.catalogue.placeOf(product);
                int quantity = (int) num(item, "quantity");
                double subtotal = num(product, "price") * quantity;
                total += subtotal;
                lines.add(map("product", map("id", str(product, "id"), "sku_code", str(product, "id") + "-1",
                        "name", str(product, "name"), "department", str(place.get(0), "name"),
                        "category", str(place.get(2), "name"), "unit_price", num(product, "price")),
                        "quantity", quantity, "subtotal", subtotal));
            }
        }
        Map<String, Object> transaction = map("order_id", str(order, "orderNumber"), "currency", backend.catalogue.currency,
                "subtotal", total, "total", total, "voucher", "",
                "payment_type", "credit".equals(str(account, "accountType")) ? "account" : "card",
                "acc_type", str(account, "accountType"), "customer_status", "existing", "line_items", lines);
        return Reply.html(page("Thank you", "<p>Your order number is " + str(order, "orderNumber") + ".</p>"
                        + "<p>Total: " + Chat.money(total) + "</p>",
                "if (window.Android) { Android.checkoutComplete(JSON.stringify(" + Backend.toJson(transaction) + ")); }"));
    }

    // ---------------------------------------------------------------------------------------------
    // Account pages
    // ---------------------------------------------------------------------------------------------

    private Reply signInForm(String from, String problem) {
        return Reply.html(page("Sign in", (problem.isEmpty() ? "" : "<p class=\"error\">" + escape(problem) + "</p>")
                + "<form method=\"post\" action=\"/account/login\">"
                + "<input type=\"hidden\" name=\"from\" value=\"" + escape(from) + "\">"
                + field("email", "Email or account number", "text") + field("password", "Password", "password")
                + field("postcode", "Postcode", "text") + "<button>Sign in</button></form>"
                + "<p>" + "<a href=\"/account/registration.page\">Register</a> "
                + "<a href=\"/account/forgotPassword.page\">Forgotten your password?</a></p>", ""));
    }

    private Reply webSignIn(Request r, Map<String, String> form) {
        Map<String, Object> account = backend.accounts.webSignIn(r, form);
        String from = form.getOrDefault("from", "");
        if (account == null) {
            return signInForm(from, str(backend.accounts.error("SD401"), "errorMessage"));
        }
        Reply reply = Reply.redirect(from.startsWith("/") ? from : SUMMARY);
        reply.cookies.add("SECURE_SESS=" + r.session.accessToken + "; Path=/");
        return reply;
    }

    private Reply registrationForm(List<String> problems) {
        StringBuilder body = new StringBuilder();
        problems.forEach(problem -> body.append("<p class=\"error\">").append(escape(problem)).append("</p>"));
        body.append("<form method=\"post\" action=\"/account/register\">")
                .append(field("firstName", "First name", "text")).append(field("lastName", "Last name", "text"))
                .append(field("email", "Email", "email")).append(field("password", "Password", "password"))
                .append(field("postcode", "Postcode", "text")).append(field("dob", "Date of birth (dd/mm/yyyy)", "text"))
                .append("<button>Register</button></form>");
        return Reply.html(page("Register", body.toString(), ""));
    }

    private Reply register(Request r, Map<String, String> form) {
        List<String> problems = backend.accounts.register(r, form);
        if (!problems.isEmpty()) {
            return registrationForm(problems);
        }
        Reply reply = Reply.redirect("/account/registrationComplete.page");
        reply.cookies.add("SECURE_SESS=" + r.session.accessToken + "; Path=/");
        return reply;
    }

    private Reply registrationComplete(Request r) {
        Map<String, Object> account = r.session.account;
        if (account == null) {
            return Reply.redirect("/account/registration.page");
        }
        Map<String, Object> event = map("email", str(account, "email"), "customerType", "new", "accountType", str(account, "accountType"));
        return Reply.html(page("Welcome, " + str(account, "firstName"), "<p>Your account number is " + str(account, "accountNo") + ".</p>",
                "if (window.Android) { Android.registrationComplete(JSON.stringify(" + Backend.toJson(event) + ")); }"));
    }

    private Reply account(Request r, String path) {
        Map<String, Object> account = r.session.account;
        StringBuilder body = new StringBuilder("<p>" + escape(str(account, "firstName") + " " + str(account, "lastName"))
                + ", account " + str(account, "accountNo") + "</p>");
        Map<String, Object> credit = Backend.cast(account.get("credit"));
        if (credit != null) {
            body.append("<p>Balance ").append(Chat.money(num(credit, "balance"))).append(", available to spend ")
                    .append(Chat.money(num(credit, "available"))).append("</p>");
        }
        body.append("<ul>");
        for (Map<String, Object> order : list(account, "orders")) {
            body.append("<li>Order ").append(str(order, "orderNumber")).append(" of ").append(str(order, "orderDate"))
                    .append(": ").append(list(order, "parcels").isEmpty() ? "" : str(list(order, "parcels").get(0), "parcelStatus"))
                    .append("</li>");
        }
        body.append("</ul>");
        return Reply.html(page(title(path), body.toString(), ""));
    }

    /** Any other site page (forms to reset details, modal content, app action pages): its title and a form where it takes one. */
    private Reply plain(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".page", "");
        String body = "<p>" + escape(title(path)) + "</p>";
        if (name.equals("forgotPassword") || name.equals("forgotAccountNumber")) {
            body += "<form method=\"post\" action=\"/account/" + name + "\">" + field("email", "Email", "email")
                    + "<button>Send</button></form>";
        }
        return Reply.html(page(title(path), body, ""));
    }

    private static String title(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".page", "");
        String words = name.replaceAll("([a-z])([A-Z])", "$1 $2").replace('-', ' ').toLowerCase(Locale.UK);
        return words.isEmpty() ? "Page" : Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    private static Reply notFound(String path) {
        Reply reply = Reply.html(page("Page not found", "<p>There is no page at " + escape(path) + ".</p>", ""));
        reply.status = 404;
        return reply;
    }

    // ---------------------------------------------------------------------------------------------
    // HTML helpers
    // ---------------------------------------------------------------------------------------------

    static String page(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body
                + (script.isEmpty() ? "" : "<script>" + script + "</script>") + "</body></html>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String link(String href, String text) {
        return "<li><a href=\"" + escape(href) + "\">" + escape(text) + "</a></li>";
    }

    private static String field(String name, String label, String type) {
        return "<label>" + escape(label) + " <input type=\"" + type + "\" name=\"" + name + "\"></label><br>";
    }

    /** A posted form, or a posted JSON object, as names and values. */
    private static Map<String, String> fields(Request r) {
        if (!r.header("Content-Type").contains("json")) {
            return r.form();
        }
        Map<String, String> result = new LinkedHashMap<>();
        r.json().forEach((key, value) -> result.put(key, value == null ? "" : value instanceof Double
                && (Double) value == Math.floor((Double) value) ? String.valueOf(((Double) value).intValue()) : value.toString()));
        return result;
    }

    private static int quantity(Map<String, String> form) {
        try {
            return Integer.parseInt(form.getOrDefault("quantity", "1").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
