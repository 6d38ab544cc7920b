package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.core.content.FileProvider;

import java.io.File;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.FilesKt;
import kotlinx.coroutines.Dispatchers;

public final class EventsScreenKt {
    /**
     * The page of at most 50 events that start at or before {@code before}, with the screen's
     * filters: camera name, label, zone and minimum score, each null for all.
     */
    public static Object fetchFilteredEvents(FrigateClient client, MutableState camera, MutableState label, MutableState zone,
                                             MutableState score, Double before, Continuation continuation) {
        String cameraName = (String) camera.getValue();
        Object minScore = score.getValue();
        QueryBlock block = new QueryBlock(client, 50, cameraName == null ? CollectionsKt.emptyList() : CollectionsKt.listOf(cameraName),
                (String) label.getValue(), false, null, before, (String) zone.getValue(), minScore == null ? null : minScore.toString(), null);
        return CoroutineHelpers.withContext(Dispatchers.getIO(), block, continuation);
    }

    /**
     * Downloads the event's clip (the player's window, as MP4) into the cache, copies it to a file
     * named after camera and time, and offers it to other apps. Throws when the download fails.
     */
    public static Object shareClip(Context context, FrigateClient client, Event event, String name, Continuation continuation) {
        FileCopyContinuation frame;
        if (continuation instanceof FileCopyContinuation && (((FileCopyContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (FileCopyContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FileCopyContinuation(continuation);
        }
        Object result = frame.result;
        String target;
        File source;
        File destination;
        if (frame.label == 0) {
            ResultChecks.throwOnFailure(result);
            Instant start = Instant.ofEpochMilli((long) (event.startTime * 1000));
            target = start.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd.MM. HH:mm"));
            source = new File(context.getCacheDir(), "clip.download");
            destination = new File(new File(context.getCacheDir(), "clips"),
                    event.camera + "_" + start.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmm")) + ".mp4");
            // /vod/<camera>/start/<a>/end/<b>/index.m3u8 becomes /api/<camera>/start/<a>/end/<b>/clip.mp4.
            String vod = client.buildVodUrl(event.camera, event.startTime, event.endTime);
            String path = "/api/" + vod.substring(vod.indexOf("/vod/") + 5, vod.length() - "index.m3u8".length()) + "clip.mp4";
            frame.context = context;
            frame.name = name != null ? name : CameraNames.displayName(event.camera);
            frame.target = target;
            frame.source = source;
            frame.destination = destination;
            frame.label = 1;
            Object downloaded = CoroutineHelpers.withContext(Dispatchers.getIO(), new ImageRequest(client, path, source, null), frame);
            if (downloaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return downloaded;
            }
        } else if (frame.label == 1) {
            context = frame.context;
            target = frame.target;
            source = frame.source;
            destination = frame.destination;
            ResultChecks.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        FilesKt.copyTo(source, destination, true, 8192);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".clips", destination);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_SUBJECT, frame.name + " · " + target)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, frame.name + " · " + target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
