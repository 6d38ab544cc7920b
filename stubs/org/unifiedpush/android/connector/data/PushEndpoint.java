// Stand-in for the UnifiedPush connector's endpoint: the URL that push messages for this app are posted to.
package org.unifiedpush.android.connector.data;

public final class PushEndpoint {
    public final String url;

    public PushEndpoint(String url) {
        this.url = url;
    }
}
