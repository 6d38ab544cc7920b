// Stand-in for the UnifiedPush connector's reasons of a failed registration.
package org.unifiedpush.android.connector;

public enum FailedReason {
    INTERNAL_ERROR,
    NETWORK,
    ACTION_REQUIRED,
    VAPID_REQUIRED
}
