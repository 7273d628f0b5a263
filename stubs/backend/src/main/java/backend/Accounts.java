/*
 * STAND-IN part of the backend stand-in (see Backend): the account services, computed from
 * accounts.json and offers.json: sign-in with credentials (wrong ones give SD401, an account that
 * asks for a date of birth gives SD103, an email shared by several accounts gives SD104 and its
 * accounts), by date of birth, by profile id and by token; signed-in check, sign-out, web
 * sign-in and registration, and each customer's offers.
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static backend.Backend.decode;
import static backend.Backend.flag;
import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.str;
import static backend.Backend.success;

final class Accounts {

    enum Step { CREDENTIALS, DATE_OF_BIRTH, PROFILE }

    private final String secret;
    final List<Map<String, Object>> accounts;
    private final Map<String, Object> errors;
    private final Map<String, Object> offers = Backend.data("offers.json");
    private final Map<String, Map<String, Object>> refreshTokens = new ConcurrentHashMap<>();

    Accounts() {
        Map<String, Object> data = Backend.data("accounts.json");
        secret = str(data, "secret");
        accounts = new CopyOnWriteArrayList<>(list(data, "accounts"));
        errors = Backend.cast(data.get("errors"));
    }

    // ---------------------------------------------------------------------------------------------
    // Sign-in services
    // ---------------------------------------------------------------------------------------------

    Reply authenticate(Request r, Step step) {
        Map<String, Object> body = r.json();
        if (!secret.equals(str(body, "arg2"))) {
            return fail("SD200");
        }
        List<Map<String, Object>> matches = matching(str(body, "arg4"), str(body, "arg5"), str(body, "arg6"));
        if (matches.isEmpty()) {
            return fail("SD401");
        }
        String status = str(matches.get(0), "status");
        if (status.equals("outOfZone")) {
            return fail("SD210");
        }
        if (status.equals("blocked")) {
            return fail("SD211");
        }
        if (matches.size() > 1) {
            if (step != Step.PROFILE) {
                Map<String, Object> reply = error("SD104");
                reply.put("users", matches.stream().map(Accounts::option).collect(Collectors.toList()));
                return Reply.json(reply);
            }
            String profileId = str(body, "arg9");
            matches = matches.stream().filter(a -> profileId.equals(str(a, "profileId"))).collect(Collectors.toList());
            if (matches.isEmpty()) {
                return fail("SD401.profile");
            }
        }
        Map<String, Object> account = matches.get(0);
        if (step == Step.DATE_OF_BIRTH && !str(account, "dob").equals(str(body, "arg9"))) {
            return fail("SD401.dob");
        }
        if (flag(account, "dobRequired") && step != Step.DATE_OF_BIRTH) {
            return fail("SD103");
        }
        return signIn(r, account, str(body, "arg8"), flag(account, "passwordUpdateRequired") ? "SD102" : "");
    }

    /** Biometric sign-in: arg4 is the refresh token of an earlier sign-in; each token works once. */
    Reply tokenSignIn(Request r) {
        Map<String, Object> body = r.json();
        if (!secret.equals(str(body, "arg2"))) {
            return fail("SD200");
        }
        Map<String, Object> account = refreshTokens.remove(str(body, "arg4"));
        if (account == null) {
            return fail("SD201");
        }
        return signIn(r, account, str(body, "arg6"), "");
    }

    Reply isSignedIn(Request r) {
        Map<String, Object> account = r.session.account;
        if (account == null) {
            return fail("SD205");
        }
        return Reply.json(success("accountType", str(account, "accountType"), "users", List.of(option(account)),
                "currentBasketCount", r.session.basketCount(), "userFirstName", str(account, "firstName"),
                "userLastName", str(account, "lastName"), "userProfileId", str(account, "profileId")));
    }

    /** Ends the secure session and empties its basket; saved refresh tokens stay valid. */
    Reply signOut(Request r) {
        Session session = r.session;
        synchronized (session) {
            session.account = null;
            session.accessToken = "";
            session.basket.clear();
        }
        Reply reply = Reply.json(success());
        reply.cookies.add("SECURE_SESS=; Max-Age=0; Path=/");
        return reply;
    }

    private Reply signIn(Request r, Map<String, Object> account, String redirect, String code) {
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        refreshTokens.put(refreshToken, account);
        Session session = r.session;
        session.account = account;
        session.accessToken = accessToken;
        Map<String, Object> body = error(code);
        body.putAll(map("accountType", str(account, "accountType"), "users", List.of(option(account)),
                "redirectPage", code.equals("SD102") ? "/account/changePassword.page" : redirect,
                "currentBasketCount", session.basketCount(), "access_token", accessToken, "refresh_token", refreshToken,
                "userFirstName", str(account, "firstName"), "userLastName", str(account, "lastName"),
                "userProfileId", str(account, "profileId")));
        Reply reply = Reply.json(body);
        reply.cookies.add("SECURE_SESS=" + accessToken + "; Path=/");
        return reply;
    }

    /** The accounts whose email or account number is the id and whose password and postcode match. */
    List<Map<String, Object>> matching(String id, String password, String postcode) {
        String identification = decode(id).trim();
        return accounts.stream().filter(a -> !identification.isEmpty()
                        && (identification.equalsIgnoreCase(str(a, "email")) || identification.equalsIgnoreCase(str(a, "accountNo")))
                        && (password.equals(str(a, "password")) || decode(password).equals(str(a, "password")))
                        && postcodeKey(postcode).equals(postcodeKey(str(a, "postcode"))))
                .collect(Collectors.toList());
    }

    private static String postcodeKey(String postcode) {
        return postcode.replaceAll("\\s", "").toUpperCase(Locale.UK);
    }

    private static Map<String, Object> option(Map<String, Object> account) {
        return map("accountNo", str(account, "accountNo"), "userProfileId", str(account, "profileId"),
                "userFirstName", str(account, "firstName"), "brand", str(account, "brand"),
                "lastSignedIn", str(account, "lastSignedIn"));
    }

    /** The error envelope for a code of accounts.json ("SD401.dob" is SD401 with its own words). */
    Map<String, Object> error(String key) {
        if (key.isEmpty()) {
            return success();
        }
        Map<String, Object> words = Backend.cast(errors.get(key));
        Map<String, Object> envelope = Backend.error(key.split("\\.")[0], str(words, "title"), str(words, "message"));
        envelope.put("errorImage", str(words, "image"));
        envelope.put("errorButtonLabel", str(words, "button"));
        return envelope;
    }

    private Reply fail(String key) {
        return Reply.json(error(key));
    }

    // ---------------------------------------------------------------------------------------------
    // Web sign-in and registration
    // ---------------------------------------------------------------------------------------------

    /** The web sign-in form: the first account these details open, or null. */
    Map<String, Object> webSignIn(Request r, Map<String, String> form) {
        List<Map<String, Object>> matches = matching(form.getOrDefault("email", ""),
                form.getOrDefault("password", ""), form.getOrDefault("postcode", ""));
        if (matches.isEmpty()) {
            return null;
        }
        r.session.account = matches.get(0);
        r.session.accessToken = UUID.randomUUID().toString();
        return matches.get(0);
    }

    /** Registers the form's details: the problems found, or none once the account exists and is signed in. */
    List<String> register(Request r, Map<String, String> form) {
        List<String> problems = new ArrayList<>();
        for (String field : List.of("firstName", "lastName", "email", "password", "postcode", "dob")) {
            if (form.getOrDefault(field, "").isBlank()) {
                problems.add("Please fill in " + field + ".");
            }
        }
        String email = form.getOrDefault("email", "").trim();
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            problems.add("Please enter a valid email address.");
        }
        if (accounts.stream().anyMatch(a -> email.equalsIgnoreCase(str(a, "email")))) {
            problems.add("An account already uses this email address.");
        }
        if (form.getOrDefault("password", "").length() < 8) {
            problems.add("Your password needs at least 8 characters.");
        }
        if (!problems.isEmpty()) {
            return problems;
        }
        int number = 200000 + accounts.size();
        Map<String, Object> account = new LinkedHashMap<>(map("accountNo", "AB" + number, "profileId", String.valueOf(number),
                "email", email, "password", form.get("password"), "postcode", form.get("postcode").trim(),
                "firstName", form.get("firstName").trim(), "lastName", form.get("lastName").trim(), "dob", form.get("dob").trim(),
                "brand", "Main shop", "accountType", "cash", "lastSignedIn", "", "orders", new ArrayList<>()));
        accounts.add(account);
        r.session.account = account;
        r.session.accessToken = UUID.randomUUID().toString();
        return problems;
    }

    // ---------------------------------------------------------------------------------------------
    // Offers
    // ---------------------------------------------------------------------------------------------

    /** GET /api/customers/{profileId}/offers: the offers this customer may use. */
    Reply offers(Request r, String profileId) {
        Map<String, Object> account = accounts.stream().filter(a -> profileId.equals(str(a, "profileId"))).findFirst().orElse(null);
        if (account == null) {
            return Reply.json(404, map("errors", List.of(map("code", "404", "detail", "No customer " + profileId))));
        }
        Map<String, Object> data = map("offers", group(r, account, "offers"), "accountOffers", group(r, account, "accountOffers"),
                "loyalties", group(r, account, "loyalties"), "mainPrompt", offers.get("mainPrompt"),
                "configuration", offers.get("configuration"));
        return Reply.json(map("data", data, "errors", List.of()));
    }

    private Map<String, Object> group(Request r, Map<String, Object> account, String name) {
        Map<String, Object> group = new LinkedHashMap<>(Backend.cast(offers.get(name)));
        List<Object> content = new ArrayList<>();
        for (Map<String, Object> item : list(group, "content")) {
            List<String> profiles = Backend.cast(item.get("forProfiles"));
            String accountType = str(item, "forAccountType");
            if ((profiles == null || profiles.contains(str(account, "profileId")))
                    && (accountType.isEmpty() || accountType.equals(str(account, "accountType")))) {
                Map<String, Object> copy = new LinkedHashMap<>(item);
                copy.remove("forProfiles");
                copy.remove("forAccountType");
                Map<String, Object> offer = copy.containsKey("offer") ? Backend.cast(copy.get("offer")) : copy;
                Map<String, Object> promotion = new LinkedHashMap<>(Backend.cast(offer.get("promotion")));
                promotion.put("promotionalImage", r.absolute("/images/" + str(promotion, "promotionalImage") + ".png"));
                promotion.put("actionUrl", r.absolute(str(promotion, "actionUrl")));
                Map<String, Object> offerCopy = new LinkedHashMap<>(offer);
                offerCopy.put("promotion", promotion);
                if (copy.containsKey("offer")) {
                    copy.put("offer", offerCopy);
                } else {
                    copy = offerCopy;
                }
                content.add(copy);
            }
        }
        group.put("content", content);
        return group;
    }
}
