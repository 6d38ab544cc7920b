// Stand-in for the UnifiedPush connector's message: the bytes posted to the endpoint.
package org.unifiedpush.android.connector.data;

public final class PushMessage {
    public final byte[] content;
    public final boolean decrypted;

    public PushMessage(byte[] content, boolean decrypted) {
        this.content = content;
        this.decrypted = decrypted;
    }
}
