/*
 * Compose UI for a single camera screen. It switches between a live stream, a recorded event clip
 * and playback from a chosen time, and it includes the header, a 24-hour timeline chart, a
 * day-grouped event list and the overlay controls. CameraScreen keeps the shared state in
 * remembered snapshot states: open event, playback start, muted, status text, live readiness,
 * events and thumbnails. It passes their values, and remembered callbacks built from them, down to
 * the other composables. Every composable opens a restart group, decides from changed bits whether
 * its body may be skipped, and stores a restarter holding its arguments. Pure helpers format
 * times, days and durations and turn raw label strings into display labels.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds only static members. Each composable takes a Composer and a changed bit mask as its
 * trailing arguments. Callers in this class either pass constants into changed or forward bits
 * they have already computed, as CameraScreen does for VideoPlayer, LiveView, CameraHeader and
 * EventList.
 */
public abstract class TimeLineUtils {
    /**
     * Hour and minute pattern on a 24-hour clock. formatTime uses it for the details line of list
     * rows, the screen subtitle, the drag readout and the axis ticks.
     */
    public static final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
    /**
     * Pattern for the full weekday name, the day number with a trailing dot and the full month
     * name, rendered in German. formatDay uses it for any day other than today and yesterday, then
     * upper-cases the result.
     */
    public static final DateTimeFormatter germanDateFormatter = DateTimeFormatter.ofPattern("EEEE, d. MMMM", Locale.GERMAN);

    /**
     * Besides the composer, changed is the only argument, so the second argument of
     * composer.shouldExecute is true whenever changed is nonzero. CameraHeader calls this with 0.
     * The draw block is created on first composition only and handed, with a 20-unit size
     * modifier, to Widgets.canvas.
     */
    public static final void BackIcon(int changed, Composer composer) {
        composer.startRestartGroup(587728246);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Modifier size = Sizes.size(20.0F);
            // rememberedValue returns the Empty marker the first time this slot is read. Creating
            // the object only then and storing it with updateRememberedValue keeps one instance
            // for every later recomposition. The rest of the file uses this same check-then-store
            // pattern for states, effects and lambdas.
            Object drawBlock = composer.rememberedValue();
            if (drawBlock == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                drawBlock = new BackArrowDraw();
                composer.updateRememberedValue(drawBlock);
            }
            Widgets.canvas(size, (Function1) drawBlock, composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own. The
        // restarter put into updateBlock then calls this function again with the same arguments,
        // so it can be redrawn without its caller.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BackIconRestarter(changed);
        }
    }

    /**
     * Plays one clip URL through an ExoPlayer whose media sources fetch over OkHttp using
     * client.client. client is tracked in the 0x6 group, with 4 meaning changed and 2 meaning the
     * same; bit 8 makes the check use changedInstance instead of changed. url is tracked in the
     * 0x30 group, with 32 meaning changed and 16 meaning the same.
     */
    public static final void VideoPlayer(FrigateClient client, String url, Composer composer, int changed) {
        composer.startRestartGroup(2064541555);
        int dirty;
        // A group is compared here only when the caller left it at zero. When the caller already
        // filled it, as CameraScreen does by forwarding clientBits, that value is kept unchanged
        // inside dirty.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(client) : composer.changedInstance(client)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(url) ? 32 : 16;
        }
        // The body may be skipped only when dirty & 0x13 equals 18. That is the case when client
        // reads 2, url reads 16 and bit 0 is clear. Example: client the same (2) and url changed
        // (32) give dirty & 0x13 = 2, which is not 18, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The player is remembered without url as a key. CameraScreen wraps every clip in a
            // movable group keyed on the event id or the playback start. A different clip
            // therefore arrives in a fresh group, whose empty slot builds a new player, instead of
            // reaching this one.
            if (remembered == empty) {
                // builds the player and sets the clip as its only media item
                ExoPlayer newPlayer = new ExoPlayer.Builder(context)
                        .setMediaSourceFactory(new DefaultMediaSourceFactory(new OkHttpDataSource.Factory(client.client)))
                        .build();
                newPlayer.setMediaItem(MediaItem.fromUri(url));
                // prepare starts loading the media item, and setPlayWhenReady(true) lets playback
                // begin without user action as soon as the player is ready.
                newPlayer.prepare();
                newPlayer.setPlayWhenReady(true);
                composer.updateRememberedValue(newPlayer);
                remembered = newPlayer;
            }
            ExoPlayer player = (ExoPlayer) remembered;
            // The release block and the view factory below are each rebuilt only when
            // changedInstance finds a different player object than the one recorded in their slot.
            // Because the player itself is remembered once per group, both normally stay tied to
            // that one player.
            boolean invalidRelease = composer.changedInstance(player);
            Object disposable = composer.rememberedValue();
            if (invalidRelease || disposable == empty) {
                disposable = new PlayerReleaseEffect(player);
                composer.updateRememberedValue(disposable);
            }
            // The player is the key and the remembered PlayerReleaseEffect block is the effect
            // body. The same block object is passed on every recomposition unless the player
            // instance changed.
            Effects.disposableEffect(player, (Function1) disposable, composer);
            boolean invalidView = composer.changedInstance(player);
            Object viewFactory = composer.rememberedValue();
            if (invalidView || viewFactory == empty) {
                viewFactory = new PlayerViewFactory(player);
                composer.updateRememberedValue(viewFactory);
            }
            // The PlayerViewFactory wraps the same player, so the Android view that
            // Widgets.androidView shows at full size plays whatever this group's player was given.
            Widgets.androidView((Function1) viewFactory, Sizes.fillMaxSize, null, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new VideoPlayerRestarter(client, url, changed);
        }
    }

    /**
     * Shows the event list or a status message. Parameters use these dirty groups: client 0x6,
     * events 0x30, selected 0x180, thumbnails 0xc00 and onEvent 0x6000. The first four each have a
     * flag bit above their group (8, 0x40, 0x200, 0x1000) that switches their check from changed
     * to changedInstance. onEvent is always checked with changedInstance.
     */
    public static final void EventList(FrigateClient client, List events, Event selected, SnapshotStateMap thumbnails, Function1 onEvent, Composer composer, int changed) {
        composer.startRestartGroup(1562032198);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(client) : composer.changedInstance(client)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(events) : composer.changedInstance(events)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(thumbnails) : composer.changedInstance(thumbnails)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the same-value of all five groups. Skipping is
        // considered only when every parameter is known unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (events == null) {
                // Each of the three branches opens a replace group with its own key. Moving from
                // loading to empty to a filled list therefore discards the previous branch's slots
                // instead of reading them as if they belonged to the new branch.
                composer.startReplaceGroup(-2125605634);
                StatusText("Lade Ereignisse\u2026", composer, 6);
                composer.end(false);
            } else if (events.isEmpty()) {
                composer.startReplaceGroup(-2125603889);
                StatusText("Keine Ereignisse in letzter Zeit.", composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1469124968);
                // a day header before the first event of each day
                List items = CollectionsKt.createListBuilder();
                // lastDate starts as null, so the first event always gets a header. An event gets
                // a header whenever its day differs from the event just before it, so input order
                // decides the grouping. Events ordered day A, day B, day A produce three headers.
                LocalDate lastDate = null;
                for (Event event : (List<Event>) events) {
                    // startTime holds epoch seconds with a fraction. Multiplying by 1000.0 and
                    // casting to long gives epoch milliseconds, dropping anything below a
                    // millisecond. The calendar day is taken in the device's default zone, so it
                    // can change if that zone changes.
                    LocalDate date = Instant.ofEpochMilli((long) (event.startTime * 1000.0)).atZone(ZoneId.systemDefault())
                            .toLocalDate();
                    if (!Intrinsics.areEqual(date, lastDate)) {
                        String header = formatDay(date);
                        items.add(new DayHeader(header));
                        lastDate = date;
                    }
                    items.add(new EventEntry(event));
                }
                // The finished list alternates DayHeader and EventEntry items in event order. The
                // remembered EventListContent gets this list together with client, selected,
                // thumbnails and onEvent.
                List listItems = CollectionsKt.build(items);
                ContentPadding contentPadding = new ContentPadding(0.0F, 0.0F, 0.0F, 24.0F);
                // The column is padded by the navigation-bar insets and receives the lazy content
                // block as its Function1.
                Modifier modifier = Insets.windowInsetsPadding(EmptyModifier.instance, Insets.navigationBars);
                // The content lambda is rebuilt when the item list changes, or when client,
                // selected or thumbnails changed, or when onEvent reads 16384.
                boolean invalid = composer.changedInstance(listItems) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(client))
                        | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.changedInstance(selected))
                        | ((dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && composer.changedInstance(thumbnails)) | (dirty & 0xe000) == 16384;
                Object content = composer.rememberedValue();
                if (invalid || content == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    content = new EventListContent(listItems, client, selected, thumbnails, onEvent);
                    composer.updateRememberedValue(content);
                }
                // 384 is 0x180, the value LazyLists.lazyColumn receives as its changed mask.
                LazyLists.lazyColumn(modifier, contentPadding, (Function1) content, composer, 384);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter stores the caller's changed, not dirty. A standalone recomposition
            // therefore starts again from the caller's flags and compares every unfilled group
            // afresh.
            scope.updateBlock = new EventListRestarter(client, events, selected, thumbnails, onEvent, changed);
        }
    }

    /**
     * Draws one event row: a thumbnail box, a column with label icons and names above a details
     * line, and a status dot. Bit 0x10 of defaults means cameraName was omitted. In that case its
     * 0x6000 group is set to mean unchanged, and the row shows no camera name.
     */
    public static final void EventItem(FrigateClient client, Event event, boolean selected, Map thumbnails, String cameraName, Function0 onClick, Composer composer, int changed, int defaults) {
        FlatShape shape = Ui.rectangleShape;
        double startTime = event.startTime;
        String eventId = event.id;
        composer.startRestartGroup(3411288);
        // client, event and selected are compared without looking at changed first, so their
        // groups are always filled: client is 4 or 2, event 32 or 16, selected 256 or 128.
        // thumbnails is compared only when the caller left 0xc00 at zero, and onClick always goes
        // through changedInstance.
        int dirty = (composer.changedInstance(client) ? 4 : 2) | changed | (composer.changedInstance(event) ? 32 : 16) | (composer.changed(selected) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(thumbnails) ? 2048 : 1024;
        }
        int cameraNameDefault = defaults & 0x10;
        int dirty1;
        String cameraNameArg;
        if (cameraNameDefault != 0) {
            dirty1 = dirty | 0x6000;
            cameraNameArg = cameraName;
        } else {
            cameraNameArg = cameraName;
            dirty1 = dirty | (composer.changed(cameraName) ? 16384 : 8192);
        }
        int dirty2 = dirty1 | (composer.changedInstance(onClick) ? 131072 : 65536);
        String finalCameraName;
        // 74898 is 0x12492, the same-values 2, 16, 128, 1024, 8192 and 65536 of all six groups
        // together. Any single changed parameter, or bit 0, forces the body to run.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x12493) != 74898)) {
            String shownCameraName = cameraNameDefault != 0 ? null : cameraNameArg;
            // invalid becomes 1 when thumbnails, event or client is known to have changed (2048,
            // 32 or 4). It also becomes 1 when that parameter's flag bit requests an identity
            // check and the check finds a new object. The ThumbnailLoader is then rebuilt with the
            // current values.
            int invalid = ((dirty2 & 0x1c00) != 2048 ? 0 : 1) | ((dirty2 & 0x70) != 32 && ((dirty2 & 0x40) == 0 || !composer.changedInstance(event)) ? 0 : 1)
                    | ((dirty2 & 0xe) != 4 && ((dirty2 & 8) == 0 || !composer.changedInstance(client)) ? 0 : 1);
            Object loadThumbnail = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (invalid != 0 || loadThumbnail == empty) {
                loadThumbnail = new ThumbnailLoader(thumbnails, event, client, null);
                composer.updateRememberedValue(loadThumbnail);
            }
            // eventId was read before the restart group opened. Effects.launchedEffect gets it as
            // the key, with the remembered loader as the block.
            Effects.launchedEffect((Function2) loadThumbnail, composer, eventId);
            Iterable labels = event.labels;
            // collectionSizeOrDefault takes the size of labels when it is a Collection and 10
            // otherwise. It only sets the starting capacity of the ArrayList.
            ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labels, 10));
            for (String label : (Iterable<String>) labels) {
                mapped.add(toEventLabel(label));
            }
            List distinct = CollectionsKt.distinct(mapped);
            // An event with no labels gets the single motion label. shownLabels therefore always
            // has at least one element, and CollectionsKt.first for the dot colour relies on that.
            // Example: labels person and car give two icons and two names, in that order.
            List shownLabels = distinct.isEmpty() ? CollectionsKt.listOf(toEventLabel("motion")) : distinct;
            // The row fills the width with Palette.card behind it when selected and
            // Palette.background otherwise, is clickable with onClick, and gets symmetric padding
            // of 16 and 8.
            Modifier rowModifier = Controls.paddingSymmetric(Ui.clickable(ModifierOps.background(Sizes.fillMaxWidth, selected ? Palette.card : Palette.background, shape), false, null, onClick, 15), 16.0F, 8.0F);
            boolean reviewed = event.reviewed;
            EmptyModifier modifierCompanion = EmptyModifier.instance;
            // Only reviewed rows that are not selected get the extra alpha modifier. The selected
            // row never does, even when reviewed.
            Modifier dimmedRowModifier = rowModifier.then(reviewed && !selected ? ModifierOps.alpha(modifierCompanion, 0.55F) : modifierCompanion);
            RowAlignment centerVertically = UiConstants.centerVertically;
            // Every layout node from here on is built in one order. First the measure policy, the
            // compound key hash, the current locals and the materialized modifier. Then
            // startReusableNode, followed by createNode when inserting or useNode when reusing.
            // Then Updater.set for the measure policy, locals, key hash and modifier. Each such
            // node is closed by a composer.end(true), and these must pair with the starts one for
            // one: row, thumbnail box, column, label row.
            RowMeasurer rowPolicy = Rows.rowMeasurer(Ui.arrangementStart, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalScope();
            Modifier rowMaterialized = Materializer.materialize(composer, dimmedRowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = LayoutNodes.factory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiConstants.setMeasurer;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocals = UiConstants.setLocals;
            Updater.set(setLocals, composer, rowLocals);
            Integer rowKeyBoxed = rowKey;
            Function2 setCompositeKey = UiConstants.setKeyHash;
            Updater.set(setCompositeKey, composer, rowKeyBoxed);
            Updater.applyKeyHash(composer);
            Function2 setModifier = UiConstants.setModifier;
            Updater.set(setModifier, composer, rowMaterialized);
            // The thumbnail box gets a height of 63 on a SizeConstraint built from 112 values. It
            // is clipped to corners of radius 8 and filled with Palette.card, which is all that
            // shows while no bitmap exists.
            SizeConstraint thumbnailSize = new SizeConstraint(112.0F, 0.0F, 112.0F, 0.0F, 10);
            Modifier thumbnailModifier = ModifierOps.background(Ui.clip(Sizes.height(thumbnailSize, 63.0F), Shapes.rounded(8.0F)), Palette.card, shape);
            BoxMeasurePolicy boxPolicy = Boxes.boxMeasurer(UiConstants.topStart, false);
            int boxKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.currentCompositionLocalScope();
            Modifier boxMaterialized = Materializer.materialize(composer, thumbnailModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, boxLocals);
            NodeUpdates.setKeyHash(boxKey, composer, setCompositeKey, composer);
            Updater.set(setModifier, composer, boxMaterialized);
            // When the map passed in is snapshot-backed, as CameraScreen's SnapshotStateMap is,
            // this read during composition is tracked. A later entry for this eventId then
            // recomposes the row and fills the box. The two replace groups keep the empty and
            // image cases apart.
            Bitmap bitmap = (Bitmap) thumbnails.get(eventId);
            if (bitmap == null) {
                composer.startReplaceGroup(-564030286);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-564030285);
                BitmapImage image = new BitmapImage(bitmap);
                // The image fills the box with ContentScales.crop, so a picture of a different
                // shape is cut to the box rather than letterboxed.
                Widgets.bitmapImage(image, null, Sizes.fillMaxSize, ContentScales.crop, composer, 25008);
                composer.end(false);
            }
            // This end closes the thumbnail box. The row stays open for the text column and the
            // dot.
            composer.end(true);
            // WeightModifier(1.0F) lets the text column take the row's remaining width between the
            // thumbnail and the dot.
            Modifier columnModifier = Controls.paddingWithDefaults(new WeightModifier(1.0F), 14.0F, 0.0F, 0.0F, 0.0F, 14);
            ColumnMeasurer columnPolicy = Columns.columnMeasurer(Ui.arrangementTop, UiConstants.start, composer, 0);
            int columnKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalScope();
            Modifier columnMaterialized = Materializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            NodeUpdates.setKeyHash(columnKey, composer, setCompositeKey, composer);
            Updater.set(setModifier, composer, columnMaterialized);
            // The label row spaces its children 4 units apart and centres them vertically.
            RowMeasurer labelRowPolicy = Rows.rowMeasurer(new SpacedArrangement(4.0F, new ArrangementAnchor((byte) 5)), centerVertically, composer, 54);
            int labelRowKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap labelRowLocals = composer.currentCompositionLocalScope();
            Modifier labelRowMaterialized = Materializer.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, labelRowPolicy);
            Updater.set(setLocals, composer, labelRowLocals);
            NodeUpdates.setKeyHash(labelRowKey, composer, setCompositeKey, composer);
            Updater.set(setModifier, composer, labelRowMaterialized);
            composer.startReplaceGroup(252278962);
            // One 18-unit icon per shown label, painted from the label's iconRes and tinted with
            // its colour. The surrounding replace group holds a varying number of calls, one per
            // label.
            for (EventLabel label : (List<EventLabel>) shownLabels) {
                Icons.icon(Resources.painterResource(label.iconRes, composer), null, Sizes.size(18.0F), label.color, composer, 440);
            }
            composer.end(false);
            Object labelText = composer.rememberedValue();
            if (labelText == empty) {
                labelText = new EventLabelText();
                composer.updateRememberedValue(labelText);
            }
            // The names are joined with " · " and a limit of -1, which means no truncation. The
            // remembered EventLabelText turns each label into its text.
            String labelLine = CollectionsKt.joinToString(shownLabels, " \u00b7 ", "", "", -1, "...", (Function1) labelText);
            CompositionLocal typographyLocal = TypographyLocals.localTypography;
            TextStyleSpec labelStyle = ((TextStyles) composer.consume(typographyLocal)).label;
            Texts.text(labelLine, Controls.paddingWithDefaults(modifierCompanion, 4.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 131068);
            // Closes the label row, so the details line below lands in the column under the icons
            // and names.
            composer.end(true);
            String time = formatTime(startTime);
            Number endTime = event.endTime;
            // listOfNotNull drops the camera name when it is null, so with cameraName defaulted
            // the line starts at the time. An event without endTime shows "läuft" in place of a
            // duration. Example: startTime 1000.0 and endTime 1095.0 give formatDuration(95.0) =
            // "1:35", so the line reads camera name · HH:mm · 1:35.
            String details = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{shownCameraName, time, endTime != null ? formatDuration(endTime.doubleValue() - startTime) : "l\u00e4uft"}),
                    " \u00b7 ", "", "", -1, "...", null);
            TextStyleSpec detailStyle = ((TextStyles) composer.consume(typographyLocal)).caption;
            Modifier detailModifier = Controls.paddingWithDefaults(modifierCompanion, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            Texts.text(details, detailModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, detailStyle, composer, 48, 0, 131068);
            // Closes the text column. The dot that follows is the row's last child.
            composer.end(true);
            // The dot takes the colour of the first shown label, so an event labelled person
            // before car gets the person colour.
            long dotColor = ((EventLabel) CollectionsKt.first(shownLabels)).color;
            Modifier dotSize = Sizes.size(10.0F);
            RoundShape circle = Shapes.circle;
            Modifier dotClip = Ui.clip(dotSize, circle);
            Modifier dotFill;
            // filled dot when the event has a clip, outlined otherwise
            if (event.hasClip) {
                dotFill = ModifierOps.background(modifierCompanion, dotColor, shape);
            } else {
                // The outline is a 2-unit border drawn with a solid brush of the same colour on
                // the circle shape.
                Brush brush = new SolidColorBrush(dotColor);
                dotFill = new BorderModifier(2.0F, brush, circle);
            }
            Boxes.box(dotClip.then(dotFill), composer, 0);
            composer.end(true);
            // The restarter gets the resolved name together with the original defaults. A restart
            // still sees bit 0x10 and resolves the name the same way.
            finalCameraName = shownCameraName;
        } else {
            composer.skipToGroupEnd();
            finalCameraName = cameraNameArg;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new EventItemRestarter(client, event, selected, thumbnails, finalCameraName, onClick, changed, defaults);
        }
    }

    /**
     * Centres one line of body text in Palette.muted inside a full-width box padded by 24. text is
     * its only parameter, and changed is used unchanged. EventList passes 6, and 6 & 3 is 2, so
     * the second argument to composer.shouldExecute is false and the body may be skipped.
     */
    public static final void StatusText(String text, Composer composer, int changed) {
        composer.startRestartGroup(813596813);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier modifier = Controls.paddingAll(Sizes.fillMaxWidth, 24.0F);
            BoxMeasurePolicy boxPolicy = Boxes.boxMeasurer(UiConstants.center, false);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalScope();
            Modifier materialized = Materializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            Updater.set(UiConstants.setMeasurer, composer, boxPolicy);
            Updater.set(UiConstants.setLocals, composer, locals);
            Integer compositeKeyBoxed = compositeKey;
            Updater.set(UiConstants.setKeyHash, composer, compositeKeyBoxed);
            Updater.applyKeyHash(composer);
            Updater.set(UiConstants.setModifier, composer, materialized);
            // The text's changed argument is 6, the same constant this composable receives from
            // EventList.
            Texts.text(text, null, Palette.muted, 0L, 0L, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(TypographyLocals.localTypography)).body, composer, 6, 0, 131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextRestarter(text, changed, (byte) 0);
        }
    }

    /**
     * A clickable pill on black at alpha 0.55, holding a 7-unit Palette.live dot and the text
     * LIVE. CameraScreen shows it outside live mode with GoLiveAction as onClick and passes 6. As
     * in StatusText, 6 & 3 = 2 makes the body eligible for skipping.
     */
    public static final void LiveBadge(Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1151429422);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            RoundShape shape = Shapes.pill();
            EmptyModifier modifierCompanion = EmptyModifier.instance;
            Modifier clipped = Ui.clip(modifierCompanion, shape);
            long background = ColorValue.withAlpha(ColorValue.black, 0.55F);
            FlatShape rectangle = Ui.rectangleShape;
            Modifier modifier = Controls.paddingSymmetric(Ui.clickable(ModifierOps.background(clipped, background, rectangle), false, null, onClick, 15), 16.0F, 10.0F);
            RowAlignment centerVertically = UiConstants.centerVertically;
            RowMeasurer rowPolicy = Rows.rowMeasurer(Ui.arrangementStart, centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalScope();
            Modifier materialized = Materializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            Updater.set(UiConstants.setMeasurer, composer, rowPolicy);
            Updater.set(UiConstants.setLocals, composer, locals);
            Integer compositeKeyBoxed = compositeKey;
            Updater.set(UiConstants.setKeyHash, composer, compositeKeyBoxed);
            Updater.applyKeyHash(composer);
            Updater.set(UiConstants.setModifier, composer, materialized);
            // The dot is a 7-unit box clipped to a circle; the LIVE text follows it with start
            // padding of 8.
            Boxes.box(ModifierOps.background(Ui.clip(Sizes.size(7.0F), Shapes.circle), Palette.live, rectangle), composer, 0);
            TextStyleSpec style = ((TextStyles) composer.consume(TypographyLocals.localTypography)).label;
            Texts.text("LIVE", Controls.paddingWithDefaults(modifierCompanion, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, 0L, 0L, 0, false, 0, 0, style, composer, 54, 0, 131068);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LiveBadgeRestarter(onClick, changed);
        }
    }

    /**
     * Screen for one camera. openEvent holds the event whose clip is shown and playbackTime holds
     * the epoch second playback starts from; both start as null, which means live mode. In
     * portrait, the header, video, timeline and event list are stacked. In landscape, the video
     * fills the screen and the header and controls are drawn over it.
     */
    public static final void CameraScreen(FrigateClient client, Camera camera, String initialEventId, Function0 onBack, Composer composer, int changed) {
        WindowInsetsSpec overlayInsets = Insets.safeDrawing;
        String cameraName = camera.name;
        composer.startRestartGroup(-86390221);
        // Only client, camera and initialEventId are compared. 1170 is 2 + 16 + 128 + 1024, so
        // skipping also needs 1024 in onBack's 0xc00 group. That bit can only come from the
        // caller's changed, since onBack is never compared here.
        int dirty = changed | (composer.changedInstance(client) ? 4 : 2) | (composer.changed(camera) ? 32 : 16) | (composer.changed(initialEventId) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object openEventObj = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (openEventObj == empty) {
                openEventObj = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(openEventObj);
            }
            MutableState openEvent = (MutableState) openEventObj;
            Object playbackTimeObj = composer.rememberedValue();
            if (playbackTimeObj == empty) {
                playbackTimeObj = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(playbackTimeObj);
            }
            MutableState playbackTime = (MutableState) playbackTimeObj;
            // (dirty & 0x380) == 256 means initialEventId compared unequal. The pending-id state
            // is then replaced by a new state holding the new id. Because invalidLoad includes
            // composer.changed(pendingEventId), the new state object also rebuilds
            // EventPollingTask.
            int eventIdChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object pendingEventIdObj = composer.rememberedValue();
            if (eventIdChanged != 0 || pendingEventIdObj == empty) {
                pendingEventIdObj = SnapshotStateKt.mutableStateOf(initialEventId, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pendingEventIdObj);
            }
            MutableState pendingEventId = (MutableState) pendingEventIdObj;
            Object backObj = composer.rememberedValue();
            if (backObj == empty) {
                // CameraBackAction is built on first composition only, from onBack and the two
                // playback states. The enabled back handler and the header's back button both
                // receive this one instance.
                backObj = new CameraBackAction(onBack, openEvent, playbackTime);
                composer.updateRememberedValue(backObj);
            }
            Function0 back = (Function0) backObj;
            Widgets.backHandler(true, back, composer, 0);
            int landscape;
            // The configuration is read as a composition local, so a rotation recomposes the
            // screen with the other layout.
            if (((Configuration) composer.consume(AndroidLocals.localConfiguration)).orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscape = 1;
            } else {
                landscape = 0;
            }
            Object mutedObj = composer.rememberedValue();
            if (mutedObj == empty) {
                // muted starts as true; ToggleAction flips this state from the mute button, and
                // LiveView receives its value.
                mutedObj = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(mutedObj);
            }
            MutableState muted = (MutableState) mutedObj;
            Object statusObj = composer.rememberedValue();
            if (statusObj == empty) {
                // status starts with a connecting message. It is the subtitle in live mode and is
                // updated through StreamStatusSink, which LiveView gets as onStatusChange.
                statusObj = SnapshotStateKt.mutableStateOf("verbinde\u2026", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(statusObj);
            }
            MutableState status = (MutableState) statusObj;
            Object liveReadyObj = composer.rememberedValue();
            if (liveReadyObj == empty) {
                liveReadyObj = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(liveReadyObj);
            }
            MutableState liveReady = (MutableState) liveReadyObj;
            Object eventsObj = composer.rememberedValue();
            if (eventsObj == empty) {
                // events starts as null. EventList treats null as still loading and an empty list
                // as no events.
                eventsObj = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(eventsObj);
            }
            MutableState events = (MutableState) eventsObj;
            Object thumbnailsObj = composer.rememberedValue();
            if (thumbnailsObj == empty) {
                // The thumbnail map lives above the clip, playback and live branches. Switching
                // between them keeps the bitmaps already collected for the event list.
                thumbnailsObj = new SnapshotStateMap();
                composer.updateRememberedValue(thumbnailsObj);
            }
            SnapshotStateMap thumbnails = (SnapshotStateMap) thumbnailsObj;
            Lifecycle lifecycle = ((LifecycleOwner) composer.consume(LifecycleLocals.localLifecycleOwner)).getLifecycle();
            boolean lifecycleChanged = composer.changedInstance(lifecycle);
            int clientBits = dirty & 0xe;
            boolean invalid = lifecycleChanged | (clientBits == 4 || composer.changedInstance(client));
            int cameraBits = dirty & 0x70;
            // The polling task is rebuilt when the lifecycle instance, client, camera (cameraBits
            // 32) or the pending-id state changes. The effect itself receives cameraName as its
            // key.
            boolean invalidLoad = invalid | cameraBits == 32 | composer.changed(pendingEventId);
            Object loadEvents = composer.rememberedValue();
            if (invalidLoad || loadEvents == empty) {
                loadEvents = new EventPollingTask(lifecycle, client, camera, events, pendingEventId, openEvent, null);
                composer.updateRememberedValue(loadEvents);
            }
            Effects.launchedEffect((Function2) loadEvents, composer, cameraName);
            Event opened = (Event) openEvent.getValue();
            Double playbackStart = (Double) playbackTime.getValue();
            // Example subtitles: an open event gives "Aufnahme · 14:03 · Person · Auto"; a
            // playback start gives "Aufnahme · ab 14:03"; live mode shows the current status text.
            String subtitle = opened != null ? "Aufnahme \u00b7 " + formatTime(opened.startTime) + " \u00b7 " + eventLabels(opened)
                    : playbackStart != null ? "Aufnahme \u00b7 ab " + formatTime(playbackStart.doubleValue()) : (String) status.getValue();
            int live;
            // Live mode holds exactly when no event is open and no playback start is set. It
            // decides the video source, the header's LIVE marker, the badge and the mute button.
            if (opened == null && playbackStart == null) {
                live = 1;
            } else {
                live = 0;
            }
            FillModifier fillMaxSize = Sizes.fillMaxSize;
            long background = Palette.background;
            FlatShape shape = Ui.rectangleShape;
            Modifier columnModifier = ModifierOps.background(fillMaxSize, background, shape);
            ColumnMeasurer columnPolicy = Columns.columnMeasurer(Ui.arrangementTop, UiConstants.start, composer, 0);
            int columnKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalScope();
            Modifier columnMaterialized = Materializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = LayoutNodes.factory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiConstants.setMeasurer;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = UiConstants.setLocals;
            Updater.set(setLocals, composer, columnLocals);
            Integer columnKeyBoxed = columnKey;
            Function2 setCompositeKey = UiConstants.setKeyHash;
            Updater.set(setCompositeKey, composer, columnKeyBoxed);
            Updater.applyKeyHash(composer);
            Function2 setModifier = UiConstants.setModifier;
            Updater.set(setModifier, composer, columnMaterialized);
            EmptyModifier modifierCompanion = EmptyModifier.instance;
            if (landscape == 0) {
                composer.startReplaceGroup(98375031);
                boolean showLive;
                // The header's LIVE marker needs both live mode and liveReady. While the stream is
                // still connecting, the header shows only the title and status.
                if (live != 0 && (Boolean) liveReady.getValue()) {
                    showLive = true;
                } else {
                    showLive = false;
                }
                // dirty >> 3 & 0xe moves this screen's camera group (0x70) into CameraHeader's
                // first group (0x6 plus flag 8). Example: camera unchanged gives 16 >> 3 = 2, so
                // CameraHeader skips its own compare.
                CameraHeader(camera, subtitle, showLive, back, Insets.windowInsetsPadding(modifierCompanion, Insets.statusBars), composer, dirty >> 3 & 0xe);
            } else {
                composer.startReplaceGroup(-1245266375);
            }
            composer.end(false);
            // In landscape the video box fills the screen. In portrait it is full width with an
            // aspect ratio of 1.7777778, the same start value LiveView uses for the renderer.
            Modifier videoSize = landscape != 0 ? fillMaxSize : AspectRatios.aspectRatio(Sizes.fillMaxWidth, 1.7777778F);
            long black = ColorValue.black;
            Modifier videoModifier = ModifierOps.background(videoSize, black, shape);
            BoxMeasurePolicy boxPolicy = Boxes.boxMeasurer(UiConstants.topStart, false);
            int boxKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.currentCompositionLocalScope();
            Modifier boxMaterialized = Materializer.materialize(composer, videoModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, boxLocals);
            NodeUpdates.setKeyHash(boxKey, composer, setCompositeKey, composer);
            Updater.set(setModifier, composer, boxMaterialized);
            if (opened != null) {
                composer.startReplaceGroup(-782170605);
                composer.startMovableGroup(944792931, opened.id);
                // The clip runs from the event's camera, start and end, taken from the event and
                // not from this screen's camera. The movable group keyed on opened.id gives each
                // event its own player slots.
                String clipUrl = client.buildVodUrl(opened.camera, opened.startTime, opened.endTime);
                // 8 makes VideoPlayer test client with composer.changedInstance rather than composer.changed.
                // clientBits forwards what this call already knows about client.
                VideoPlayer(client, clipUrl, composer, 8 | clientBits);
                composer.end(false);
                composer.end(false);
            } else if (playbackStart != null) {
                composer.startReplaceGroup(-782170605);
                composer.startMovableGroup(944799108, playbackStart);
                // plays at most one hour from the chosen start, never past now
                String clipUrl = client.buildVodUrl(cameraName, playbackStart,
                        Math.min(playbackStart.doubleValue() + 3600.0, System.currentTimeMillis() / 1000.0));
                VideoPlayer(client, clipUrl, composer, 8 | clientBits);
                composer.end(false);
                composer.end(false);
            } else {
                // StreamStatusSink is built once from status and liveReady, so LiveView always
                // gets the same callback object.
                composer.startReplaceGroup(944803609);
                boolean mutedValue = (Boolean) muted.getValue();
                Object onStatus = composer.rememberedValue();
                if (onStatus == empty) {
                    onStatus = new StreamStatusSink(status, liveReady);
                    composer.updateRememberedValue(onStatus);
                }
                Function2 onStatusChange = (Function2) onStatus;
                // 0xc08 | clientBits | cameraBits: 8 makes LiveView use changedInstance for
                // client, and 0xc00 marks onStatusChange as settled. The forwarded client and
                // camera groups reuse this call's comparisons, while muted's group stays at 0 so
                // LiveView compares it. Example: client and camera unchanged give 0xc08 | 2 | 16 =
                // 0xc1a.
                LiveView(client, camera, mutedValue, onStatusChange, composer, 0xc08 | clientBits | cameraBits);
                composer.end(false);
            }
            // The landscape header is emitted after the video inside the same box, so it is placed
            // on top of the video.
            if (landscape != 0) {
                composer.startReplaceGroup(944807498);
                boolean showLive = live != 0 && (Boolean) liveReady.getValue();
                ColorValue[] gradient = new ColorValue[2];
                gradient[0] = new ColorValue(ColorValue.withAlpha(black, 0.7F));
                gradient[1] = new ColorValue(ColorValue.transparent);
                List colors = CollectionsKt.listOf(gradient);
                // The overlay header sits on a vertical gradient from black at 0.7 down to ColorValue.transparent,
                // so the text stays readable over the video.
                CameraHeader(camera, subtitle, showLive, back, Insets.windowInsetsPadding(ModifierOps.backgroundBrush(modifierCompanion, new GradientBrush(0L, 2139095040L, colors)), overlayInsets), composer, dirty >> 3 & 0xe);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-775528173);
                composer.end(false);
            }
            // The controls row sits at the bottom end of the video box with 10 units of padding;
            // in landscape it also keeps clear of the safe-drawing insets.
            Modifier controlsModifier = Controls.paddingAll(Insets.align(UiConstants.bottomEnd).then(landscape != 0 ? Insets.windowInsetsPadding(modifierCompanion, overlayInsets) : modifierCompanion), 10.0F);
            RowMeasurer controlsPolicy = Rows.rowMeasurer(new SpacedArrangement(8.0F, new ArrangementAnchor((byte) 5)), UiConstants.top, composer, 6);
            int controlsKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap controlsLocals = composer.currentCompositionLocalScope();
            Modifier controlsMaterialized = Materializer.materialize(composer, controlsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, controlsPolicy);
            Updater.set(setLocals, composer, controlsLocals);
            NodeUpdates.setKeyHash(controlsKey, composer, setCompositeKey, composer);
            Updater.set(setModifier, composer, controlsMaterialized);
            // The share button appears only for an open event that has an end time. The
            // ShareClipAction is rebuilt when the coroutine scope, context, client, event or
            // camera changes.
            if (opened != null && opened.endTime != null) {
                composer.startReplaceGroup(154252231);
                Context context = (Context) composer.consume(AndroidLocals.localContext);
                Object scopeObj = composer.rememberedValue();
                if (scopeObj == empty) {
                    scopeObj = Effects.rememberCoroutineScope(composer);
                    composer.updateRememberedValue(scopeObj);
                }
                CoroutineScope coroutineScope = (CoroutineScope) scopeObj;
                boolean invalidShare = composer.changedInstance(coroutineScope) | composer.changedInstance(context) | (clientBits == 4 || composer.changedInstance(client)) | composer.changedInstance(opened) | cameraBits == 32;
                Object share = composer.rememberedValue();
                if (invalidShare || share == empty) {
                    ShareClipAction shareAction = new ShareClipAction(coroutineScope, context, client, opened, camera);
                    composer.updateRememberedValue(shareAction);
                    share = shareAction;
                }
                Controls.textButton("Teilen", (Function0) share, composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(154505935);
                composer.end(false);
            }
            // Outside live mode a LIVE badge returns to live through GoLiveAction, which is built from
            // openEvent and playbackTime. In live mode the mute button appears once liveReady is
            // true.
            if (live == 0) {
                composer.startReplaceGroup(697721787);
                Object goLive = composer.rememberedValue();
                if (goLive == empty) {
                    goLive = new GoLiveAction(openEvent, playbackTime);
                    composer.updateRememberedValue(goLive);
                }
                LiveBadge((Function0) goLive, composer, 6);
                composer.end(false);
            } else {
                if ((Boolean) liveReady.getValue()) {
                    // Both inner branches open their own replace group and share the single end
                    // call after them.
                    composer.startReplaceGroup(697724088);
                    boolean mutedValue = (Boolean) muted.getValue();
                    Object toggleMute = composer.rememberedValue();
                    if (toggleMute == empty) {
                        toggleMute = new ToggleAction(muted);
                        composer.updateRememberedValue(toggleMute);
                    }
                    // 48 is 0x30, which fills MuteButton's onClick group with both bits, since
                    // ToggleAction is remembered once. muted stays compared there.
                    MuteButton(mutedValue, (Function0) toggleMute, composer, 48);
                } else {
                    composer.startReplaceGroup(154645807);
                }
                composer.end(false);
            }
            // The first end closes the controls row and the second closes the video box. The
            // column closes at the end of the body.
            composer.end(true);
            composer.end(true);
            if (landscape == 0) {
                composer.startReplaceGroup(-1243667209);
                List eventList = (List) events.getValue();
                // While events are still null, the chart gets CollectionsKt.emptyList() instead. EventList still
                // receives the raw value, so it can tell "loading" from "empty".
                if (eventList == null) {
                    eventList = CollectionsKt.emptyList();
                }
                // The chart marker follows playbackStart when set, otherwise the open event's
                // start, and is null in live mode.
                Double currentTime = playbackStart == null ? opened != null ? Double.valueOf(opened.startTime) : null : playbackStart;
                Object onTime = composer.rememberedValue();
                if (onTime == empty) {
                    onTime = new PlaybackTimeSelect(openEvent, playbackTime);
                    composer.updateRememberedValue(onTime);
                }
                // 384 is 0x180, which fills TimelineChart's onTime group because
                // PlaybackTimeSelect is remembered once. events and currentTime are still compared
                // inside.
                TimelineChart(eventList, currentTime, (Function1) onTime, composer, 384);
                List currentEvents = (List) events.getValue();
                Event selectedEvent = (Event) openEvent.getValue();
                Object onEvent = composer.rememberedValue();
                if (onEvent == empty) {
                    onEvent = new EventSelect(openEvent, playbackTime);
                    composer.updateRememberedValue(onEvent);
                }
                // 0x6e08 sets bit 8 (client checked with composer.changedInstance) and fills the thumbnails and
                // onEvent groups. Both values come from slots stored once above. events and
                // selected are still checked inside EventList.
                EventList(client, currentEvents, selectedEvent, thumbnails, (Function1) onEvent, composer, clientBits | 0x6e08);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1243480775);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter stores the caller's changed, so a standalone recomposition compares
            // client, camera and initialEventId again.
            scope.updateBlock = new CameraScreenRestarter(client, camera, initialEventId, onBack, changed);
        }
    }

    /**
     * Shows one camera's live stream in a SurfaceViewRenderer, or the last snapshot after an
     * error. Effects keyed on cameraName load the stream source and run a frame watchdog, and an
     * effect keyed on the source connects. Another effect, given muted and the current session,
     * applies muting. A report to onStatusChange restarts whenever the error, the last-frame time
     * or the source changes.
     */
    public static final void LiveView(FrigateClient client, Camera camera, boolean muted, Function2 onStatusChange, Composer composer, int changed) {
        String cameraName = camera.name;
        composer.startRestartGroup(59732663);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(client) : composer.changedInstance(client)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(camera) : composer.changedInstance(camera)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(muted) ? 256 : 128;
        }
        // onStatusChange is compared only when the caller left 0xc00 at zero. CameraScreen fills
        // it, so the status callback never counts as changed from there.
        int dirty1 = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onStatusChange) ? 2048 : 1024) : dirty;
        if (composer.shouldExecute(dirty1 & 1, (dirty1 & 0x493) != 1170)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Object lastFrameAtObj = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (lastFrameAtObj == empty) {
                lastFrameAtObj = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(lastFrameAtObj);
            }
            MutableState lastFrameAt = (MutableState) lastFrameAtObj;
            Object errorObj = composer.rememberedValue();
            if (errorObj == empty) {
                errorObj = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(errorObj);
            }
            MutableState error = (MutableState) errorObj;
            Object sessionObj = composer.rememberedValue();
            if (sessionObj == empty) {
                sessionObj = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(sessionObj);
            }
            MutableState session = (MutableState) sessionObj;
            Object snapshotObj = composer.rememberedValue();
            if (snapshotObj == empty) {
                snapshotObj = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(snapshotObj);
            }
            MutableState snapshot = (MutableState) snapshotObj;
            Object aspectRatioObj = composer.rememberedValue();
            if (aspectRatioObj == empty) {
                // The aspect ratio starts at 1.7777778. RendererFrameEvents is the only code shown
                // that is handed this state, together with session and lastFrameAt.
                aspectRatioObj = SnapshotStateKt.mutableStateOf(1.7777778F, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(aspectRatioObj);
            }
            MutableState aspectRatio = (MutableState) aspectRatioObj;
            Object streamSourceObj = composer.rememberedValue();
            if (streamSourceObj == empty) {
                streamSourceObj = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(streamSourceObj);
            }
            MutableState streamSource = (MutableState) streamSourceObj;
            Object rendererObj = composer.rememberedValue();
            if (rendererObj == empty) {
                // The renderer is created and initialised once per slot, on the EGL context from
                // EglProvider. RendererFrameEvents gets session, lastFrameAt and aspectRatio. Scaling keeps the
                // aspect ratio (SCALE_ASPECT_FIT).
                SurfaceViewRenderer newRenderer = new SurfaceViewRenderer(context);
                rendererObj = newRenderer;
                Object eglBase = EglProvider.eglBase.getValue();
                newRenderer.init(((EglBase) eglBase).getEglBaseContext(), new RendererFrameEvents(session, lastFrameAt, aspectRatio));
                newRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                newRenderer.setEnableHardwareScaler(true);
                composer.updateRememberedValue(rendererObj);
            }
            // The renderer is remembered with no key, so it lasts as long as this LiveView's slots
            // and is shared by the connect effect, the release effect and the view factory.
            SurfaceViewRenderer renderer = (SurfaceViewRenderer) rendererObj;
            int clientBits = dirty1 & 0xe;
            int clientChanged = clientBits != 4 && ((dirty1 & 8) == 0 || !composer.changedInstance(client)) ? 0 : 1;
            int cameraBits = dirty1 & 0x70;
            // The source loader is rebuilt when client or camera is known changed, or when a flag
            // bit requests an identity check that finds a new object. cameraName is the effect
            // key.
            int invalidSource = clientChanged | (cameraBits != 32 && ((dirty1 & 0x40) == 0 || !composer.changedInstance(camera)) ? 0 : 1);
            Object loadSource = composer.rememberedValue();
            if (invalidSource != 0 || loadSource == empty) {
                loadSource = new StreamSourceLoader(camera, null, client, streamSource, error);
                composer.updateRememberedValue(loadSource);
            }
            Effects.launchedEffect((Function2) loadSource, composer, cameraName);
            String source = (String) streamSource.getValue();
            // No connection is attempted until a source string exists. The two replace groups keep
            // the no-source and source cases apart.
            if (source == null) {
                composer.startReplaceGroup(1380682142);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1380682143);
                // The connect block is rebuilt when the context, client, source string or renderer
                // changes. It writes into error and session, and the disposable effect is keyed on
                // source.
                boolean invalidConnect = composer.changedInstance(context) | (clientBits == 4 || (dirty1 & 8) != 0 && composer.changedInstance(client)) | composer.changed(source) | composer.changedInstance(renderer);
                Object connect = composer.rememberedValue();
                if (invalidConnect || connect == empty) {
                    StreamConnectEffect connectEffect = new StreamConnectEffect(context, client, source, renderer, error, session);
                    composer.updateRememberedValue(connectEffect);
                    connect = connectEffect;
                }
                Effects.disposableEffect(source, (Function1) connect, composer);
                composer.end(false);
            }
            boolean invalidRelease = composer.changedInstance(renderer);
            Object release = composer.rememberedValue();
            if (invalidRelease || release == empty) {
                release = new RendererReleaseEffect(renderer);
                composer.updateRememberedValue(release);
            }
            Function1 releaseEffect = (Function1) release;
            Unit unit = Unit.INSTANCE;
            // The release block is keyed on Unit.INSTANCE, a value that never changes, so this
            // effect is never restarted by a key change while LiveView stays composed.
            Effects.disposableEffect(unit, releaseEffect, composer);
            Object watchdog = composer.rememberedValue();
            if (watchdog == empty) {
                // FrameWatchdog is built once from lastFrameAt and error, and its effect is keyed
                // on cameraName like the source loader.
                watchdog = new FrameWatchdog(lastFrameAt, error, null);
                composer.updateRememberedValue(watchdog);
            }
            Effects.launchedEffect((Function2) watchdog, composer, cameraName);
            StreamSession currentSession = (StreamSession) session.getValue();
            int mutedChanged = (dirty1 & 0x380) == 256 ? 1 : 0;
            Object applyMute = composer.rememberedValue();
            if (mutedChanged != 0 || applyMute == empty) {
                // ActionCoroutine gets the muted value and the session state and is rebuilt when
                // muted compares unequal (256). muted and the session read above are both passed
                // as keys.
                applyMute = new ActionCoroutine(muted, session, null);
                composer.updateRememberedValue(applyMute);
            }
            Effects.launchedEffect(muted, currentSession, (Function2) applyMute, composer);
            // The snapshot loader runs only while an error is set. It is rebuilt when client or
            // camera changed and is keyed on Unit.INSTANCE.
            if (error.getValue() != null) {
                composer.startReplaceGroup(1568574803);
                int invalidSnapshot = (clientBits != 4 && ((dirty1 & 8) == 0 || !composer.changedInstance(client)) ? 0 : 1)
                        | (cameraBits != 32 && ((dirty1 & 0x40) == 0 || !composer.changedInstance(camera)) ? 0 : 1);
                Object loadSnapshot = composer.rememberedValue();
                if (invalidSnapshot != 0 || loadSnapshot == empty) {
                    loadSnapshot = new SnapshotFallbackLoader(camera, null, client, session, snapshot);
                    composer.updateRememberedValue(loadSnapshot);
                }
                Effects.launchedEffect((Function2) loadSnapshot, composer, unit);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1381390059);
                composer.end(false);
            }
            String errorValue = (String) error.getValue();
            Long lastFrameValue = (Long) lastFrameAt.getValue();
            String sourceValue = (String) streamSource.getValue();
            int invalidStatus = ((dirty1 & 0x1c00) == 2048 ? 1 : 0) | (cameraBits != 32 && ((dirty1 & 0x40) == 0 || !composer.changedInstance(camera)) ? 0 : 1);
            Object report = composer.rememberedValue();
            if (invalidStatus != 0 || report == empty) {
                // The status launcher is rebuilt when onStatusChange is known changed (2048) or
                // camera changed. From CameraScreen neither happens for onStatusChange, because
                // its group is pre-filled with 0xc00.
                StreamStatusLauncher reportStatus = new StreamStatusLauncher(onStatusChange, camera, error, lastFrameAt, streamSource, null);
                composer.updateRememberedValue(reportStatus);
                report = reportStatus;
            }
            Function2 reportBlock = (Function2) report;
            CoroutineContext parentContext = composer.parentContext;
            boolean keysChanged = composer.changed(errorValue) | composer.changed(lastFrameValue) | composer.changed(sourceValue);
            Object launched = composer.rememberedValue();
            // A remembered LaunchedEffectImpl starts its block when remembered and is cancelled
            // when replaced. Storing a new one whenever the error, the last-frame time or the
            // source compares unequal re-runs the status report for each such change.
            if (keysChanged || launched == empty) {
                launched = new LaunchedEffectImpl(parentContext, reportBlock);
                composer.updateRememberedValue(launched);
            }
            FillModifier fillMaxSize = Sizes.fillMaxSize;
            BoxMeasurePolicy boxPolicy = Boxes.boxMeasurer(UiConstants.topStart, false);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalScope();
            Modifier materialized = Materializer.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            Updater.set(UiConstants.setMeasurer, composer, boxPolicy);
            Updater.set(UiConstants.setLocals, composer, locals);
            Integer compositeKeyBoxed = compositeKey;
            Updater.set(UiConstants.setKeyHash, composer, compositeKeyBoxed);
            Updater.applyKeyHash(composer);
            Updater.set(UiConstants.setModifier, composer, materialized);
            // Without an error, the renderer view is centred and sized to the current aspect
            // ratio. With an error, the snapshot bitmap fills the box with ContentScales.fit, and
            // nothing is drawn until a bitmap exists.
            if (error.getValue() == null) {
                composer.startReplaceGroup(605735180);
                boolean invalidView = composer.changedInstance(renderer);
                Object viewFactory = composer.rememberedValue();
                if (invalidView || viewFactory == empty) {
                    viewFactory = new RendererViewFactory(renderer);
                    composer.updateRememberedValue(viewFactory);
                }
                Widgets.androidView((Function1) viewFactory, AspectRatios.aspectRatio(Insets.align(UiConstants.center), ((Number) aspectRatio.getValue()).floatValue()), null, composer, 0);
                composer.end(false);
            } else {
                // stream failed: show the last snapshot instead
                composer.startReplaceGroup(1598021342);
                Bitmap bitmap = (Bitmap) snapshot.getValue();
                if (bitmap == null) {
                    composer.startReplaceGroup(1598021341);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1598021342);
                    Widgets.bitmapImage(new BitmapImage(bitmap), camera.title, fillMaxSize, ContentScales.fit, composer, 24960);
                    composer.end(false);
                }
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LiveViewRestarter(client, camera, muted, onStatusChange, changed);
        }
    }

    /**
     * Draws the last 24 hours as a chart with a header, tap and drag input, and an axis. The
     * window ends at a remembered now, refreshed only when events compares unequal, so the chart
     * does not advance while the list stays the same. Dragging shows the time under the finger in
     * the header.
     */
    public static final void TimelineChart(List events, Double currentTime, Function1 onTime, Composer composer, int changed) {
        composer.startRestartGroup(-1220883333);
        int dirty = changed | (composer.changed(events) ? 4 : 2) | (composer.changed(currentTime) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            int eventsBits = dirty & 0xe;
            int eventsChanged = eventsBits != 4 ? 0 : 1;
            Object nowObj = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (eventsChanged != 0 || nowObj == empty) {
                // now is in epoch seconds with a fraction, and start is exactly 86400 seconds
                // earlier, the 24-hour span that timeAtFraction scales to.
                nowObj = System.currentTimeMillis() / 1000.0;
                composer.updateRememberedValue(nowObj);
            }
            double now = ((Number) nowObj).doubleValue();
            double start = now - 86400.0;
            Object dragXObj = composer.rememberedValue();
            if (dragXObj == empty) {
                dragXObj = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(dragXObj);
            }
            MutableState dragX = (MutableState) dragXObj;
            Object widthObj = composer.rememberedValue();
            if (widthObj == empty) {
                // width starts at 1.0 and not 0, so the first division in timeAtFraction is by 1
                // and not by zero.
                widthObj = SnapshotStateKt.mutableStateOf(1.0F, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(widthObj);
            }
            MutableState width = (MutableState) widthObj;
            FillModifier fillMaxWidth = Sizes.fillMaxWidth;
            Modifier columnModifier = Controls.paddingSymmetric(fillMaxWidth, 16.0F, 10.0F);
            ColumnMeasurer columnPolicy = Columns.columnMeasurer(Ui.arrangementTop, UiConstants.start, composer, 0);
            int columnKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalScope();
            Modifier columnMaterialized = Materializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = LayoutNodes.factory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiConstants.setMeasurer;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = UiConstants.setLocals;
            Updater.set(setLocals, composer, columnLocals);
            Integer columnKeyBoxed = columnKey;
            Function2 setCompositeKey = UiConstants.setKeyHash;
            Updater.set(setCompositeKey, composer, columnKeyBoxed);
            Updater.applyKeyHash(composer);
            Function2 setModifier = UiConstants.setModifier;
            Updater.set(setModifier, composer, columnMaterialized);
            RowArrangement horizontalArrangement = Ui.arrangementStart;
            RowAlignment verticalAlignment = UiConstants.top;
            RowMeasurer headerPolicy = Rows.rowMeasurer(horizontalArrangement, verticalAlignment, composer, 0);
            int headerKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocals = composer.currentCompositionLocalScope();
            Modifier headerMaterialized = Materializer.materialize(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, headerPolicy);
            Updater.set(setLocals, composer, headerLocals);
            NodeUpdates.setKeyHash(headerKey, composer, setCompositeKey, composer);
            Updater.set(setModifier, composer, headerMaterialized);
            CompositionLocal typographyLocal = TypographyLocals.localTypography;
            TextStyleSpec captionStyle = ((TextStyles) composer.consume(typographyLocal)).caption;
            Texts.text("LETZTE 24 H", new WeightModifier(1.0F), 0L, 0L, 0L, 0L, 0, false, 0, 0, captionStyle, composer, 6, 0, 131068);
            // dragX is null when no drag position is stored. The readout then stays empty, and its
            // replace group is distinct from the one that shows the time.
            Float drag = (Float) dragX.getValue();
            if (drag == null) {
                composer.startReplaceGroup(-1378372469);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1378372468);
                // Example: drag at x 270 on a stored width of 1080 gives fraction 0.25, so the
                // readout shows the time 21600 seconds after start.
                String dragTime = formatTime(timeAtFraction(start, width, drag.floatValue()));
                TextStyleSpec dragStyle = ((TextStyles) composer.consume(typographyLocal)).caption;
                Texts.text(dragTime, null, Palette.accent, 0L, 0L, 0L, 0, false, 0, 0, dragStyle, composer, 0, 0, 131066);
                composer.end(false);
            }
            composer.end(true);
            Modifier chartModifier = Controls.paddingWithDefaults(Sizes.height(fillMaxWidth, 40.0F), 0.0F, 6.0F, 0.0F, 0.0F, 13);
            boolean invalidTap = composer.changed(start);
            Object tapHandler = composer.rememberedValue();
            // Tap and drag handlers are rebuilt only when start changes. Each is keyed on now in
            // Ui.pointerInput.
            if (invalidTap || tapHandler == empty) {
                tapHandler = new TimelineTapHandler(start, onTime, width);
                composer.updateRememberedValue(tapHandler);
            }
            Modifier withTap = Ui.pointerInput(chartModifier, now, (PointerInputEventHandler) tapHandler);
            boolean invalidDrag = composer.changed(start);
            Object dragHandler = composer.rememberedValue();
            if (invalidDrag || dragHandler == empty) {
                dragHandler = new TimelineDragHandler(dragX, onTime, start, width);
                composer.updateRememberedValue(dragHandler);
            }
            Modifier withDrag = Ui.pointerInput(withTap, now, (PointerInputEventHandler) dragHandler);
            // The draw block is rebuilt when start, now, events (eventsBits 4) or currentTime
            // ((dirty & 0x70) == 32) change. dragX and width are handed in as state objects, not
            // as their current values.
            boolean invalidDraw = composer.changed(start) | composer.changed(now) | eventsBits == 4 | (dirty & 0x70) == 32;
            Object draw = composer.rememberedValue();
            if (invalidDraw || draw == empty) {
                draw = new TimelineDraw(start, now, events, currentTime, width, dragX);
                composer.updateRememberedValue(draw);
            }
            Widgets.canvas(withDrag, (Function1) draw, composer, 0);
            Modifier axisModifier = Controls.paddingWithDefaults(fillMaxWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            // With space-between arrangement, the four tick labels and the final "jetzt" are
            // spread evenly from the left edge to the right edge.
            RowMeasurer axisPolicy = Rows.rowMeasurer(Ui.arrangementSpaceBetween, verticalAlignment, composer, 6);
            int axisKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap axisLocals = composer.currentCompositionLocalScope();
            Modifier axisMaterialized = Materializer.materialize(composer, axisModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, axisPolicy);
            Updater.set(setLocals, composer, axisLocals);
            NodeUpdates.setKeyHash(axisKey, composer, setCompositeKey, composer);
            Updater.set(setModifier, composer, axisMaterialized);
            composer.startReplaceGroup(49149622);
            // tick labels every six hours across the last day
            Iterator ticks = CollectionsKt.listOf(new Double[]{start, start + 21600.0, start + 43200.0, start + 64800.0}).iterator();
            while (ticks.hasNext()) {
                // Each tick is formatted in the device zone. Example: a start at 18:00 gives
                // 18:00, 00:00, 06:00 and 12:00 before "jetzt".
                String tick = formatTime(((Number) ticks.next()).doubleValue());
                Texts.text(tick, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(TypographyLocals.localTypography)).caption, composer, 0, 0, 131070);
            }
            composer.end(false);
            Texts.text("jetzt", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(TypographyLocals.localTypography)).caption, composer, 6, 0, 131070);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TimelineChartRestarter(events, currentTime, onTime, changed);
        }
    }

    /**
     * Maps a horizontal position to an epoch second in the 24-hour window. x / width goes through
     * RangesKt.coerceIn with bounds 0 and 1, then is scaled to 86400 s. Example: x 540 on width 1080 gives
     * 0.5, so start + 43200.
     */
    public static final double timeAtFraction(double start, MutableState width, float x) {
        // Positions left of the chart clamp to start and positions past width clamp to start +
        // 86400. Example: x -30 gives start.
        return RangesKt.coerceIn(x / ((Number) width.getValue()).floatValue(), 0.0F, 1.0F) * 86400.0 + start;
    }

    /**
     * A 44-unit round button. When muted it has black at alpha 0.55 behind a volume-off icon in
     * Palette.text. Otherwise it has Palette.accent behind a volume-up icon in Palette.background.
     * 1076 uses the same skip rule as VideoPlayer: dirty & 0x13 must equal 18.
     */
    public static final void MuteButton(boolean muted, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-322955374);
        int dirty = (composer.changed(muted) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier modifier = Ui.clickable(ModifierOps.background(Ui.clip(Sizes.size(44.0F), Shapes.circle), muted ? ColorValue.withAlpha(ColorValue.black, 0.55F) : Palette.accent, Ui.rectangleShape), false, null, onClick, 15);
            BoxMeasurePolicy boxPolicy = Boxes.boxMeasurer(UiConstants.center, false);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalScope();
            Modifier materialized = Materializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            Updater.set(UiConstants.setMeasurer, composer, boxPolicy);
            Updater.set(UiConstants.setLocals, composer, locals);
            Integer compositeKeyBoxed = compositeKey;
            Updater.set(UiConstants.setKeyHash, composer, compositeKeyBoxed);
            Updater.applyKeyHash(composer);
            Updater.set(UiConstants.setModifier, composer, materialized);
            // The content description changes with muted, so accessibility services announce the
            // action the tap performs in the current state.
            Icons.icon(Resources.painterResource(muted ? R.drawable.ic_volume_off : R.drawable.ic_volume_up, composer), muted ? "Ton einschalten" : "Ton ausschalten", Sizes.size(22.0F),
                    muted ? Palette.text : Palette.background, composer, 392);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MuteButtonRestarter(muted, onClick, changed);
        }
    }

    /**
     * Header row with a back button, a title and subtitle column, and an optional LIVE marker.
     * Dirty groups are camera 0x6 (flag 8), subtitle 0x30, live 0x180, onBack 0xc00 and modifier
     * 0x6000. 9362 is their five same-values together.
     */
    public static final void CameraHeader(Camera camera, String subtitle, boolean live, Function0 onBack, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1533325874);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(camera) : composer.changedInstance(camera)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(live) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The caller's modifier comes first, so CameraScreen's status-bar or
            // gradient-and-insets modifier wraps the full-width row before the padding of 4.
            Modifier rowModifier = Controls.paddingSymmetric(modifier.then(Sizes.fillMaxWidth), 4.0F, 4.0F);
            RowAlignment centerVertically = UiConstants.centerVertically;
            RowArrangement horizontalArrangement = Ui.arrangementStart;
            RowMeasurer rowPolicy = Rows.rowMeasurer(horizontalArrangement, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalScope();
            Modifier rowMaterialized = Materializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = LayoutNodes.factory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiConstants.setMeasurer;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocals = UiConstants.setLocals;
            Updater.set(setLocals, composer, rowLocals);
            Integer rowKeyBoxed = rowKey;
            Function2 setCompositeKey = UiConstants.setKeyHash;
            Updater.set(setCompositeKey, composer, rowKeyBoxed);
            Updater.applyKeyHash(composer);
            Function2 setModifier = UiConstants.setModifier;
            Updater.set(setModifier, composer, rowMaterialized);
            Modifier backSize = Sizes.size(48.0F);
            RoundShape circle = Shapes.circle;
            // The back target is a 48-unit circle that calls onBack and holds BackIcon centred
            // inside it.
            Modifier backModifier = Ui.clickable(Ui.clip(backSize, circle), false, null, onBack, 15);
            BoxMeasurePolicy boxPolicy = Boxes.boxMeasurer(UiConstants.center, false);
            int boxKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.currentCompositionLocalScope();
            Modifier boxMaterialized = Materializer.materialize(composer, backModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, boxLocals);
            NodeUpdates.setKeyHash(boxKey, composer, setCompositeKey, composer);
            Updater.set(setModifier, composer, boxMaterialized);
            BackIcon(0, composer);
            composer.end(true);
            WeightModifier weight = new WeightModifier(1.0F);
            ColumnMeasurer columnPolicy = Columns.columnMeasurer(Ui.arrangementTop, UiConstants.start, composer, 0);
            int columnKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalScope();
            // WeightModifier(1.0F) lets the title column take the width between the back button
            // and the LIVE marker.
            Modifier columnMaterialized = Materializer.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            NodeUpdates.setKeyHash(columnKey, composer, setCompositeKey, composer);
            Updater.set(setModifier, composer, columnMaterialized);
            String title = camera.title;
            CompositionLocal typographyLocal = TypographyLocals.localTypography;
            Texts.text(title, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typographyLocal)).title, composer, 0, 0, 131070);
            // dirty >> 3 & 0xe forwards the subtitle group (0x30) into the text call's first
            // group, so Texts.text reuses this comparison.
            Texts.text(subtitle, null, 0L, 0L, 0L, 0L, 0, false, 1, 0, ((TextStyles) composer.consume(typographyLocal)).caption, composer, dirty >> 3 & 0xe, 24576, 114686);
            composer.end(true);
            // The LIVE marker is a 7-unit Palette.live dot followed by the text in Palette.text,
            // padded 12 at its end. Its replace groups keep the marker and no-marker cases apart.
            if (live) {
                composer.startReplaceGroup(1291085947);
                EmptyModifier modifierCompanion = EmptyModifier.instance;
                Modifier liveModifier = Controls.paddingWithDefaults(modifierCompanion, 0.0F, 0.0F, 12.0F, 0.0F, 11);
                RowMeasurer livePolicy = Rows.rowMeasurer(horizontalArrangement, centerVertically, composer, 48);
                int liveKey = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap liveLocals = composer.currentCompositionLocalScope();
                Modifier liveMaterialized = Materializer.materialize(composer, liveModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, livePolicy);
                Updater.set(setLocals, composer, liveLocals);
                NodeUpdates.setKeyHash(liveKey, composer, setCompositeKey, composer);
                Updater.set(setModifier, composer, liveMaterialized);
                Boxes.box(ModifierOps.background(Ui.clip(Sizes.size(7.0F), circle), Palette.live, Ui.rectangleShape), composer, 0);
                TextStyleSpec liveStyle = ((TextStyles) composer.consume(typographyLocal)).caption;
                Texts.text("LIVE", Controls.paddingWithDefaults(modifierCompanion, 6.0F, 0.0F, 0.0F, 0.0F, 14), Palette.text, 0L, 0L, 0L, 0, false, 0, 0, liveStyle, composer, 54, 0, 131064);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1369247956);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CameraHeaderRestarter(camera, subtitle, live, onBack, modifier, changed);
        }
    }

    /**
     * Multiplies epoch seconds by 1000 and truncates to milliseconds, then formats hours and
     * minutes in the device's default zone.
     */
    public static final String formatTime(double seconds) {
        return Instant.ofEpochMilli((long) (seconds * 1000)).atZone(ZoneId.systemDefault()).format(timeFormatter);
    }

    public static final String formatDay(LocalDate date) {
        // Compares against today in the default zone, then against the day before. Any other day
        // becomes the German weekday, day and month in capitals.
        if (date.equals(LocalDate.now(ZoneId.systemDefault()))) {
           return "HEUTE";
        } else if (date.equals(LocalDate.now(ZoneId.systemDefault()).minusDays(1L))) {
           return "GESTERN";
        } else {
           return date.format(germanDateFormatter).toUpperCase(Locale.GERMAN);
        }
    }

    public static final String formatDuration(double seconds) {
        // The cast truncates toward zero and negatives become 0. Example: 3725.9 gives 3725, which
        // is at least 3600, so "1:02:05". 95.0 gives "1:35", 59.9 gives "0:59", and -5.0 gives
        // "0:00".
        long total = (long) seconds;
        if (total < 0) {
           total = 0;
        }

        if (total >= 3600) {
           Object[] fields = new Object[3];
           fields[0] = total / 3600;
           fields[1] = total / 60 % 60;
           fields[2] = total % 60;
           return String.format("%d:%02d:%02d", fields);
        } else {
           Object[] fields = new Object[2];
           fields[0] = total / 60;
           fields[1] = total % 60;
           return String.format("%d:%02d", fields);
        }
    }

    public static final EventLabel toEventLabel(String label) {
        EventLabel eventLabel;
        // Six raw labels get their own colour, German display name and icon. Every other label
        // reuses the muted colour and the motion icon.
        switch (label) {
           case "person":
              eventLabel = new EventLabel(Palette.accent, "Person", R.drawable.ic_label_person);
              break;
           case "car":
              eventLabel = new EventLabel(Palette.vehicle, "Auto", R.drawable.ic_label_car);
              break;
           case "motion":
              eventLabel = new EventLabel(Palette.muted, "Bewegung", R.drawable.ic_label_motion);
              break;
           case "cat":
              eventLabel = new EventLabel(Palette.animal, "Katze", R.drawable.ic_label_cat);
              break;
           case "dog":
              eventLabel = new EventLabel(Palette.animal, "Hund", R.drawable.ic_label_dog);
              break;
           case "bird":
              eventLabel = new EventLabel(Palette.animal, "Vogel", R.drawable.ic_label_bird);
              break;
           default:
              // Only the first character is upper-cased with Locale.ROOT, and the rest is kept as
              // given. Example: "truck" becomes "Truck". A zero-length label skips this step.
              if (label.length() > 0) {
                 String firstChar = String.valueOf(label.charAt(0));
                 String upperFirst = firstChar.toUpperCase(Locale.ROOT);
                 label = upperFirst + label.substring(1);
              }

              eventLabel = new EventLabel(Palette.muted, label, R.drawable.ic_label_motion);
        }

        return eventLabel;
    }

    /**
     * Display names of the event's labels. With no result from CollectionsKt.distinct it falls back to "Bewegung",
     * the same name "motion" maps to.
     */
    public static final String eventLabels(Event event) {
        Iterable labels = event.labels;
        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labels, 10));
        for (String label : (Iterable<String>) labels) {
            // Only display names are kept, so distinct compares strings. Example: two person
            // labels collapse into one "Person".
            names.add(toEventLabel(label).label);
        }
        Collection distinct = CollectionsKt.distinct(names);
        // Joined with " · " and a limit of -1, which means no truncation. Example: person and car
        // give "Person · Auto".
        return CollectionsKt.joinToString(distinct.isEmpty() ? CollectionsKt.listOf("Bewegung") : distinct, " \u00b7 ", "", "", -1, "...", null);
    }
}
