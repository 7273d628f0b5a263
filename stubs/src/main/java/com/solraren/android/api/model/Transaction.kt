// Stand-in for the SDK's missing public transaction model, under the names program G calls:
// a(value, currency) starts a builder, e(id) sets the order id, d() builds.
package com.solraren.android.api.model

import org.json.JSONObject

class Transaction private constructor(val value: Number, val currency: String, val id: String?) {

    fun toJson(): JSONObject = JSONObject().put("vl", value.toDouble()).put("cu", currency).putOpt("id", id)

    class Builder internal constructor(private val value: Number, private val currency: String) {
        private var id: String? = null

        fun e(id: String): Builder = apply { this.id = id }

        fun d(): Transaction = Transaction(value, currency, id)
    }

    companion object {
        @JvmStatic
        fun a(value: Number, currency: String): Builder = Builder(value, currency)
    }
}
