package com.garbelio.data.externalconfig

/**
 * Path patterns of web pages whose toolbar offers done, cancel or back.
 */
data class ActionPaths(
    val doneAction: List<String> = emptyList(),
    val cancelAction: List<String> = emptyList(),
    val backAction: List<String> = emptyList()
)
