/*
 * STAND-IN part of the backend stand-in (see Backend): the chat assistant's converse service.
 * The answer follows the message's intent, or else the intent of chat.json whose keywords the
 * user's words hold most; orders and credit come from the signed-in customer's account, and an
 * unknown question gets the fallback with low confidence.
 */
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;
import backend.Backend.Session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.str;
import static backend.Backend.success;

final class Chat {

    private final Backend backend;
    private final Map<String, Object> data = Backend.data("chat.json");

    Chat(Backend backend) {
        this.backend = backend;
    }

    Reply converse(Request r) {
        Map<String, Object> body = r.json();
        Map<String, Object> message = body.get("message") instanceof Map ? Backend.cast(body.get("message")) : Map.of();
        String intentName = str(message, "intent");
        String input = str(message, "userInput");
        String conversationId = str(body, "conversationID").isEmpty() ? UUID.randomUUID().toString() : str(body, "conversationID");

        Map<String, Object> intent = null;
        String confidence = "high";
        List<Object> ranking = new ArrayList<>();
        if (!intentName.isEmpty()) {
            intent = list(data, "intents").stream().filter(i -> intentName.equals(str(i, "name"))).findFirst().orElse(null);
        } else if (!input.isBlank()) {
            String words = " " + input.toLowerCase(Locale.UK).replaceAll("[^a-z0-9 ]", " ") + " ";
            int best = 0;
            for (Map<String, Object> candidate : list(data, "intents")) {
                int score = 0;
                for (Object keyword : list(candidate, "keywords")) {
                    if (words.contains(" " + keyword + " ") || words.contains(" " + keyword + "s ")) {
                        score++;
                    }
                }
                if (score > 0) {
                    ranking.add(map("intent", str(candidate, "name"), "confidence", Math.min(1.0, 0.4 + 0.3 * score)));
                }
                if (score > best) {
                    best = score;
                    intent = candidate;
                }
            }
            confidence = best >= 2 ? "high" : "medium";
        }
        Map<String, Object> account = accountFor(r, str(body, "accessToken"));
        List<Map<String, Object>> template;
        if (intent == null) {
            template = list(data, "fallback");
            confidence = "low";
        } else if (Backend.flag(intent, "signInRequired") && account == null) {
            template = list(data, "signInRequired");
        } else {
            template = list(intent, "elements");
        }
        String name = intent == null ? "fallback" : str(intent, "name");
        if (ranking.isEmpty()) {
            ranking.add(map("intent", name, "confidence", confidence.equals("low") ? 0.1 : 1.0));
        }
        List<Object> elements = new ArrayList<>();
        for (Map<String, Object> element : template) {
            elements.addAll(expand(r, element, account, input));
        }
        return Reply.json(success("elements", elements, "conversationID", conversationId, "tracking",
                map("highestIntent", map("name", name, "confidenceLevel", confidence), "intents", ranking,
                        "ga", map("intentDimension", name))));
    }

    /** The customer of the message's access token, or else of the chat's session. */
    private Map<String, Object> accountFor(Request r, String accessToken) {
        if (!accessToken.isEmpty()) {
            for (Session session : backend.sessions.values()) {
                if (accessToken.equals(session.accessToken) && session.account != null) {
                    return session.account;
                }
            }
        }
        return r.session.account;
    }

    private List<Object> expand(Request r, Map<String, Object> element, Map<String, Object> account, String input) {
        String type = str(element, "type");
        if (type.equals("order")) {
            List<Object> orders = new ArrayList<>();
            for (Map<String, Object> order : list(account, "orders")) {
                orders.add(order(r, order));
            }
            return orders.isEmpty() ? List.of(map("type", "converse", "message", "You have no orders yet.")) : orders;
        }
        if (type.equals("credit")) {
            Map<String, Object> credit = Backend.cast(account.get("credit"));
            if (credit == null) {
                return List.of(map("type", "converse", "message", "Your account doesn't have a credit balance."));
            }
            Map<String, Object> result = new LinkedHashMap<>(credit);
            result.put("type", "credit");
            return List.of(result);
        }
        return List.of(fill(r, element, account, input));
    }

    private Map<String, Object> order(Request r, Map<String, Object> order) {
        double orderTotal = 0;
        List<Object> parcels = new ArrayList<>();
        for (Map<String, Object> parcel : list(order, "parcels")) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> line : list(parcel, "items")) {
                Map<String, Object> product = backend.catalogue.product(str(line, "productId"));
                if (product == null) {
                    continue;
                }
                int quantity = (int) num(line, "quantity");
                double total = num(product, "price") * quantity;
                orderTotal += total;
                items.add(map("name", str(product, "name"), "detail", quantity + " x " + str(product, "brand"),
                        "imageUrl", r.absolute("/images/" + str(product, "id") + ".png"), "actionTitle", "View item",
                        "url", r.absolute("/" + str(product, "id") + ".prd"), "itemTotal", money(total)));
            }
            parcels.add(map("parcelStatus", str(parcel, "parcelStatus"), "parcelNumber", str(parcel, "parcelNumber"),
                    "url", r.absolute("/account/myaccount/orders.page?order=" + str(order, "orderNumber")),
                    "actionTitle", "Track parcel", "items", items));
        }
        return map("type", "order", "orderNumber", str(order, "orderNumber"), "orderDate", str(order, "orderDate"),
                "parcels", parcels, "orderTotal", money(orderTotal));
    }

    static String money(double value) {
        return String.format(Locale.UK, "\u00a3%.2f", value);
    }

    /**
     * Copies an element of chat.json with {firstName}, {accountNo} and {input} filled in and paths
     * made addresses on this server.
     */
    private static Map<String, Object> fill(Request r, Map<String, Object> element, Map<String, Object> account, String input) {
        Map<String, Object> copy = new LinkedHashMap<>();
        element.forEach((key, value) -> copy.put(key, fillValue(r, value, account, input)));
        return copy;
    }

    private static Object fillValue(Request r, Object value, Map<String, Object> account, String input) {
        if (value instanceof String) {
            String text = (String) value;
            if (text.startsWith("/")) {
                return r.absolute(text);
            }
            return text.replace("{firstName}", account == null ? "there" : str(account, "firstName"))
                    .replace("{accountNo}", account == null ? "" : str(account, "accountNo"))
                    .replace("{input}", input);
        }
        if (value instanceof Map) {
            return fill(r, Backend.cast(value), account, input);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            Backend.<List<Object>>cast(value).forEach(item -> copy.add(fillValue(r, item, account, input)));
            return copy;
        }
        return value;
    }
}
