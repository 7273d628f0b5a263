/*
 * Tracks a user session and turns its events into JSON for an event consumer. The constructor
 * loads session counters and preferences, then builds a pipeline. That pipeline feeds streamSource
 * through tap and state transforms, timer and network handlers, and a final lifecycle handler. The
 * constructor subscribes itself to that pipeline and a session-id subscriber to the "sid" stream,
 * then announces the session. flushEvent takes the pipeline's current event, maps its concrete
 * type to short JSON keys, runs the event's handle and pushes the JSON to the consumer.
 */
package com.solraren.android.sdk;

import android.app.Application;

import com.solraren.android.api.model.CustomVar;
import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.features.preferences.PreferencesStore;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionTracker implements Callback {
    public final EventObservable eventStream;
    public final SessionStore sessionStore;
    public final SessionCache cache;
    public final StreamConsumer eventConsumer;

    public final UserIdProvider userProvider;
    public final SessionMarker eventFactory;
    public final SessionListener sessionListener;
    public final PreferencesStore preferencesStore;
    /**
     * Seeded from config in the constructor and held as mutable counters.
     */
    public int sessionNumber;
    public int visitCount;
    public final SessionPrefs config;
    public final Logger logger = new Logger("Session");

    public SessionTracker(Application application,
                          SessionPrefs config,
                          UserIdProvider userProvider,
                          EventSources.Input streamSource,
                          StreamConsumer sessionStore,
                          SessionCache cache,
                          StreamConsumer eventConsumer,
                          SessionMarkerStore eventFactory,
                          StreamRegistry storage,
                          SessionListener sessionListener) {
        // The preferences store comes from FeatureFlags for this application rather than from a
        // parameter.
        this.preferencesStore = FeatureFlags.getInstance(application).getPreferencesStore();
        this.config = config;
        this.userProvider = userProvider;
        this.sessionStore = sessionStore;
        this.cache = cache;
        this.eventConsumer = eventConsumer;
        this.sessionListener = sessionListener;
        // Loaded before the closing log line, which prints sessionNumber.
        this.sessionNumber = config.getSessionNumber();
        this.visitCount = config.getVisitCount();
        this.eventFactory = eventFactory;

        // Transforms run in the order given, tap before state. Each handler factory receives this
        // tracker, while the state listener is built without one. The pipeline starts from an
        // empty Optional, which flushEvent checks before reading.
        this.eventStream = ObservableFactory.obtain(Optional.empty())
                .withInputs(new StreamInput[]{streamSource})
                .prepare()
                .withInput(streamSource)
                .next()
                .withTransform(createTapHandler())
                .next()
                .withTransform(createStateListener())
                .next()
                .withHandler(createTimerHandler())
                .withHandler(createNetworkHandler())
                .withFinalHandler(createLifecycleHandler())
                .build();

        // Registers this tracker as the pipeline's Callback; flushEvent is its Callback method.
        this.eventStream.subscribe(this);

        // The "sid" stream from storage gets its own SessionIdSubscriber tied to this tracker.
        subscribeTo(storage.streamFor("sid"));

        logger.info("Starting with user id: %s session number: %d", userProvider.getUserId(), sessionNumber);

        // Runs last, after the pipeline and subscriptions exist, so the listener sees a fully
        // wired tracker.
        sessionListener.onSessionStarted(config, userProvider);
    }

    /**
     * Static and takes no tracker, unlike the other handler factories below.
     */
    public static StateListener createStateListener() {
        return new StateListener();
    }

    public final TapHandler createTapHandler() {
        return new TapHandler(this);
    }

    public final LifecycleHandler createLifecycleHandler() {
        return new LifecycleHandler(this);
    }

    public final NetworkHandler createNetworkHandler() {
        return new NetworkHandler(this);
    }

    public final TimerHandler createTimerHandler() {
        return new TimerHandler(this);
    }

    /**
     * Does nothing while the pipeline holds no event; otherwise it builds one JSON object per call
     * from the event's concrete type.
     */
    @Override
    public final void flushEvent() {
        Event event;
        if (!((Optional) eventStream.get()).isPresent()) {
            return;
        }
        // The value is fetched again after the presence check rather than kept from the first
        // call.
        event = (Event) ((Optional) eventStream.get()).getValue();
        JSONObject jsonObject;
        // Branches are tested top to bottom and the first matching instanceof wins, so a type that
        // extends a later-listed type is serialized by the earlier branch.
        if (event instanceof ScreenViewEvent) {
            ScreenViewEvent screenViewEvent = (ScreenViewEvent) event;
            jsonObject = EventJsonSerializer.toBaseJson(screenViewEvent);
            try {
                // Screen load goes under "sl"; custom vars are added as "cv" only when the array
                // has at least one entry.
                jsonObject.put("sl", screenViewEvent.screenLoad);
                CustomVar[] customVars = screenViewEvent.customVars;
                if (customVars.length > 0) {
                    jsonObject.put("cv", CustomVar.Companion.toJson(customVars));
                }
            } catch (JSONException e) {
                EventJsonSerializer.logger.errorWithCauseFormatted(e, "[ScreenViewEvent] Error in json proxy : %s", e.getMessage());
            }
        } else if (event instanceof TapEvent) {
            TapEvent tapEvent = (TapEvent) event;
            jsonObject = EventJsonSerializer.toBaseJson(tapEvent);
            try {
                jsonObject.put("tvp", tapEvent.targetViewPath);
                // In org.json a put with a null value removes the key, so "tvt" and "tvac" do not
                // appear in the output.
                jsonObject.put("tvt", null);
                jsonObject.put("tvac", null);
                jsonObject.put("ur", tapEvent.unresponsive);
                EventJsonSerializer.appendGestureFields(tapEvent);
            } catch (JSONException e) {
                EventJsonSerializer.logger.errorWithCauseFormatted(e, "[TapEvent] Error in json proxy : %s", e.getMessage());
            }
        } else if (event instanceof LongPressEvent) {
            LongPressEvent longPressEvent = (LongPressEvent) event;
            jsonObject = EventJsonSerializer.toBaseJson(longPressEvent);
            try {
                jsonObject.put("tvp", longPressEvent.targetViewPath);
                jsonObject.put("tvt", null);
                jsonObject.put("tvac", null);
                EventJsonSerializer.appendGestureFields(longPressEvent);
            } catch (JSONException e) {
                EventJsonSerializer.logger.errorWithCauseFormatted(e, "[LongPressEvent] Error in json proxy : %s", e.getMessage());
            }
        } else if (event instanceof DragEvent) {
            DragEvent dragEvent = (DragEvent) event;
            jsonObject = EventJsonSerializer.toBaseJson(dragEvent);
            try {
                jsonObject.put("tvp", dragEvent.targetViewPath);
                jsonObject.put("tvt", null);
                jsonObject.put("tvac", null);
                // Drags add finger direction, distance and velocity as "fd", "tvd" and "tvv" on
                // top of the view path key.
                jsonObject.put("fd", dragEvent.fingerDirection);
                jsonObject.put("tvd", dragEvent.targetViewDistance);
                jsonObject.put("tvv", dragEvent.targetViewVelocity);
                EventJsonSerializer.appendGestureFields(dragEvent);
            } catch (JSONException e) {
                EventJsonSerializer.logger.errorWithCauseFormatted(e, "[DragEvent] Error in json proxy : %s", e.getMessage());
            }
        } else if (event instanceof FlickEvent) {
            FlickEvent flickEvent = (FlickEvent) event;
            jsonObject = EventJsonSerializer.toBaseJson(flickEvent);
            try {
                jsonObject.put("tvp", flickEvent.targetViewPath);
                jsonObject.put("tvt", null);
                jsonObject.put("tvac", null);
                // Flicks use the same three motion keys as drags.
                jsonObject.put("fd", flickEvent.fingerDirection);
                jsonObject.put("tvd", flickEvent.targetViewDistance);
                jsonObject.put("tvv", flickEvent.targetViewVelocity);
                EventJsonSerializer.appendGestureFields(flickEvent);
            } catch (JSONException e) {
                EventJsonSerializer.logger.errorWithCauseFormatted(e, "[FlickEvent] Error in json proxy : %s", e.getMessage());
            }
        } else if (event instanceof CrashEvent) {
            CrashEvent crashEvent = (CrashEvent) event;
            jsonObject = EventJsonSerializer.toBaseJson(crashEvent);
            try {
                // Crash JSON adds message "m", origin "co" and file "cf" at the top level.
                jsonObject.put("m", crashEvent.message);
                jsonObject.put("co", crashEvent.crashOrigin);
                jsonObject.put("cf", crashEvent.crashFile);
            } catch (JSONException e) {
                EventJsonSerializer.logger.errorWithCauseFormatted(e, "[CrashEvent] Error in json proxy : %s", e.getMessage());
            }
        } else if (event instanceof BasicEvent) {
            // These three types, like MarkerEvent below, carry only the base fields.
            jsonObject = EventJsonSerializer.toBaseJson((BasicEvent) event);
        } else if (event instanceof SimpleEvent) {
            jsonObject = EventJsonSerializer.toBaseJson((SimpleEvent) event);
        } else if (event instanceof PlainEvent) {
            jsonObject = EventJsonSerializer.toBaseJson((PlainEvent) event);
        } else if (event instanceof TransactionEvent) {
            TransactionEvent transactionEvent = (TransactionEvent) event;
            jsonObject = EventJsonSerializer.toBaseJson(transactionEvent);
            try {
                jsonObject.put("tr", transactionEvent.transaction);
            } catch (JSONException e) {
                EventJsonSerializer.logger.errorWithCauseFormatted(e, "[DragEvent] Error in json proxy : %s", e.getMessage());
            }
        } else if (event instanceof NetworkRequestMetricEvent) {
            NetworkRequestMetricEvent metricEvent = (NetworkRequestMetricEvent) event;
            jsonObject = EventJsonSerializer.toBaseJson(metricEvent);
            try {
                // Network metrics go into a nested object under "nrm"; metricJson is never null
                // here, so putOpt always adds it.
                JSONObject metricJson = new JSONObject();
                metricJson.put("hm", metricEvent.httpMethod);
                metricJson.put("u", metricEvent.url);
                metricJson.put("sc", metricEvent.statusCode);
                metricJson.put("rst", metricEvent.requestStartTime);
                metricJson.put("rpt", metricEvent.responseTime);
                metricJson.put("src", metricEvent.source);
                jsonObject.putOpt("nrm", metricJson);
            } catch (JSONException e) {
                EventJsonSerializer.logger.errorWithCauseFormatted(e, "[NetworkRequestMetricEvent] Error in json proxy : %s", e.getMessage());
            }
        } else if (event instanceof UserIdentifierEvent) {
            UserIdentifierEvent userIdentifierEvent = (UserIdentifierEvent) event;
            jsonObject = EventJsonSerializer.toBaseJson(userIdentifierEvent);
            try {
                // putOpt skips a null value, so "chi" is left out when the identifier is null.
                jsonObject.putOpt("chi", userIdentifierEvent.identifier);
            } catch (JSONException e) {
                EventJsonSerializer.logger.errorWithCauseFormatted(e, "[UserIdentifierEvent] Error in json proxy : %s", e.getMessage());
            }
        } else if (event instanceof DynamicStringVarEvent) {
            DynamicStringVarEvent stringVarEvent = (DynamicStringVarEvent) event;
            jsonObject = EventJsonSerializer.toBaseJson(stringVarEvent);
            try {
                jsonObject.put("k", stringVarEvent.key);
                jsonObject.put("v", stringVarEvent.value);
            } catch (JSONException e) {
                EventJsonSerializer.logger.errorWithCauseFormatted(e, "[DynamicStringVarEvent] Error in json proxy : %s", e.getMessage());
            }
        } else if (event instanceof DynamicVarEvent) {
            DynamicVarEvent varEvent = (DynamicVarEvent) event;
            jsonObject = EventJsonSerializer.toBaseJson(varEvent);
            try {
                // Uses the same "k" and "v" keys as the string-variable branch above.
                jsonObject.put("k", varEvent.key);
                jsonObject.put("v", varEvent.value);
            } catch (JSONException e) {
                EventJsonSerializer.logger.errorWithCauseFormatted(e, "[DynamicStringVarEvent] Error in json proxy : %s", e.getMessage());
            }
        } else if (event instanceof MarkerEvent) {
            jsonObject = EventJsonSerializer.toBaseJson((MarkerEvent) event);
        } else if (event instanceof CustomErrorEvent) {
            CustomErrorEvent customError = (CustomErrorEvent) event;
            jsonObject = EventJsonSerializer.toBaseJson(customError);
            try {
                // Custom errors nest report time, message, source and attributes under "cur".
                JSONObject errorJson = new JSONObject();
                errorJson.put("rt", customError.reportTime);
                errorJson.put("message", customError.message);
                errorJson.put("src", customError.source);
                JSONObject attributesJson = new JSONObject();
                // Each attribute key and value is cast to String. Any other type throws
                // ClassCastException, which the JSONException handler does not catch, so it leaves
                // flushEvent.
                for (Object item : customError.attributes.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    attributesJson.put((String) entry.getKey(), (String) entry.getValue());
                }
                errorJson.putOpt("attributes", attributesJson);
                jsonObject.putOpt("cur", errorJson);
            } catch (JSONException e) {
                EventJsonSerializer.logger.errorWithCauseFormatted(e, "[Custom Error] Error in json proxy : %s", e.getMessage());
            }
        } else if (event instanceof JavascriptErrorEvent) {
            JavascriptErrorEvent jsError = (JavascriptErrorEvent) event;
            jsonObject = EventJsonSerializer.toBaseJson(jsError);
            try {
                // JavaScript errors nest file, line, column, source, report time and message under
                // "jsr".
                JSONObject errorJson = new JSONObject();
                errorJson.put("filename", jsError.filename);
                errorJson.put("lineno", jsError.lineNumber);
                errorJson.put("colno", jsError.columnNumber);
                errorJson.put("src", jsError.source);
                errorJson.put("rt", jsError.reportTime);
                errorJson.put("m", jsError.message);
                jsonObject.putOpt("jsr", errorJson);
            } catch (JSONException e) {
                EventJsonSerializer.logger.errorWithCauseFormatted(e, "[Javascript Error] Error in json proxy : %s", e.getMessage());
            }
        } else {
            // Unknown types yield null, so the step below neither runs handle nor pushes anything.
            EventJsonSerializer.logger.error("!!Wrong event type sent! returning null.");
            jsonObject = null;
        }
        // A JSONException inside a branch is only logged and leaves jsonObject non-null, so a
        // partly filled object is still handled and pushed.
        if (jsonObject != null) {
            // handle runs before the push, and only for events that produced JSON.
            event.handle();
            logger.debug("Pushing event: [ %s ] through the stream", jsonObject);
            // The JSON is wrapped in an Optional with null as its second argument before reaching
            // the consumer.
            eventConsumer.accept(new Optional<>(jsonObject, null));
        }
    }

    /**
     * Each call adds a new SessionIdSubscriber bound to this tracker and the given stream.
     */
    public final void subscribeTo(final EventObservable stream) {
        stream.subscribe(new SessionIdSubscriber(this, stream));
    }
}
