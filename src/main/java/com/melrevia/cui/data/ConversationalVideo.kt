package com.melrevia.cui.data

data class ConversationalVideo(
    val header:String,
    val url:String
):ConversationalBase(){
    // use this method to track what a user sees when they interact with the response
    override fun trackResponse(confidence:String):Pair<String,String>{
        // Fixed pair whatever confidence is passed in.
        return Pair("CUI Interaction", "Show Video")
    }
}
