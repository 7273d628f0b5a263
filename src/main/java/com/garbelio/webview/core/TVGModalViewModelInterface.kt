/*
 * Marker interface with no members, so implementers provide nothing.
 */
package com.garbelio.webview.core

interface TVGModalViewModelInterface
