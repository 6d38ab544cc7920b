/*
 * Composes the screen of all events and holds the helpers it calls. EventsScreen remembers ten
 * states, a thumbnail map, a coroutine scope, the labels seen so far and a camera loader in fixed
 * slot order. It starts the camera load once and EventsPageTask on each camera or label change,
 * then draws a column with a title, two chip rows from filterChips, the status and either a status
 * line or an EventsListContent list. fetchFilteredEvents runs the page query on the IO dispatcher
 * for EventsPageTask. shareClip downloads one event's clip and shares it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.core.content.FileProvider;

import java.io.File;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class EventsScreenKt {
    /**
     * All events, newest first, filtered by camera and label, a page at a time: the list's last row
     * loads the next page. Tapping an event opens its camera on it (onOpen gets the camera and the
     * event id); "Teilen" runs the event action, whose status shows above the list.
     */
    public static final void EventsScreen(FrigateClient client, Function0 onLoggedOut, Function2 onOpen, Composer composer, final int $changed) {
        composer.startRestartGroup(-1622716046);
        // Each parameter adds two bits to $changed: 4, 32 or 256 when its instance differs from
        // the last composition, and 2, 16 or 128 when it does not.
        int dirty = $changed | (composer.changedInstance(client) ? 4 : 2) | (composer.changedInstance(onLoggedOut) ? 32 : 16) | (composer.changedInstance(onOpen) ? 256 : 128);
        // 0x93 keeps the low bit and the three unchanged bits; the result equals 146 (2 + 16 +
        // 128) only when all three parameters are unchanged and the low bit is clear, the one case
        // passed on as skippable.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context ctx = (Context) composer.consume(AndroidLocals.localContext);
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Remembered in this order: events, end reached, paging on, the camera, label, zone and
            // score filters, the action status, the cameras and their load error.
            Object[] initial = {null, Boolean.FALSE, Boolean.TRUE, null, null, null, null, null, null, null};
            // rememberedValue hands out slots in call order, so each pass must read the same slot
            // for the same index; inserting or reordering entries in initial moves every later
            // state and breaks the indexes used here, in EventsListContent and in EventsPageTask.
            MutableState[] states = new MutableState[initial.length];
            for (int i = 0; i < initial.length; i++) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    // On first composition each state is seeded from initial and compared
                    // structurally, so setting an equal value causes no recomposition.
                    remembered = SnapshotStateKt.mutableStateOf(initial[i], SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(remembered);
                }

                states[i] = (MutableState) remembered;
            }

            Object thumbnails = composer.rememberedValue();
            if (thumbnails == empty) {
                thumbnails = new SnapshotStateMap();
                composer.updateRememberedValue(thumbnails);
            }

            Object scope = composer.rememberedValue();
            if (scope == empty) {
                scope = Effects.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scope);
            }

            // The labels the listed events had so far, in the order they first showed.
            Object labels = composer.rememberedValue();
            if (labels == empty) {
                labels = new ArrayList();
                composer.updateRememberedValue(labels);
            }

            Object cameraLoad = composer.rememberedValue();
            if (cameraLoad == empty) {
                // The loader is given the cameras state and its error state (slots 8 and 9) and
                // onLoggedOut; being remembered, the same instance is passed to the effect on
                // every recomposition.
                cameraLoad = new LoadCamerasTask(client, onLoggedOut, states[8], states[9], null, (byte) 7);
                composer.updateRememberedValue(cameraLoad);
            }

            // The key is the constant Unit, so recompositions do not restart the camera load.
            Effects.launchedEffect((Function2) cameraLoad, composer, Unit.INSTANCE);
            // The first page loads again whenever the camera or label filter changes.
            Effects.launchedEffect(new EventsPageTask(client, states, null), composer, CollectionsKt.listOf(states[3].getValue(), states[4].getValue()));
            // Until the cameras arrive, the map is built from an empty list, so the camera row
            // shows only the chip for all.
            List cameras = states[8].getValue() == null ? CollectionsKt.emptyList() : (List) states[8].getValue();
            // Camera names to the titles the rows and the event action show
            boolean camerasChanged = composer.changed(cameras);
            Object names = composer.rememberedValue();
            // The map is rebuilt only when composer.changed reports a different list, so the chip
            // row and EventsListContent keep the same map instance between such changes.
            if (camerasChanged || names == empty) {
                names = new LinkedHashMap();
                // With two cameras of the same name, the later title replaces the earlier one and
                // only one chip appears.
                for (Object camera : cameras) {
                    ((LinkedHashMap) names).put(((Camera) camera).name, ((Camera) camera).title);
                }

                composer.updateRememberedValue(names);
            }

            ColumnMeasurer columnMeasurer = Columns.columnMeasurer(Ui.arrangementTop, UiConstants.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalScope();
            Modifier materialized = Materializer.materialize(composer, Insets.windowInsetsPadding(Sizes.fillMaxSize, Insets.safeDrawing));
            // A layout node is created on first insertion and reused afterwards. The four setters
            // then give it its measurer, locals, key hash and modifier, and the closing end(true)
            // of the body ends this node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }

            Updater.set(UiConstants.setMeasurer, composer, columnMeasurer);
            Updater.set(UiConstants.setLocals, composer, locals);
            NodeUpdates.setKeyHash(keyHash, composer, UiConstants.setKeyHash, composer);
            Updater.set(UiConstants.setModifier, composer, materialized);
            TextStyles typography = (TextStyles) composer.consume(TypographyLocals.localTypography);
            Texts.text("Alle Ereignisse", Controls.paddingSymmetric(EmptyModifier.instance, 16.0F, 12.0F), 0L, 0L, 0L, 0L, 0, false, 0, 0, typography.title, composer, 6, 0, 131068);
            // Camera chips show the titles, label chips the German names; null stands for all.
            filterChips(-1185432207, "Alle Kameras", new ArrayList(((LinkedHashMap) names).keySet()), new ArrayList(((LinkedHashMap) names).values()), states[3], composer);
            List events = (List) states[0].getValue();
            // labels is never cleared, so it grows across pages and recompositions in first-seen
            // order, and a chip stays after the events carrying its label are filtered out.
            for (Object event : events == null ? CollectionsKt.emptyList() : events) {
                for (Object label : ((Event) event).labels) {
                    if (!((List) labels).contains(label)) {
                        ((List) labels).add(label);
                    }
                }
            }

            List labelTitles = CollectionsKt.createListBuilder();
            for (Object label : (List) labels) {
                // Titles are built in the same order as labels, so filterChips can pair them by
                // index.
                labelTitles.add(TimeLineUtils.toEventLabel((String) label).label);
            }

            filterChips(-1185432206, "Alle Objekte", (List) labels, CollectionsKt.build(labelTitles), states[4], composer);
            String status = (String) states[7].getValue();
            if (status == null) {
                composer.startReplaceGroup(-1185432205);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1185432204);
                Texts.text(status, Controls.paddingSymmetric(EmptyModifier.instance, 16.0F, 4.0F), Palette.muted, 0L, 0L, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 131064);
                composer.end(false);
            }

            // null means a page is still loading, since EventsPageTask clears the state before
            // each fetch; an empty list is a finished load with no match, or a failed one.
            if (events == null) {
                composer.startReplaceGroup(-1185432203);
                TimeLineUtils.StatusText("Lade Ereignisse\u2026", composer, 6);
                composer.end(false);
            } else if (events.isEmpty()) {
                composer.startReplaceGroup(-1185432202);
                TimeLineUtils.StatusText("Keine Ereignisse.", composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1185432201);
                // The content object holds events and names by instance, so it is rebuilt whenever
                // either is replaced and reused otherwise.
                boolean invalid = composer.changedInstance(events) | composer.changedInstance(names);
                Object content = composer.rememberedValue();
                if (invalid || content == empty) {
                    content = new EventsListContent(events, client, (SnapshotStateMap) thumbnails, (CoroutineScope) scope, ctx, states, (LinkedHashMap) names, onOpen);
                    composer.updateRememberedValue(content);
                }

                LazyLists.lazyColumn(Insets.windowInsetsPadding(EmptyModifier.instance, Insets.navigationBars), new ContentPadding(0.0F, 0.0F, 0.0F, 24.0F),
                        (EventsListContent) content, composer, 384);
                composer.end(false);
            }

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        // When the group yields a scope, it gets an EventsRestarter, which repeats this call with
        // the same arguments.
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateBlock = new EventsRestarter(client, onLoggedOut, onOpen, $changed);
        }

    }

    // A row of filter chips: the one for all (null) first, then one chip per value with its title.
    private static void filterChips(int key, String all, List values, List titles, MutableState filter, Composer composer) {
        // The caller's key keeps the camera and label rows in separate groups; the group opened
        // here and the row node opened below are both closed at the end, the node first.
        composer.startReplaceGroup(key);
        RowMeasurer measurer = Rows.rowMeasurer(new SpacedArrangement(4.0F, new ArrangementAnchor((byte) 5)), UiConstants.top, composer, 6);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalScope();
        Modifier materialized = Materializer.materialize(composer, Controls.paddingSymmetric(EmptyModifier.instance, 12.0F, 4.0F));
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNodes.factory);
        } else {
            composer.useNode();
        }

        Updater.set(UiConstants.setMeasurer, composer, measurer);
        Updater.set(UiConstants.setLocals, composer, locals);
        NodeUpdates.setKeyHash(keyHash, composer, UiConstants.setKeyHash, composer);
        Updater.set(UiConstants.setModifier, composer, materialized);
        TextStyleSpec labelStyle = ((TextStyles) composer.consume(TypographyLocals.localTypography)).label;
        // Index -1 is the chip for all, with value null and the text all; from 0 on, values and
        // titles are read in step, so titles needs at least as many entries as values.
        for (int index = -1; index < values.size(); index++) {
            String value = index < 0 ? null : (String) values.get(index);
            boolean selected = Intrinsics.areEqual(value, filter.getValue());
            // The click action is rebuilt only when the value at this chip position differs from
            // the last composition, so a chip keeps its action while its value stays the same.
            boolean valueChanged = composer.changed(value);
            Object onClick = composer.rememberedValue();
            if (valueChanged || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onClick = new FilterSelectAction(value, filter, (byte) 1);
                composer.updateRememberedValue(onClick);
            }

            Modifier chip = ModifierOps.background(Ui.clip(EmptyModifier.instance, Shapes.pill()), selected ? Palette.accent : ColorValue.transparent, Ui.rectangleShape);
            Texts.text(index < 0 ? all : (String) titles.get(index), Controls.paddingSymmetric(Ui.clickable(chip, false, null, (Function0) onClick, 15), 14.0F, 7.0F),
                    selected ? Palette.onAccent : Palette.muted, 0L, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131064);
        }

        composer.end(true);
        composer.end(false);
    }

    /**
     * The page of at most 50 events that start at or before {@code before}, with the screen's
     * filters: camera name, label, zone and minimum score, each null for all.
     */
    public static Object fetchFilteredEvents(FrigateClient client, MutableState camera, MutableState label, MutableState zone,
                                             MutableState score, Double before, Continuation continuation) {
        // The filter values are read once here, before switching to IO, so later changes do not
        // affect this query.
        String cameraName = (String) camera.getValue();
        Object minScore = score.getValue();
        // A null camera becomes an empty list, and a score is sent as its toString text, e.g. 0.7
        // as "0.7".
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
        // A frame whose label has the sign bit set is this call being resumed; the bit is cleared
        // and the frame reused, otherwise a new frame wraps the caller's continuation.
        if (continuation instanceof FileCopyContinuation && (((FileCopyContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (FileCopyContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FileCopyContinuation(continuation);
        }
        Object result = frame.result;
        String time;
        File source;
        File destination;
        if (frame.label == 0) {
            ResultChecks.throwOnFailure(result);
            Instant start = Instant.ofEpochMilli((long) (event.startTime * 1000));
            // Formatted in the device's zone; the same start is formatted again with another
            // pattern for the file name.
            time = start.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd.MM. HH:mm"));
            source = new File(context.getCacheDir(), "clip.download");
            destination = new File(new File(context.getCacheDir(), "clips"),
                    event.camera + "_" + start.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmm")) + ".mp4");
            // /vod/<camera>/start/<a>/end/<b>/index.m3u8 becomes /api/<camera>/start/<a>/end/<b>/clip.mp4.
            String vod = client.buildVodUrl(event.camera, event.startTime, event.endTime);
            // 5 is the length of "/vod/", so the cut starts right after it and stops just before
            // index.m3u8.
            String path = "/api/" + vod.substring(vod.indexOf("/vod/") + 5, vod.length() - "index.m3u8".length()) + "clip.mp4";
            // Everything needed after the download goes into the frame, since this method's locals
            // are lost when it suspends and it is re-entered with only the frame.
            frame.context = context;
            frame.name = name != null ? name : CameraNames.displayName(event.camera);
            frame.time = time;
            frame.source = source;
            frame.destination = destination;
            // label 1 is set before the call, so the resumed frame takes the second branch.
            frame.label = 1;
            Object downloaded = CoroutineHelpers.withContext(Dispatchers.getIO(), new ImageRequest(client, path, source, null), frame);
            if (downloaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return downloaded;
            }
        } else if (frame.label == 1) {
            context = frame.context;
            time = frame.time;
            source = frame.source;
            destination = frame.destination;
            // A failed download is thrown here, so no copy or share happens.
            ResultChecks.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // overwrite is true, so sharing another event of the same camera in the same minute
        // replaces the earlier file.
        FilesKt.copyTo(source, destination, true, ConstantsKt.DEFAULT_BUFFER_SIZE);
        // getUriForFile needs a FileProvider registered under this authority whose paths cover the
        // clips folder, and throws otherwise.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".clips", destination);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_SUBJECT, frame.name + " · " + time)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK is added because context may be any Context, and starting an activity from one
        // that is not an Activity requires it.
        context.startActivity(Intent.createChooser(send, frame.name + " · " + time).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
