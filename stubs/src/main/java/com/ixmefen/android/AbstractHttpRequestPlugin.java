// Stand-in: the web-analytics SDK's HTTP plug-in contract (outside code, not served). The stand-in
// keeps the plug-in it is given but sends nothing.
package com.ixmefen.android;

public interface AbstractHttpRequestPlugin {
    String doHttpGet(String requestUrl) throws Exception;

    String doHttpPost(String collectionUrl, String payload) throws Exception;
}
