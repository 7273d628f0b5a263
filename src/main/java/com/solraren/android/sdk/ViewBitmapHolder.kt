/*
 * Holds one ResizableBitmapCanvas, built as ResizableBitmapCanvas(8, 8) when none is passed.
 */
package com.solraren.android.sdk

internal class ViewBitmapHolder(val reusableViewBitmap: ResizableBitmapCanvas = ResizableBitmapCanvas(8, 8))
