/*
 * Kinds of biometric sensor; MULTIPLE means both face and fingerprint exist.
 */
package com.garbelio.domain.model.application

enum class BiometricCapability {
    NONE, FACE, FINGERPRINT, MULTIPLE
}
