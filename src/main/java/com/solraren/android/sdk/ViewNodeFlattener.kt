package com.solraren.android.sdk

/** Objects to improve the optics of the hierarchy captured */
internal object ViewNodeFlattener {
    /**
     * Checks whether the provided node is completely occluded by any of its flattened descendants,
     * or is of null size or invisible. If so, the node is dropped and its descendants are returned.
     * Otherwise, or if it has no children, a copy of the node is kept.
     *
     * @return list of views that the one provided depends on
     */
    fun collectVisibleNodes(
        capturedNode: JsonView,
        isMVR: Boolean,
    ): List<JsonView> {
        val childrenList = capturedNode.children

        // A node with null children is a leaf and is always kept as a copy.
        if (childrenList == null) {
            return listOf(JsonView(capturedNode))
        } else {
            // A cached view hierarchy will be composed of its children
            val visibleNodes: MutableList<JsonView> = java.util.ArrayList()
            // Descendants always pass isMVR as false, so culling applies below this node even in
            // MVR mode.
            for (child in childrenList) {
                // Collect all views from all level before applying cull rules
                visibleNodes.addAll(collectVisibleNodes(child, false))
            }

            // Occlusion checks are applied on all level nodes.
            var isOccluded = false
            var i = 0
            // isMVR skips all culling for this node. The loop stops at the first descendant that
            // occludes it. With no descendants it never runs, so the node is kept.
            while (!isMVR && i < visibleNodes.size && !isOccluded) {
                val bounds = capturedNode.json
                val otherBounds = visibleNodes[i].json
                val isOccludedByChild =
                    if (bounds != null && otherBounds != null) {
                        val x = bounds.optInt("x")
                        val y = bounds.optInt("y")
                        val width = bounds.optInt("width")
                        val height = bounds.optInt("height")
                        val otherX = otherBounds.optInt("x")
                        val otherY = otherBounds.optInt("y")
                        val otherWidth = otherBounds.optInt("width")
                        val otherHeight = otherBounds.optInt("height")

                        // The node lies fully inside the descendant. For example, a node at
                        // (10,10) sized 50x50 lies inside one at (0,0) sized 100x100, since 60 <=
                        // 100 on both axes.
                        x >= otherX &&
                            y >= otherY &&
                            (x + width <= otherX + otherWidth) &&
                            (y + height <= otherY + otherHeight)
                    } else {
                        false
                    }

                // Nodes of null size or not visible are useless in the hierarchy upload
                val hasNullSize = bounds != null && (bounds.optInt("width") == 0 || bounds.optInt("height") == 0)
                // This is true when "visibility" is false or missing, because optBoolean returns
                // false by default.
                val isHidden = bounds != null && !bounds.optBoolean("visibility")
                val isNodeUseful = !hasNullSize && !isHidden
                // Usefulness doesn't depend on i, so a useless node is dropped on the first pass.
                isOccluded = isOccludedByChild || !isNodeUseful
                i++
            }

            if (isOccluded) {
                // The node is dropped and replaced by its flattened descendants.
                return visibleNodes
            } else {
                val shallowCopy = JsonView(capturedNode)
                // Keep the flattened view but maintain its children
                shallowCopy.children = visibleNodes
                return listOf(shallowCopy)
            }
        }
    }
}
