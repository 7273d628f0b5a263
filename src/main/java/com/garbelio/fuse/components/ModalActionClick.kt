/*
 * Click callback that simply delegates to the wrapped onClick lambda.
 */
package com.garbelio.fuse.components

internal class ModalActionClick(
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onClick()
    }
}
