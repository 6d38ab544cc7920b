/*
 * Continuation state for EventsScreenKt.shareClip. Its fields keep the context, name, time and
 * both files across a suspension.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileCopyContinuation extends ContinuationImpl {
    public Context context;
    public String name;
    public String time;
    public File source;
    public File destination;
    public Object result;
    public int label;

    public FileCopyContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters shareClip with null arguments; the real values are read back from this
        // continuation's fields.
        return EventsScreenKt.shareClip(null, null, null, null, this);
    }
}
