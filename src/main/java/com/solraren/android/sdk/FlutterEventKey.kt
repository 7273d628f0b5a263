/*
 * Builds a label such as "id|flutter|path" from a descriptor identifier and an event bridge target
 * path.
 */
package com.solraren.android.sdk

class FlutterEventKey(descriptor: ViewDescriptor, eventBridgeTargetPath: String) : Labeled {
    private val label: String

    override fun getLabel(): String = label

    init {
        descriptor.rootIdentifierHash
        label = "${descriptor.identifier}|flutter|$eventBridgeTargetPath"
    }
}
