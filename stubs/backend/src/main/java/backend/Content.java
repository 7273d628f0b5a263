/*
 * STAND-IN part of the backend stand-in (see Backend): the configuration server (the apps' own
 * res/raw/default_configuration.json, served with image addresses on this server and with the values
 * a test set through Backend.configure), help content in
 * each program's shape (help.json), promotions by code or by date (promotions.json) and the sorry
 * page.
 */
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.str;
import static backend.Backend.success;

final class Content {

    private final Backend backend;
    private final Map<String, Object> help = Backend.data("help.json");
    private final List<Map<String, Object>> promotions = list(Backend.data("promotions.json"), "promotions");
    /** Top-level values served in place of the default configuration's (Backend.configure). */
    volatile Map<String, Object> configured = Map.of();

    Content(Backend backend) {
        this.backend = backend;
    }

    /** GET /mobile/appConfiguration; the Application header names the asking app and must be there. */
    Reply configuration(Request r) {
        if (r.header("Application").isBlank()) {
            return Reply.json(400, Backend.error("400", "Bad request", "The Application header is missing."));
        }
        Map<String, Object> served = Backend.data("default_configuration.json");
        served.putAll(configured);
        return Reply.json(onThisServer(r, served));
    }

    /** Image paths in the configuration become addresses on this server, as the apps' image loaders need. */
    private static Object onThisServer(Request r, Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            Backend.<Map<String, Object>>cast(value).forEach((key, item) -> copy.put(key, onThisServer(r, item)));
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            Backend.<List<Object>>cast(value).forEach(item -> copy.add(onThisServer(r, item)));
            return copy;
        }
        if (value instanceof String && ((String) value).startsWith("/images/")) {
            return r.absolute((String) value);
        }
        return value;
    }

    /** Help in program M's shape: {sections, help_links}, with this platform's questions only. */
    Reply helpSections(Request r) {
        List<Object> sections = new ArrayList<>();
        for (Map<String, Object> section : list(help, "sections")) {
            if (!"section".equals(str(section, "type"))) {
                continue;
            }
            List<Object> questions = new ArrayList<>();
            for (Map<String, Object> question : androidQuestions(section)) {
                questions.add(map("question-id", str(question, "id"), "question", str(question, "question"),
                        "answer", str(question, "answer")));
            }
            sections.add(map("section", str(section, "title"), "imageLink", r.absolute("/images/" + str(section, "image") + ".png"),
                    "questions", questions));
        }
        List<Object> links = new ArrayList<>();
        for (Map<String, Object> link : list(help, "links")) {
            links.add(map("section", str(link, "id"), "link_title", str(link, "title"), "path", str(link, "path"),
                    "imageLink", "", "questions", List.of()));
        }
        return Reply.json(success("sections", sections, "help_links", links));
    }

    /** Help in program G's shape: one list of sections, links and account closure. */
    Reply helpSectionList(Request r) {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> section : list(help, "sections")) {
            List<Object> questions = new ArrayList<>();
            for (Map<String, Object> question : list(section, "questions")) {
                questions.add(map("id", str(question, "id"), "question", str(question, "question"),
                        "answer", str(question, "answer"), "platform", str(question, "platform")));
            }
            result.add(map("id", str(section, "id"), "title", str(section, "title"), "type", str(section, "type"),
                    "path", "", "questions", questions));
        }
        for (Map<String, Object> link : list(help, "links")) {
            result.add(map("id", str(link, "id"), "title", str(link, "title"), "type", "link", "path", str(link, "path"),
                    "questions", List.of()));
        }
        return Reply.json(result);
    }

    private static List<Map<String, Object>> androidQuestions(Map<String, Object> section) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> question : list(section, "questions")) {
            String platform = str(question, "platform");
            if (platform.isEmpty() || platform.equals("android")) {
                result.add(question);
            }
        }
        return result;
    }

    /** The help link page at a path such as "/help/returns-policy.page", or null. */
    Map<String, Object> helpPage(String path) {
        return list(help, "links").stream().filter(link -> path.equals("/" + str(link, "path"))).findFirst().orElse(null);
    }

    /** getPromoInfo: the promotion with ?promoCode=, or without it the one running now. */
    Reply promotion(Request r) {
        String code = r.query("promoCode");
        Map<String, Object> found = null;
        Date now = new Date();
        for (Map<String, Object> promotion : promotions) {
            boolean match = code.isEmpty()
                    ? !date(str(promotion, "starts")).after(now) && date(str(promotion, "expires")).after(now)
                    : code.equalsIgnoreCase(str(promotion, "code"));
            if (match) {
                found = promotion;
                break;
            }
        }
        if (found == null) {
            return code.isEmpty() ? Reply.json(map()) : Reply.json(404, map());
        }
        Map<String, Object> summary = new LinkedHashMap<>(found);
        Object prompt = summary.remove("prompt");
        return Reply.json(map("data", map("prompt", prompt, "promotion", summary)));
    }

    private static Date date(String iso) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK).parse(iso);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /** The sorry page: the error envelope, as JSON for the apps' services or as a page for web views. */
    Reply sorryPage(Request r) {
        Map<String, Object> envelope = backend.accounts.error("SD999");
        envelope.put("errorImage", r.absolute("/images/" + str(envelope, "errorImage") + ".png"));
        if (r.header("Accept").contains("text/html")) {
            return Reply.html(Pages.page(str(envelope, "errorTitle"), "<p>" + Pages.escape(str(envelope, "errorMessage")) + "</p>",
                    "if (window.Android) { Android.showHTML(JSON.stringify(" + Backend.toJson(envelope) + ")); }"));
        }
        return Reply.json(envelope);
    }
}
