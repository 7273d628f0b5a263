package com.solraren.android.sdk

/**
 * Builder to incrementally add positions and build a ProtoBuf from them.
 */
class PositionsProtoBuilder : TimedItem() {

    private val unixTimestamps = arrayListOf<Long>()
    private val xPositions = arrayListOf<Int>()
    private val yPositions = arrayListOf<Int>()

    /**
     * Builds the message from the buffered positions.
     */
    override fun buildMessage(): CustomErrorSrProto {
        // The three lists are added as parallel arrays, so each index must hold the timestamp, x
        // and y of one position.
        return CustomErrorSrProto.newBuilder()
            .setPositions(
                PositionsSrProto.newBuilder()
                    .addAllUnixTimestampsMs(unixTimestamps)
                    .addAllXPositions(xPositions)
                    .addAllYPositions(yPositions)
                    .build(),
            )
            .build()
    }
}
