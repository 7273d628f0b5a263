package com.melrevia.model

/**
 * Represents the different build types for this app
 */
enum class BuildType {

    DEBUG,
    RELEASE;

    companion object {

        /**
         * Get our build type
         * @return The build type for the current app
         */
        fun fromBuildConfig(): BuildType {
            return RELEASE
        }
    }
}
