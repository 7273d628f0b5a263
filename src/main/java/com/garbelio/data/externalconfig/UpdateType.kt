/*
 * Kinds of update prompt; UpdateMessage defaults to NONE.
 */
package com.garbelio.data.externalconfig

enum class UpdateType {
    NONE, Optional, OS
}
