package com.garbelio.fuse.model

/**
 * Load state of a piece of content: LOADING shows a shimmer in its place, LOADED the content,
 * FAILED a plain placeholder.
 */
enum class LoadingState { LOADING, LOADED, FAILED }
