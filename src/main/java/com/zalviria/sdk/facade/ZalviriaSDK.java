package com.zalviria.sdk.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;

import com.zalviria.sdk.coordinator.Coordinator;
import com.zalviria.sdk.intercept.custom.IShowCustomInterceptCallback;
import com.zalviria.sdk.log.LOG_LEVEL;
import com.zalviria.sdk.utils.AlertDialogHelper;

import java.util.Iterator;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaSDK {

    public enum RelaunchType {
        FROM_EXIT_SURVEY,
        FROM_NOTIFICATION
    }
    
    private static Coordinator sCoordinatorInit;
    private static final String LOGTAG = "ZalviriaSDK";
    private static LOG_LEVEL sLogLevel = LOG_LEVEL.SILENT;
    private static boolean sExitSurvey = false;
    private static IShowCustomInterceptCallback customInterceptCallback;
    private static JSONObject customVars;
    private static ZalviriaSDKCallback sCallback;
    private static int sNotificationIconResource = -1;
    private static boolean shouldClearExpirationData;
    private static boolean sBlockRecord = false;
    private static String closeAppAlertMessageText = "Please go to the study email you received and tap on 'Start study' to begin. If you have already completed this study, you may uninstall the app.";
    private static String closeAppButtonText = "Ok";

    /**
     * 
     * <p>
     * Returns the alert message text shown when the study is over and the user needs to close the app
     * 
     */
    public static String getCloseAppAlertMessageText() {
        return closeAppAlertMessageText;
    }

    /**
     * 
     * <p>
     * Returns the button text shown when the study is over and the user needs to close the app
     * 
     */
    public static String getCloseAppButtonText() {
        return closeAppButtonText;
    }

    /**
     * 
     * <p>
     * Returns the SDK Info: the SDK version and commit.
     * 
     */
    public static String getInfo() {
        return "Version: 19.1.5.2 Commit: 24c4626d41e7539764f4bc796ff31141f9759270";
    }

    /**
     * <p>Description: Use method to initalize the ZalviriaSDK API (uses default tag value configured in file zalviria.properties).
     * @param activity
     */
    public static void init(Activity activity /* context activity */) {
        
    	init(activity, getDefaultTag());
    }

    /**
     * <p>Description: Use method to initalize the ZalviriaSDK (uses custom tag) 
     * @param activity
     * @param tag
     */
    public static void init(Activity activity /* context activity */,
            String tag /* assigned tag name */) {
        
    	if (!isValidApi()) return;
        
    	initializeCoordinatorInit(activity);
        
    	sCoordinatorInit.setActivity(activity);
        
    	init(tag);
    }

    /**
     * <p>Description: Use method to initalize the ZalviriaSDK API with several configurations options: gdc, tag, compareTo, vars
     * @param activity
     * @param gdc
     * @param tag
     * @param compareTo
     * @param vars 
     */
    public static void init(Activity activity, String gdc, String tag,
            int compareTo, JSONObject vars) {
        
    	if (!isValidApi())
            return;
    	
        initializeCoordinatorInit(activity);
        sCoordinatorInit.setGdc(gdc);
        sCoordinatorInit.setTag(tag);
        sCoordinatorInit.setVars(vars);
        sCoordinatorInit.init(gdc, compareTo);
    }

    /**
     * <p>Description: Display survey using activity parameter
     * @param activity
     */
    public static void show(Activity activity) {
        
    	if (!isValidApi())
            return;
        
    	initializeCoordinatorInit(activity);
        
    	sCoordinatorInit.setActivity(activity);
        
    	show();
    }

    /**
     * <p>Description: Display survey using the Activity parameter and tag name parameter 
     * @param activity
     * @param tag
     */
    public static void show(Activity activity /* context activity */,
            String tag /* assigned tag name */) {
        
    	if (!isValidApi())
            return;
        
    	initializeCoordinatorInit(activity);
        
    	sCoordinatorInit.setActivity(activity);
        
    	show(tag);
    }

    /**
     * <p>Description: Send custom event described by some parameters.
     * @param eventName
     * @param first
     * @param second
     */
    public static void sendEvent(String eventName, String first, String second) {
        
    	if (!isValidApi())
            return;
        
    	if (!isInstanceInitialized("sendEvent")) return;
        
    	sCoordinatorInit.sendEvent(eventName, first, second);
    }

    /**
     * <p>Description: Passes a touch event to the SDK
     * @param event
     */
    public static void sendTouches(MotionEvent event) {
        
    	if (!isValidApi())
            return;

        if (!isInstanceInitialized("sendTouches")) return;
        
    	sCoordinatorInit.sendTouches(event);
    }

    /**
     * <p>Description: Finalizes the current study.
     */
    public static void finalizeStudy() {
        
    	if (!isValidApi())
            return;
        
    	if (!isInstanceInitialized("finalizeStudy")) return;
        sCoordinatorInit.finalizeStudy();
    }

    /**
     * <p>Description: Register callback to notify when study events occur (see ZalviriaSDKCallback).
     * @param callback (The callback that will be executed) 
     */
    public static void setCallback(final ZalviriaSDKCallback callback) {
        
    	if (!isValidApi())
            return;
    	
        ZalviriaSDK.sCallback = callback;
        if (sCoordinatorInit != null) {
            sCoordinatorInit.setCallback(callback);
        }
    }

    /**
     * <p>Description: Sets the log level of the SDK.
     * @param debugLevel
     */
    public static void setDebugLevel(LOG_LEVEL debugLevel) {
        if (!isValidApi())
            return;
        
        ZalviriaSDK.sLogLevel = debugLevel;
        if (sCoordinatorInit != null) {
            sCoordinatorInit.setDebugLevel(debugLevel);
        }
    }

    /**
     * <p>Description:
     * Sets the icon resource used for the SDK notification.
     * @param resourceId (icon to be used during the notification)
     */
    public static void setIconResourceNotification(int resourceId) {
        if (!isValidApi())
            return;
        ZalviriaSDK.sNotificationIconResource = resourceId;
        if (sCoordinatorInit != null) {
            sCoordinatorInit.setIconResourceNotification(resourceId);
        }
    }

    /**
     *  <p>Description: Sets the callback used for showing a custom intercept.
     *  @param callback (code to be executed when intercept occurs) 
     */
    public static void setShowCustomInterceptCallback(IShowCustomInterceptCallback callback) {
        customInterceptCallback = callback;
        if (sCoordinatorInit != null) {
            sCoordinatorInit.setShowCustomInterceptCallback(callback);
        }
    }

    /**
     * <p>Description: Use method to add custom vars to SDK. 
     * @param key (JSON Object key)
     * @param value (JSON Object value)
     */
    public static void addCustomVar(String key, String value) {
        if(customVars == null){
            customVars = new JSONObject();
        }
        try {
            customVars.put(key, value);
        } catch (JSONException e) {
            Log.e(LOGTAG, "ERROR: Could not add custom var due to " + e.getMessage());
        }
    }

    /**
     * <p>Description: Use method to add custom vars to SDK; every value is stored as a string.
     * @param data
     */
    public static void addCustomVar(JSONObject data ) {
        if(customVars == null){
            customVars = new JSONObject();
        }


        if(data == null){
            Log.w(LOGTAG, "WARNING: Empty json.");
            return;
        }


        try {
            for (Iterator<String> iter = data.keys(); iter.hasNext(); ) {
                String key = iter.next();
                String value = "";
                if(data.get(key) != null){
                    value = String.valueOf(data.get(key));
                }
                customVars.put(key, value);

            }
        } catch (JSONException e) {
            Log.e(LOGTAG, "ERROR: Could not add custom var due to " + e.getMessage());
        }
    }

    /**
     * 
     * <p>Description: Returns the custom vars added so far.
     */
    public static JSONObject customVars() {
        return customVars;
    }

    /**
     * <p>Description: Marks the app to be deactivated after the study and, when allowed, shows an alert
     * whose button closes the app.
     * @param context
     */
    public static void deactivateAppAfterStudy(Context context) {
        Coordinator.setDeactivateAfterStudy(true);

        boolean isStudyCompleted = (sCoordinatorInit == null || sCoordinatorInit.isStudyCompleted());

        if(isStudyCompleted){
            deactivateAppAfterStudy(context, null, null);
        }
    }

    /**
     * <p>Description: Marks the app to be deactivated after the study and, when allowed, shows an alert
     * with the given texts whose button closes the app.
     * @param context
     * @param msgCloseAlert
     * @param buttonCloseApp
     */
    public static void deactivateAppAfterStudy(Context context, String msgCloseAlert, String buttonCloseApp) {
        Coordinator.setDeactivateAfterStudy(true);
        boolean isStudyCompleted = (sCoordinatorInit == null || sCoordinatorInit.isStudyCompleted());
        if(isStudyCompleted){
            if (msgCloseAlert != null) {
                ZalviriaSDK.closeAppAlertMessageText = msgCloseAlert;
            }
            if (buttonCloseApp != null) {
                ZalviriaSDK.closeAppButtonText = buttonCloseApp;
            }
            showAlertBeforeKillingApp(context);
        }
    }

    /**
     * <p>Description: Blocks or unblocks recording; the latest value is kept and applied whenever the
     * SDK is initialized.
     * @param block
     */
    public static void blockRecord(boolean block) {
        sBlockRecord = block;
        if (!isInstanceInitialized("blockRecord")) {
            return;
        }
        sCoordinatorInit.blockRecord(block);
    }

    /**
     * <p>Description: Clears the expiration data, now or once the SDK is initialized.
     */
    public static void clearExpirationData() {
        if (!isValidApi())
            return;
        shouldClearExpirationData = true;
        if (sCoordinatorInit != null && shouldClearExpirationData == true) {
            sCoordinatorInit.clearExpirationData();
            shouldClearExpirationData = false;
        }
    }

    /**
     * Description: Clears custom vars
     */
    public static void clearCustomVars() {
        customVars = new JSONObject();
    }

    private static void showAlertBeforeKillingApp(Context context) {
        AlertDialogHelper.showAlert(
                context,
                ZalviriaSDK.getCloseAppAlertMessageText(),
                ZalviriaSDK.getCloseAppButtonText(),
                new Runnable() {

                    @Override
                    public void run() {
                        System.runFinalization();
                        System.exit(0);
                    }
                });
    }

    /**
     * <p>Description: Enables the exit survey.
     */
    public static void useExitSurvey() {
        if (!isValidApi())
            return;
        sExitSurvey = true;
        if (sCoordinatorInit != null) {
            sCoordinatorInit.useExitSurvey(true);
        }
    }
    
    private static boolean isInstanceInitialized(String caller) {
		
    	boolean isValid = true;
		if (sCoordinatorInit == null) {
    		Log.e(LOGTAG, "ERROR: Cannot perform " + caller + ". ZalviriaSDK not initialized.");
    		isValid = false;
    	}
    	
    	return isValid;
	}

	private static String getDefaultTag() {
        String tag = "";
        try {
            Properties prop = new Properties();
            prop.load(ZalviriaSDK.class.getResourceAsStream("/zalviria.properties"));
            tag = prop.getProperty("defaultTag");
        } catch (Exception e) {
            Log.d(LOGTAG, "Exception: " + e.getMessage());
        }
        return tag;
    }
    
    private static void initializeCoordinatorInit(Activity activity) {
		if (sCoordinatorInit == null || sCoordinatorInit.isDestroyed()) {
            sCoordinatorInit = new Coordinator(activity.getApplication());
            if (sNotificationIconResource != -1) {
                setIconResourceNotification(sNotificationIconResource);
            }
            if (shouldClearExpirationData) {
                clearExpirationData();
            }
            setDebugLevel(sLogLevel);
            if (sExitSurvey) {
                useExitSurvey();
            }
            if (sCallback != null) {
                setCallback(sCallback);
            }
            if (customInterceptCallback != null) {
                sCoordinatorInit.setShowCustomInterceptCallback(customInterceptCallback);
            }
            sCoordinatorInit.blockRecord(sBlockRecord);
        }
	}
    
	private static boolean isValidApi() {
		
		boolean isValidAPI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		if (!isValidAPI) {
			Log.d(LOGTAG, "Zalviria SDK needs API " + Build.VERSION_CODES.KITKAT + " or higher");
		}
		return isValidAPI;
	}
	
    private static void init(String tag) {
    	sCoordinatorInit.prepare(tag);
    	sCoordinatorInit.start(tag, true);
    }
    
    private static void show(String tag) {
    	sCoordinatorInit.start(tag, false);
    }
    
    private static void show() {
        sCoordinatorInit.showDefault();
    }

    public static void relaunch(Context context, RelaunchType type, String tag, String validURL, String validData, String resourceURL, String resourceData, String welcomeUrl) {
        if (type == RelaunchType.FROM_EXIT_SURVEY) {
            setDebugLevel(sLogLevel);
            sExitSurvey = false;
            sCoordinatorInit = Coordinator.createForExitSurvey(context, validURL, validData, resourceURL, resourceData);
            show(tag);
        }

        if (type == RelaunchType.FROM_NOTIFICATION) {
            setDebugLevel(sLogLevel);
            sCoordinatorInit = Coordinator.createForNotification(context, validURL, validData, resourceURL, resourceData, welcomeUrl);
            show(tag);
        }
    }
}
