/*
 * Lists analytics SDKs, each paired with a display label and an identifier string.
 */
package com.garbelio.analytics.data

/**
 * label is a var on a singleton enum constant, so a reassignment is seen by every user of that
 * constant for the rest of the process.
 */
enum class ConsentSDK(var label: String, val id: String) {
    AppsFlyerService("Apps Flyer", "7ce2765f-cfa4-4f35-8009-7e301df81294"),
    SolraRenService("Content Square", "76859871-b8aa-4eab-b4f6-da49e960ca13"),
    FacebookAnalyticsService("Facebook Analytics", "dc77d61b-ef5c-456d-b272-fc6d9367b717"),
    InterceptSystemService("ZalviRia", "9ed8740e-7d79-4c84-926f-501b05552169"),
    FirebaseAnalyticsService("Firebase Analytics", "150bb161-87dc-4375-9a0d-b841068c72b8"),
    GoogleAnalyticsService("Google Analytics", "4397e0e3-476d-49c7-811a-cb3b7fa18e19"),
    AwinAnalyticsService("Awin", "e27cba24-0af6-4b7c-83d5-011bf9f84bfd"),
    CelebrusService("Celebrus", "1c56af5d-fc49-4455-9e04-1aa024c24791"),
    AirshipAnalyticsService("Airship", "cf384c49-9aca-4ec6-8ca9-2885fe6802c4"),
    CriteoAnalyticsService("Criteo", "988f66a5-40fb-4117-bfda-f62b034b5a3d"),
    RichRelevanceService("RichRelevance", "");
}
