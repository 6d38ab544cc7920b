// Stand-in for the UnifiedPush connector's message: the bytes posted to the endpoint.
package org.unifiedpush.android.connector.data;

public final class PushMessage {
    public final byte[] content;

    public PushMessage(byte[] content) {
        this.content = content;
    }
}
