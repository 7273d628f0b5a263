// Stand-in: the web-analytics SDK's default integration service (outside code, not served).
package com.ixmefen.android;

public class DefaultIntegrationService {
}
