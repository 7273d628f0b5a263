/*
 * Lists toolbar end-side actions, each with its label text; OFFER and NONE have empty labels.
 */
package com.garbelio.domain.model.toolbar

enum class ToolbarEndIcon {
    CANCEL {
        override var toolbarActionText: String = "Cancel"
    },
    CLOSE {
        override var toolbarActionText: String = "Close"
    },
    DONE {
        override var toolbarActionText = "Done"
    },
    OFFER {
        override var toolbarActionText = ""
    },
    NONE {
        override var toolbarActionText: String = ""
    };

    /**
     * Each constant is a single shared instance, so assigning toolbarActionText changes this text
     * everywhere.
     */
    val text get() = toolbarActionText
    abstract var toolbarActionText: String
}
