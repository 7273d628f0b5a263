/*
 * A conversation entry whose only field is a from-the-bot flag, true by default.
 */
package com.melrevia.cui.data

open class ConversationalThinkingEntity constructor(var isFromTheBot: Boolean = true): ConversationalBase(){

}
