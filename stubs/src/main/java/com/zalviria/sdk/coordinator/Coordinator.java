// Stand-in: the user-research SDK's engine (outside code, not served). It keeps the study session,
// offers the intercept of a tag through InterceptActivity (or the app's custom intercept) unless it
// was answered within the expiry period, starts a study on yes (in the inner browser when the study
// has a web address), ends it on request, and blocks recording when asked. No network: studies come
// only from the tag, invitation links and relaunch intents.
package com.zalviria.sdk.coordinator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.zalviria.sdk.AppCloseCallback;
import com.zalviria.sdk.CloseAppNotifier;
import com.zalviria.sdk.LogQueue;
import com.zalviria.sdk.SdkSession;
import com.zalviria.sdk.Session;
import com.zalviria.sdk.SessionState;
import com.zalviria.sdk.browser.BrowserSession;
import com.zalviria.sdk.browser.InnerBrowserActivity;
import com.zalviria.sdk.browser.WebBridge;
import com.zalviria.sdk.chatheads.ChatHeadsController;
import com.zalviria.sdk.connectivity.ConnectivityMonitor;
import com.zalviria.sdk.facade.ZalviriaSDKCallback;
import com.zalviria.sdk.intercept.InterceptActivity;
import com.zalviria.sdk.intercept.InterceptConfig;
import com.zalviria.sdk.intercept.custom.IInterceptCallback;
import com.zalviria.sdk.intercept.custom.IShowCustomInterceptCallback;
import com.zalviria.sdk.log.EventLogger;
import com.zalviria.sdk.log.LOG_LEVEL;
import com.zalviria.sdk.task.TaskBarListener;
import com.zalviria.sdk.task.TaskBarPresenter;
import com.zalviria.sdk.task.TooltipData;
import com.zalviria.sdk.uploadbar.UploadBarController;
import com.zalviria.sdk.utils.AlertDialogHelper;
import com.zalviria.sdk.utils.DensityHelper;
import com.zalviria.sdk.utils.DeviceInfo;
import com.zalviria.sdk.utils.ThreadHelper;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class Coordinator implements IInterceptCallback, AppCloseCallback, TaskBarListener {
    public static Injector injector;
    public static Injector component;
    public static Coordinator instance;
    public static CloseAppNotifier closeAppNotifier;
    private static boolean deactivateAfterStudy;

    private static final long ANSWER_EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(30);

    private final Application application;
    private final SdkSession settings = new SdkSession();
    private final Session session = new Session(new SessionState(settings));
    private final EventLogger logger = new EventLogger();
    private final BrowserSession browserSession = new BrowserSession();
    private final WebBridge webBridge = new WebBridge(browserSession, logger);
    private final InterceptConfig interceptConfig = new InterceptConfig();
    private final TaskBarPresenter taskBarPresenter;
    private final Injector graph;
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private ZalviriaSDKCallback callback;
    private IShowCustomInterceptCallback customInterceptCallback;
    private String tag;
    private String gdc;
    private JSONObject vars;
    private String studyUrl;
    private int iconResource = -1;
    private boolean exitSurvey;
    private boolean studyCompleted;
    private boolean destroyed;

    public Coordinator(Application application) {
        this.application = application;
        ChatHeadsController chatHeads = new ChatHeadsController(new DensityHelper(application));
        taskBarPresenter = new TaskBarPresenter(chatHeads, this);
        ConnectivityMonitor connectivityMonitor = new ConnectivityMonitor(application, new AlertDialogHelper());
        graph = new Injector(settings, session, new LogQueue<>(session.getState()), logger, browserSession, webBridge,
                new Navigator(this, browserSession, webBridge), connectivityMonitor, chatHeads, new AlertDialogHelper(),
                new DensityHelper(application), new DeviceInfo(application), taskBarPresenter, new TooltipData(),
                new UploadBarController(), interceptConfig, this, new ThreadHelper());
        injector = graph;
        component = graph;
        instance = this;
        closeAppNotifier = new CloseAppNotifier(graph);
    }

    public static void setDeactivateAfterStudy(boolean deactivate) {
        deactivateAfterStudy = deactivate;
    }

    /** A coordinator that opens the exit survey at the given address on the next show. */
    public static Coordinator createForExitSurvey(Context context, String validURL, String validData, String resourceURL, String resourceData) {
        Coordinator coordinator = new Coordinator((Application) context.getApplicationContext());
        coordinator.studyUrl = validURL;
        return coordinator;
    }

    /** A coordinator that resumes the study from its notification, at its welcome page if it has one. */
    public static Coordinator createForNotification(Context context, String validURL, String validData, String resourceURL, String resourceData, String welcomeUrl) {
        Coordinator coordinator = new Coordinator((Application) context.getApplicationContext());
        coordinator.studyUrl = welcomeUrl != null ? welcomeUrl : validURL;
        return coordinator;
    }

    /** The application of the activity last handed in, else the one this engine began with. */
    private Context context() {
        Activity current = activity.get();
        return current != null ? current.getApplicationContext() : application;
    }

    /** When each tag's intercept was last answered. */
    private SharedPreferences answers() {
        return context().getSharedPreferences("zalviria_sdk_answers", Context.MODE_PRIVATE);
    }

    public Session getSession() {
        return session;
    }

    public void inject(InnerBrowserActivity activity) {
        graph.inject(activity);
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setGdc(String gdc) {
        this.gdc = gdc;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setVars(JSONObject vars) {
        this.vars = vars;
    }

    /** An invitation link: the tag holds the study's web address. */
    public void init(String gdc, int compareTo) {
        studyUrl = tag == null || tag.isEmpty() ? null : tag;
        logger.info("Coordinator", "L01E002", "Invitation " + compareTo + " for " + studyUrl);
    }

    public void prepare(String tag) {
        this.tag = tag;
    }

    /** Starting from init only makes the tag current; otherwise the tag's study is offered. */
    public void start(String tag, boolean fromInit) {
        this.tag = tag;
        if (fromInit || tag == null || tag.isEmpty() || session.getStudy() != null) {
            return;
        }
        if (studyUrl != null) {
            beginStudy();
        } else if (System.currentTimeMillis() - answers().getLong(tag, Long.MIN_VALUE / 2) > ANSWER_EXPIRY_MILLIS) {
            offer(tag);
        }
    }

    public void showDefault() {
        start(tag, false);
    }

    private void offer(String tag) {
        logger.info("Coordinator", "L02E001", "Offering the study of " + tag);
        if (customInterceptCallback != null) {
            customInterceptCallback.showCustomIntercept(this);
            return;
        }
        interceptConfig.html = "<html><body style=\"font-family:sans-serif;text-align:center\">"
                + "<p>Would you take part in a short study about this app?</p>"
                + "<p><a href=\"command://yes\">Yes</a> &nbsp; <a href=\"command://no\">No</a></p>"
                + "<p><a href=\"command://privacypolicy\">Privacy policy</a> &nbsp; <a href=\"command://close\">Close</a></p>"
                + "</body></html>";
        interceptConfig.backgroundColor = 0xCC000000;
        interceptConfig.callback = this;
        Activity current = activity.get();
        if (current != null) {
            current.startActivity(new Intent(current, InterceptActivity.class));
        } else {
            application.startActivity(new Intent(application, InterceptActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private void beginStudy() {
        session.setStudy(new Session.Study(tag, studyUrl, vars));
        browserSession.setUrl(studyUrl);
        taskBarPresenter.setMessage(session.getStudy().vars.optString("task", ""));
        studyCompleted = false;
        logger.info("Coordinator", "L02E002", "Study started for " + tag);
        if (callback != null) {
            callback.onStudyStarted();
        }
        if (studyUrl != null) {
            context().startActivity(new Intent(context(), InnerBrowserActivity.class).putExtra("RecordView", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void accept() {
        answers().edit().putLong(tag, System.currentTimeMillis()).apply();
        beginStudy();
    }

    @Override
    public void cancel() {
        answers().edit().putLong(tag, System.currentTimeMillis()).apply();
        logger.info("Coordinator", "L02E003", "Study declined for " + tag);
    }

    @Override
    public void close() {
        logger.info("Coordinator", "L02E004", "Intercept closed for " + tag);
    }

    @Override
    public void openPrivacyPolicy() {
        sendEvent("privacy_policy", tag, null);
    }

    public void sendEvent(String eventName, String first, String second) {
        logger.log("Coordinator", "L04E001", eventName + " " + first + " " + second);
    }

    public void sendTouches(MotionEvent event) {
        if (session.getState().isRecording()) {
            logger.log("Coordinator", "L04E002", "Touch at " + event.getX() + "," + event.getY());
        }
    }

    public void finalizeStudy() {
        if (session.getStudy() == null) {
            return;
        }
        session.getState().stopRecording(null);
        session.setStudy(null);
        studyUrl = null;
        studyCompleted = true;
        logger.info("Coordinator", "L02E005", "Study finalized");
        if (callback != null) {
            callback.onStudyFinalized();
        }
        if (deactivateAfterStudy) {
            destroyed = true;
        }
    }

    @Override
    public void onAppClosed() {
        finalizeStudy();
    }

    @Override
    public void onTaskCompleted() {
        sendEvent("task_completed", tag, null);
        if (callback != null) {
            callback.onNavigationTaskEnd();
        }
    }

    @Override
    public void onTaskAbandoned() {
        sendEvent("task_abandoned", tag, null);
        if (callback != null) {
            callback.onNavigationTaskEnd();
        }
    }

    @Override
    public void onDismiss() {
        sendEvent("task_bar_dismissed", tag, null);
    }

    @Override
    public void onLinkClicked() {
        if (browserSession.getUrl() != null) {
            context().startActivity(new Intent(context(), InnerBrowserActivity.class)
                    .putExtra("reloadUrl", false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onQuit() {
        finalizeStudy();
    }

    public void setCallback(ZalviriaSDKCallback callback) {
        this.callback = callback;
    }

    public void setDebugLevel(LOG_LEVEL level) {
        logger.setLevel(level);
    }

    public void setIconResourceNotification(int resourceId) {
        iconResource = resourceId;
    }

    public void setShowCustomInterceptCallback(IShowCustomInterceptCallback callback) {
        customInterceptCallback = callback;
    }

    public void blockRecord(boolean block) {
        settings.setRecordingDisabled(block);
        if (block) {
            session.getState().stopRecording(null);
        }
    }

    public void clearExpirationData() {
        answers().edit().clear().apply();
    }

    public void useExitSurvey(boolean use) {
        exitSurvey = use;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isStudyCompleted() {
        return studyCompleted;
    }
}
