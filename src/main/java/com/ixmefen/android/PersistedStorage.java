/*
 * Reads and writes two string values through the Services persisted-value calls: a combined
 * database and real-time ID string, and a UVT. Each setter and getter pair shares one fixed key,
 * so the two values never overwrite each other.
 */
package com.ixmefen.android;

class PersistedStorage {

    private final static String DB_ID_PREFS_KEY = "CelebrusDBID";
    private final static String UVT_PREFS_KEY = "CelebrusUVT";
    private final Services services;

    PersistedStorage(Services services) {
        this.services = services;
    }

    void setDatabaseAndRealTimeIds(String ids) {
        services.putPersistedValue(DB_ID_PREFS_KEY, ids);
    }

    String getDatabaseAndRealTimeIds() {
        return services.getPersistedValue(DB_ID_PREFS_KEY);
    }

    void setUvt(String uvt) {
        services.putPersistedValue(UVT_PREFS_KEY, uvt);
    }

    String getUvt() {
        return services.getPersistedValue(UVT_PREFS_KEY);
    }

}
