/*
 * Builds the app's home, login and message screens by emitting layout nodes into a composer. Each
 * public method opens a restart group and reads per-parameter change bits to decide whether its
 * body must run. It then emits nested box, row and column nodes and finally stores a restarter
 * that holds its own arguments. showMainContent uses showSplashLogo in its header, uses
 * showMessage for loading and error text, and hands the camera list, filter, client and callbacks
 * to a grid content object. Remembered values are read by position, so every pass must request
 * them in the same order, and every startReusableNode or startReplaceGroup needs its matching end
 * call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose-style screens for the home, camera card, main camera list, login form and message
 * views. Each method keeps one restart group per call and must open and close groups in matching
 * pairs.
 */
public abstract class HomeScreenKt {
   /**
    * Formats the last update time on a camera card, so a time of 14:03:27 shows as "14:03:27"
    * and 7:05:09 as "07:05:09".
    */
   public static final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss");

   /**
    * Draws the launcher icon as a round logo by stacking the background and foreground mipmaps in
    * a clipped box. size is never passed to composer.changed, so only the bits the caller supplies
    * for it count. The callers here pass 6, and (6 & 3) is 2, which does not force the body to
    * run.
    */
   public static final void showSplashLogo(final int size, Composer composer, final int $changed) {
      composer.startRestartGroup(-748934095);
      // The second argument is true unless the low two bits are exactly 2; when it is true the
      // body must run instead of skipping to the group end.
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         // The box gets the given square size and is clipped to a circle, so the enlarged layers
         // below are cut to a round outline.
         Modifier modifier = Ui.clip(Sizes.size(size), Shapes.circle);
         BoxMeasurePolicy measurer = Boxes.boxMeasurer(UiConstants.topStart, false);
         // The key hash, the current locals and the materialized modifier are all captured before
         // the node starts, then written into it in the order measurer, locals, key hash,
         // modifier.
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.currentCompositionLocalScope();
         Modifier materialized = Materializer.materialize(composer, modifier);
         composer.startReusableNode();
         // A layout node is created only while inserting; on later passes the node at this
         // position is reused and only its properties are updated.
         if (composer.inserting) {
            composer.createNode(LayoutNodes.factory);
         } else {
            composer.useNode();
         }

         Updater.set(UiConstants.setMeasurer, composer, measurer);
         Updater.set(UiConstants.setLocals, composer, locals);
         Updater.set(UiConstants.setKeyHash, composer, keyHash);
         Updater.applyKeyHash(composer);
         Updater.set(UiConstants.setModifier, composer, materialized);
         // Both logo layers are drawn scaled up by 1.5 on top of each other
         Modifier layer = Effects.graphicsLayer(Sizes.fillMaxSize, 1.5F, 1.5F, 0.0F, 0.0F, null, false, 0L, 0L, 1048572);
         // The background is emitted first, so the foreground image on the next line is drawn over
         // it in the same box; both use the same scaled layer modifier and crop scale.
         ImagePainter background = Resources.painterResource(R.mipmap.ic_launcher_background, composer);
         ContentScale scale = ContentScales.crop;
         Widgets.image(background, null, layer, null, scale, 0.0F, composer, 25016, 104);
         Widgets.image(Resources.painterResource(R.mipmap.ic_launcher_foreground, composer), null, layer, null, scale, 0.0F, composer, 25016, 104);
         // end(true) closes the node opened by startReusableNode above.
         composer.end(true);
      } else {
         // On a skip no child is emitted, and the node keeps what it was last given.
         composer.skipToGroupEnd();
      }

      // Only a non-null scope gets a restarter, and that restarter is built from the same size and
      // the original $changed.
      RecomposeScope updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         updateScope.updateBlock = new SplashLogoRestarter(size, $changed);
      }

   }

   /**
    * Shows a 16:9 card for one camera with its snapshot, its name and a caption for freshness. A
    * polling task started here fills the snapshot, last update and failure count states.
    */
   public static final void showCameraCard(FrigateClient client, Camera camera, Function0 onClick, Function0 onLoggedOut, Composer composer, final int $changed) {
      // The card is one box holding an optional snapshot image and a caption row. The row holds a
      // weighted column with the title and the status text.
      composer.startRestartGroup(241392678);
      // Each parameter gets a 3-bit slot: 4/2 for client, 32/16 for camera, 256/128 for onClick
      // and 2048/1024 for onLoggedOut. The higher value of each pair means "changed".
      int dirty = $changed | (composer.changedInstance(client) ? 4 : 2) | (composer.changed(camera) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedInstance(onLoggedOut) ? 2048 : 1024);
      // Worked case: if all four slots report unchanged, they add up to 2+16+128+1024 = 1170, and
      // with bit 0 clear the masked value equals 1170, so the body may be skipped. A changed slot
      // sets its 4-type bit instead of its 2-type bit, the sum misses, and the body is forced to
      // run.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         // The three card states occupy remembered slots in the fixed order snapshot, last update,
         // failure count. Each gets its initial null or 0 only on the first pass and then lasts
         // across recompositions.
         Object remembered = composer.rememberedValue();
         Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
         }

         MutableState bitmapState$delegate = (MutableState)remembered;
         Object rememberedUpdate = composer.rememberedValue();
         if (rememberedUpdate == empty) {
            rememberedUpdate = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedUpdate);
         }

         MutableState lastUpdateState$delegate = (MutableState)rememberedUpdate;
         Object rememberedFailures = composer.rememberedValue();
         if (rememberedFailures == empty) {
            // Starting at 0 means a fresh card shows the connecting caption rather than offline
            // until the state values change.
            rememberedFailures = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedFailures);
         }

         MutableState failureCountState$delegate = (MutableState)rememberedFailures;
         // The lifecycle and connectivity manager are read from composition locals on each pass. A
         // different owner or context therefore gives different instances, and the key check below
         // then rebuilds the polling task.
         Lifecycle lifecycle = ((LifecycleOwner)composer.consume(LifecycleLocals.localLifecycleOwner)).getLifecycle();
         ConnectivityManager connectivityManager = ((Context)composer.consume(AndroidLocals.localContext)).getSystemService(ConnectivityManager.class);
         // The name keys the effect below; the title labels the card and describes its image.
         String name = camera.name;
         String title = camera.title;
         // The polling task is rebuilt when the lifecycle, client, camera, onLoggedOut or
         // connectivity manager changes. onClick is not a key because the task never receives
         // it.
         boolean pollingChanged = composer.changedInstance(lifecycle) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(client)) | (dirty & 0x70) == 32 | (dirty & 0x1c00) == 2048
                 | composer.changedInstance(connectivityManager);
         Object pollingTask = composer.rememberedValue();
         if (pollingChanged || pollingTask == empty) {
            // The task gets the three state holders that the card reads below, so results it
            // writes show up on the card.
            pollingTask = new StatusPollingTask(lifecycle, client, camera, onLoggedOut, connectivityManager, bitmapState$delegate, lastUpdateState$delegate, failureCountState$delegate, null);
            composer.updateRememberedValue(pollingTask);
         }

         // The effect is keyed by the camera name. A changed key restarts the polling, while a
         // swapped task object alone does not change the key.
         Effects.launchedEffect((Function2)pollingTask, composer, name);
         // The same fillMaxWidth modifier serves the card's aspect ratio and the caption row
         // further down.
         FillModifier fillWidth = Sizes.fillMaxWidth;
         // 1.7777778 is 16/9, so a card 320 wide is 180 high. A tap anywhere on the card calls
         // onClick.
         Modifier card = Ui.clickable(ModifierOps.background(Ui.clip(AspectRatios.aspectRatio(fillWidth, 1.7777778F), Shapes.rounded(12.0F)), Palette.card, Ui.rectangleShape), false, null, onClick, 15);
         BoxMeasurePolicy measurer = Boxes.boxMeasurer(UiConstants.topStart, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.currentCompositionLocalScope();
         Modifier materialized = Materializer.materialize(composer, card);
         composer.startReusableNode();
         Function0 factory = LayoutNodes.factory;
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Function2 setMeasurer = UiConstants.setMeasurer;
         Updater.set(setMeasurer, composer, measurer);
         Function2 setLocals = UiConstants.setLocals;
         Updater.set(setLocals, composer, locals);
         Function2 setKeyHash = UiConstants.setKeyHash;
         Updater.set(setKeyHash, composer, keyHash);
         Updater.applyKeyHash(composer);
         Function2 setModifier = UiConstants.setModifier;
         Updater.set(setModifier, composer, materialized);
         // Reading the snapshot from state here ties this card's content to the state, so a new
         // bitmap causes it to compose again.
         Bitmap snapshot = (Bitmap)bitmapState$delegate.getValue();
         // The empty branch and the image branch use different replace group keys, so a switch
         // from no snapshot to a snapshot replaces the group content instead of reusing its slots.
         if (snapshot == null) {
            composer.startReplaceGroup(1772623181);
            composer.end(false);
         } else {
            composer.startReplaceGroup(1772623182);
            // The camera title doubles as the image description.
            Widgets.bitmapImage(new BitmapImage(snapshot), title, Sizes.fillMaxSize, ContentScales.crop, composer, 24960);
            composer.end(false);
         }

         // The caption area is aligned to the bottom center of the card box and spans its full
         // width. It is emitted after the image, so it sits over it.
         Modifier captionArea = Insets.align(UiConstants.bottomCenter).then(fillWidth);
         // Caption background fades from transparent to darkened black
         ColorValue[] gradient = new ColorValue[2];
         gradient[0] = new ColorValue(ColorValue.transparent);
         long shade = ColorValue.withAlpha(ColorValue.black, 0.72F);
         gradient[1] = new ColorValue(shade);
         List gradientColors = CollectionsKt.listOf(gradient);
         // The gradient brush takes the two colors in list order. Padding of 10, 18, 10 and 8 then
         // keeps the text away from the gradient edges.
         Modifier caption = Controls.paddingEdges(ModifierOps.backgroundBrush(captionArea, new GradientBrush(0L, 2139095040L, gradientColors)), 10.0F, 18.0F, 10.0F, 8.0F);
         RowMeasurer rowMeasurer = Rows.rowMeasurer(Ui.arrangementStart, UiConstants.bottom, composer, 48);
         int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap rowLocals = composer.currentCompositionLocalScope();
         Modifier rowModifier = Materializer.materialize(composer, caption);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(setMeasurer, composer, rowMeasurer);
         Updater.set(setLocals, composer, rowLocals);
         NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
         Updater.set(setModifier, composer, rowModifier);
         // A weight of 1 lets the column take the row's remaining width.
         WeightModifier weight = new WeightModifier(1.0F);
         ColumnMeasurer columnMeasurer = Columns.columnMeasurer(Ui.arrangementTop, UiConstants.start, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap columnLocals = composer.currentCompositionLocalScope();
         Modifier columnModifier = Materializer.materialize(composer, weight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(setMeasurer, composer, columnMeasurer);
         Updater.set(setLocals, composer, columnLocals);
         NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
         Updater.set(setModifier, composer, columnModifier);
         CompositionLocal typography = TypographyLocals.localTypography;
         // The title uses the label style from the typography local. The caption below uses the
         // caption style from the same local.
         Texts.text(title, null, 0L, 0L, 0L, 0L, 0, false, 1, 0, ((TextStyles)composer.consume(typography)).label, composer, 0, 24576, 114686);
         String statusText;
         // The same threshold of 3 picks both the caption text and its color. With two failures
         // and a last update of 14:03:27 the caption reads 14:03:27. With three failures it reads
         // offline in the error color, even if a time is stored.
         if (((Number)failureCountState$delegate.getValue()).intValue() >= 3) {
            statusText = "offline";
         } else if (lastUpdateState$delegate.getValue() == null) {
            statusText = "verbinde\u2026";
         } else {
            LocalTime lastUpdate = (LocalTime)lastUpdateState$delegate.getValue();
            statusText = lastUpdate.format(timeFormatter);
         }

         TextStyleSpec captionStyle = ((TextStyles)composer.consume(typography)).caption;
         Texts.text(statusText, null, ((Number)failureCountState$delegate.getValue()).intValue() >= 3 ? Palette.error : Styling.color(4291413179L), 0L, 0L, 0L, 0, false,
                 0, 0, captionStyle, composer, 0, 0, 131066);
         // These three end(true) calls close the column, the row and the card box in that order,
         // one for each startReusableNode above.
         composer.end(true);
         composer.end(true);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         // The restarter gets the same four arguments and the original $changed, not the computed
         // dirty bits.
         updateScope.updateBlock = new CameraCardRestarter(client, camera, onClick, onLoggedOut, $changed, (byte)4);
      }

   }

   /**
    * Lays out the home screen as one column. The column holds a header with logo, title, events,
    * notifications and menu buttons, then a row of floor filter chips, an optional notification
    * setup banner, and finally either a message or the camera grid. Only the client's change bits
    * are computed here; the bits of the four callbacks come from $changed as the caller passed
    * them.
    */
   public static final void showMainContent(FrigateClient client, Function1 onCameraClick, Function0 onSetUpNotifications, Function0 onEvents, Function0 onLoggedOut, Composer composer, final int $changed) {
      FlatShape rectangle = Ui.rectangleShape;
      Function2 setModifier = UiConstants.setModifier;
      Function2 setKeyHash = UiConstants.setKeyHash;
      Function2 setLocals = UiConstants.setLocals;
      Function2 setMeasurer = UiConstants.setMeasurer;
      RowArrangement arrangementStart = Ui.arrangementStart;
      RowAlignment centerVertically = UiConstants.centerVertically;
      composer.startRestartGroup(-20092965);
      int dirty = $changed | (composer.changedInstance(client) ? 4 : 2);
      // 9362 is 0x2492, which is 2+16+128+1024+8192: every one of the five slots marked unchanged.
      // The body may be skipped only when the masked bits match that exactly and bit 0 is clear;
      // any other combination forces a run.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         Context ctx = (Context)composer.consume(AndroidLocals.localContext);
         // The remembered order is coroutine scope, camera list, load error, then floor filter. A
         // null filter stands for all floors and matches the Alle chip.
         Object remembered = composer.rememberedValue();
         Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         if (remembered == empty) {
            // The scope lasts as long as this call stays in composition and is handed to the
            // header menu action further down.
            remembered = Effects.rememberCoroutineScope(composer);
            composer.updateRememberedValue(remembered);
         }

         CoroutineScope scope = (CoroutineScope)remembered;
         Object rememberedCameras = composer.rememberedValue();
         if (rememberedCameras == empty) {
            rememberedCameras = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedCameras);
         }

         MutableState camerasState$delegate = (MutableState)rememberedCameras;
         Object rememberedError = composer.rememberedValue();
         if (rememberedError == empty) {
            rememberedError = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedError);
         }

         MutableState camerasError$delegate = (MutableState)rememberedError;
         Object rememberedFilter = composer.rememberedValue();
         if (rememberedFilter == empty) {
            rememberedFilter = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedFilter);
         }

         MutableState filterState$delegate = (MutableState)rememberedFilter;
         // clientBits feeds the load task, the menu action and the grid content, so all three are
         // rebuilt together when the client slot reports a change.
         int clientBits = dirty & 0xe;
         boolean clientChanged = clientBits == 4 || (dirty & 8) != 0 && composer.changedInstance(client);
         Object loadTask = composer.rememberedValue();
         if (clientChanged || loadTask == empty) {
            loadTask = new LoadCamerasTask(client, onLoggedOut, camerasState$delegate, camerasError$delegate, null, (byte)7);
            composer.updateRememberedValue(loadTask);
         }

         Unit unit = Unit.INSTANCE;
         // Keyed by Unit, this effect starts when the screen enters composition. A load task
         // rebuilt for a new client does not change the key, so it does not by itself restart the
         // effect.
         Effects.launchedEffect((Function2)loadTask, composer, unit);
         // The root column fills the screen and is padded by the safeDrawing insets.
         Modifier screen = Insets.windowInsetsPadding(Sizes.fillMaxSize, Insets.safeDrawing);
         ColumnMeasurer columnMeasurer = Columns.columnMeasurer(Ui.arrangementTop, UiConstants.start, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.currentCompositionLocalScope();
         Modifier materialized = Materializer.materialize(composer, screen);
         composer.startReusableNode();
         Function0 factory = LayoutNodes.factory;
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(setMeasurer, composer, columnMeasurer);
         Updater.set(setLocals, composer, locals);
         NodeUpdates.setKeyHash(keyHash, composer, setKeyHash, composer);
         Updater.set(setModifier, composer, materialized);
         Modifier headerPad = Controls.paddingWithDefaults(Sizes.fillMaxWidth, 16.0F, 8.0F, 4.0F, 0.0F, 8);
         // The header row centers its children vertically, so the 32 logo, the title and the 44
         // buttons line up on one axis.
         RowMeasurer headerMeasurer = Rows.rowMeasurer(arrangementStart, centerVertically, composer, 48);
         int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap headerLocals = composer.currentCompositionLocalScope();
         Modifier headerModifier = Materializer.materialize(composer, headerPad);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(setMeasurer, composer, headerMeasurer);
         Updater.set(setLocals, composer, headerLocals);
         NodeUpdates.setKeyHash(headerKeyHash, composer, setKeyHash, composer);
         Updater.set(setModifier, composer, headerModifier);
         // Passing 6 gives showSplashLogo low bits of 2, so its own check does not force the logo
         // body to run on every pass.
         showSplashLogo(32, composer, 6);
         TextStyleSpec titleStyle = ((TextStyles)composer.consume(TypographyLocals.localTypography)).title;
         EmptyModifier emptyModifier = EmptyModifier.instance;
         // The title carries a weight of 1, so it takes the free width and pushes the three
         // buttons to the end of the row.
         Texts.text("Huginn", Controls.paddingWithDefaults(emptyModifier, 10.0F, 0.0F, 0.0F, 0.0F, 14).then(new WeightModifier(1.0F)), 0L, 0L, 0L, 0L, 0, false, 0, 0, titleStyle,
                 composer, 6, 0, 131068);
         Modifier eventsButtonSize = Sizes.size(44.0F);
         RoundShape circle = Shapes.circle;
         // This button shows the events icon and calls onEvents on click.
         Modifier eventsButton = Ui.clickable(Ui.clip(eventsButtonSize, circle), false, null, onEvents, 15);
         // Both round buttons center their icon in a 44 circle and use the same center alignment.
         BoxAlignment center = UiConstants.center;
         BoxMeasurePolicy eventsMeasurer = Boxes.boxMeasurer(center, false);
         int eventsKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap eventsLocals = composer.currentCompositionLocalScope();
         Modifier eventsModifier = Materializer.materialize(composer, eventsButton);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(setMeasurer, composer, eventsMeasurer);
         Updater.set(setLocals, composer, eventsLocals);
         NodeUpdates.setKeyHash(eventsKeyHash, composer, setKeyHash, composer);
         Updater.set(setModifier, composer, eventsModifier);
         ImagePainter eventsIcon = Resources.painterResource(R.drawable.ic_events, composer);
         Modifier iconSize = Sizes.size(22.0F);
         long accent = Palette.accent;
         // Both icons use the accent color at size 22, and each has a description string.
         Icons.icon(eventsIcon, "Muninn \u2013 alle Ereignisse", iconSize, accent, composer, 440);
         composer.end(true);
         // This button shows the notifications icon and calls onSetUpNotifications on click.
         Modifier notificationsButton = Ui.clickable(Ui.clip(Sizes.size(44.0F), circle), false, null, onSetUpNotifications, 15);
         BoxMeasurePolicy notificationsMeasurer = Boxes.boxMeasurer(center, false);
         int notificationsKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap notificationsLocals = composer.currentCompositionLocalScope();
         Modifier notificationsModifier = Materializer.materialize(composer, notificationsButton);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(setMeasurer, composer, notificationsMeasurer);
         Updater.set(setLocals, composer, notificationsLocals);
         NodeUpdates.setKeyHash(notificationsKeyHash, composer, setKeyHash, composer);
         Updater.set(setModifier, composer, notificationsModifier);
         Icons.icon(Resources.painterResource(R.drawable.ic_notifications, composer), "Benachrichtigungen", Sizes.size(22.0F), accent, composer, 440);
         composer.end(true);
         // The menu action is rebuilt when the task scope, context or client changes. onLoggedOut is
         // captured but is not a key.
         boolean menuChanged = composer.changedInstance(scope) | composer.changedInstance(ctx) | (clientBits == 4 || (dirty & 8) != 0 && composer.changedInstance(client));
         // The action also receives the context and the coroutine scope remembered above.
         Object menuAction = composer.rememberedValue();
         if (menuChanged || menuAction == empty) {
            menuAction = new HeaderMenuAction(scope, client, onLoggedOut, ctx, (byte)3);
            composer.updateRememberedValue(menuAction);
         }

         Controls.iconButton((Function0)menuAction, null, true, null, null, null, composer, 805306368);
         // This closes the header row; the root column stays open until the end of the body.
         composer.end(true);
         Modifier chipRow = Controls.paddingSymmetric(emptyModifier, 12.0F, 8.0F);
         // Chips are spaced 4 apart along the row.
         RowMeasurer chipMeasurer = Rows.rowMeasurer(new SpacedArrangement(4.0F, new ArrangementAnchor((byte)5)), UiConstants.top, composer, 6);
         int chipKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap chipLocals = composer.currentCompositionLocalScope();
         Modifier chipModifier = Materializer.materialize(composer, chipRow);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(setMeasurer, composer, chipMeasurer);
         Updater.set(setLocals, composer, chipLocals);
         NodeUpdates.setKeyHash(chipKeyHash, composer, setKeyHash, composer);
         Updater.set(setModifier, composer, chipModifier);
         // The whole chip loop sits in one replace group, which end(false) closes after the last
         // chip.
         composer.startReplaceGroup(-272210914);
         // Filter chips: a null entry ("Alle") followed by the floor labels
         List labels = CollectionsKt.plus(CollectionsKt.listOf((Object) null), FrigateClient.FLOOR_LABELS);
         // Worked case: with two floor labels the list has three entries and three chips are
         // drawn, the first titled Alle. A chip is selected when its label equals the stored
         // filter, so a null filter selects Alle.
         int count = labels.size();
         int index = 0;
         while (index < count) {
            Object item = labels.get(index);
            index++;
            String label = (String)item;
            boolean selected = Intrinsics.areEqual(label, filterState$delegate.getValue());
            // Only the shown title falls back to Alle; the label stored on click for that chip
            // stays null.
            String title = label == null ? "Alle" : label;
            TextStyleSpec labelStyle = ((TextStyles)composer.consume(TypographyLocals.localTypography)).label;
            // A selected chip gets an accent background with onAccent text. The others get a
            // transparent background with muted text.
            long labelColor = selected ? Palette.onAccent : Palette.muted;
            Modifier chip = ModifierOps.background(Ui.clip(emptyModifier, Shapes.pill()), selected ? Palette.accent : ColorValue.transparent, rectangle);
            // Each chip remembers its own click action in its own slot. The action is rebuilt only
            // when the label at that position differs from the previous pass.
            boolean labelChanged = composer.changed(label);
            Object onClick = composer.rememberedValue();
            if (labelChanged || onClick == empty) {
               onClick = new FilterSelectAction(label, filterState$delegate, (byte)1);
               composer.updateRememberedValue(onClick);
            }

            // The padding is chained after clickable, so the 14 by 7 inset lies inside the tap
            // area and inside the pill background.
            Modifier pillMod = Controls.paddingSymmetric(Ui.clickable(chip, false, null, (Function0)onClick, 15), 14.0F, 7.0F);
            Texts.text(title, pillMod, labelColor, 0L, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131064);
         }

         composer.end(false);
         composer.end(true);
         Object rememberedNotifications = composer.rememberedValue();
         if (rememberedNotifications == empty) {
            // The initial flag is true only when a push endpoint is stored and no last error is
            // recorded. It is evaluated once, on the first pass, and the check task is the code
            // here that is handed this state afterwards.
            rememberedNotifications = SnapshotStateKt.mutableStateOf(PushPrefs.getEndpoint(ctx) != null && PushPrefs.getLastError(ctx) == null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedNotifications);
         }

         MutableState notificationsEnabledState$delegate = (MutableState)rememberedNotifications;
         boolean contextChanged = composer.changedInstance(ctx);
         Object checkTask = composer.rememberedValue();
         if (contextChanged || checkTask == empty) {
            checkTask = new NotificationCheckTask(ctx, notificationsEnabledState$delegate, null, (byte)1);
            composer.updateRememberedValue(checkTask);
         }

         // This effect is also keyed by Unit, so a new context rebuilds the task object without
         // changing the key.
         Effects.launchedEffect((Function2)checkTask, composer, unit);
         // The setup banner appears only while the flag is false. Tapping it calls onSetUpNotifications.
         if (!(Boolean)notificationsEnabledState$delegate.getValue()) {
            composer.startReplaceGroup(513626842);
            // The 12 by 4 padding comes before the clip, so it spaces the rounded card from its
            // neighbours. The 14 by 10 padding comes after clickable, so it pads the content
            // inside the tap area.
            Modifier banner = Controls.paddingSymmetric(Ui.clickable(ModifierOps.background(Ui.clip(Controls.paddingSymmetric(emptyModifier, 12.0F, 4.0F).then(Sizes.fillMaxWidth), Shapes.rounded(12.0F)), Palette.card, rectangle), false, null,
                    onSetUpNotifications, 15), 14.0F, 10.0F);
            RowMeasurer bannerMeasurer = Rows.rowMeasurer(arrangementStart, centerVertically, composer, 48);
            int bannerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap bannerLocals = composer.currentCompositionLocalScope();
            Modifier bannerModifier = Materializer.materialize(composer, banner);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            Updater.set(setMeasurer, composer, bannerMeasurer);
            Updater.set(setLocals, composer, bannerLocals);
            NodeUpdates.setKeyHash(bannerKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, bannerModifier);
            // The banner icon uses the warning color and passes no content description.
            Icons.icon(Resources.painterResource(R.drawable.ic_notifications, composer), null, Sizes.size(20.0F), Palette.warning, composer, 440);
            CompositionLocal typography = TypographyLocals.localTypography;
            TextStyleSpec bannerStyle = ((TextStyles)composer.consume(typography)).label;
            Texts.text("Benachrichtigungen einrichten", Controls.paddingWithDefaults(emptyModifier, 10.0F, 0.0F, 0.0F, 0.0F, 14).then(new WeightModifier(1.0F)), 0L, 0L,
                    0L, 0L, 0, false, 0, 0, bannerStyle, composer, 6, 0, 131068);
            TextStyleSpec arrowStyle = ((TextStyles)composer.consume(typography)).title;
            // A single right angle quote serves as the trailing arrow, in the muted color.
            Texts.text("\u203a", null, Palette.muted, 0L, 0L, 0L, 0, false, 0, 0, arrowStyle, composer, 6, 0, 131066);
            composer.end(true);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1256782639);
            composer.end(false);
         }

         // The error takes priority: an error message is shown even when a camera list is also
         // present. The loading text appears only while both states are null.
         if (camerasError$delegate.getValue() != null) {
            composer.startReplaceGroup(513649449);
            // Passing 0 makes showMessage compare the text itself, because this string changes
            // with the error. The constant loading text below passes 6 and skips that comparison.
            showMessage("Kameras konnten nicht geladen werden.\n" + camerasError$delegate.getValue(), composer, 0);
            composer.end(false);
         } else if (camerasState$delegate.getValue() == null) {
            composer.startReplaceGroup(513652233);
            showMessage("Lade Kameras\u2026", composer, 6);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1256591524);
            AdaptiveGrid grid = new AdaptiveGrid();
            if (DpMath.compare(170.0F, 0.0F) <= 0) {
               Intrinsics.throwIllegalArgument("Provided min size should be larger than zero.");
            }

            // The grid gets 12 of content padding on each side, and rows and columns are spaced 8
            // apart.
            ContentPadding padding = new ContentPadding(12.0F, 12.0F, 12.0F, 12.0F);
            SpacedArrangement horizontalSpacing = new SpacedArrangement(8.0F, new ArrangementAnchor((byte)5));
            SpacedArrangement verticalSpacing = new SpacedArrangement(8.0F, new ArrangementAnchor((byte)5));
            // The content object is remembered against the client only. New onCameraClick or
            // onLoggedOut callbacks keep the old object until the client slot reports a change.
            boolean gridClientChanged = clientBits == 4 || (dirty & 8) != 0 && composer.changedInstance(client);
            Object gridContent = composer.rememberedValue();
            if (gridClientChanged || gridContent == empty) {
               gridContent = new CameraGridContent(camerasState$delegate, filterState$delegate, client, onCameraClick, onLoggedOut);
               composer.updateRememberedValue(gridContent);
            }

            // Grid items come from the remembered content lambda, which is handed the camera list
            // and filter states along with the client and callbacks.
            Grids.lazyVerticalGrid(grid, null, null, padding, verticalSpacing, horizontalSpacing, null, false, null, (Function1)gridContent, composer, 1772544);
            composer.end(false);
         }

         // This closes the root column opened at the top of the body.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         // The restarter gets all five arguments and the original $changed.
         updateScope.updateBlock = new MainContentRestarter(client, onCameraClick, onSetUpNotifications, onEvents, onLoggedOut, $changed);
      }

   }

   /**
    * Shows the login screen: logo, app name and tagline above a form column. The form holds URL,
    * user and password fields, an optional error line and a login button. The button's remembered
    * action receives the scope, client, onSubmit and all five form states.
    */
   public static final void showInputForm(FrigateClient client, Function0 onSubmit, Composer composer, final int $changed) {
      composer.startRestartGroup(610155633);
      int dirty = $changed | (composer.changedInstance(client) ? 4 : 2);
      // 18 is 0x12: 2 for an unchanged client plus 16 for the onSubmit slot, which only $changed
      // can supply. The body may be skipped only when both bits are present and bit 0 is clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Object rememberedUrl = composer.rememberedValue();
         Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         // The URL field starts from client.getBaseUrl() only on the first pass. A base URL that
         // changes later does not replace text already held in this state.
         if (rememberedUrl == empty) {
            rememberedUrl = SnapshotStateKt.mutableStateOf(client.getBaseUrl(), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedUrl);
         }

         MutableState urlState$delegate = (MutableState)rememberedUrl;
         Object rememberedUser = composer.rememberedValue();
         if (rememberedUser == empty) {
            // User and password start empty and busy starts false. These states, the error and the
            // scope take fixed remembered slots in this order.
            rememberedUser = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedUser);
         }

         MutableState userState$delegate = (MutableState)rememberedUser;
         Object rememberedPassword = composer.rememberedValue();
         if (rememberedPassword == empty) {
            rememberedPassword = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedPassword);
         }

         MutableState passwordState$delegate = (MutableState)rememberedPassword;
         Object rememberedBusy = composer.rememberedValue();
         if (rememberedBusy == empty) {
            rememberedBusy = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedBusy);
         }

         MutableState busyState$delegate = (MutableState)rememberedBusy;
         Object rememberedError = composer.rememberedValue();
         if (rememberedError == empty) {
            rememberedError = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedError);
         }

         MutableState errorState$delegate = (MutableState)rememberedError;
         Object rememberedScope = composer.rememberedValue();
         if (rememberedScope == empty) {
            rememberedScope = Effects.rememberCoroutineScope(composer);
            composer.updateRememberedValue(rememberedScope);
         }

         CoroutineScope scope = (CoroutineScope)rememberedScope;
         // safeDrawing insets and then IME insets are applied before 24 of padding on each side,
         // so the centered column shrinks while the keyboard is open.
         Modifier screen = Controls.paddingAll(Insets.windowInsetsPadding(Insets.windowInsetsPadding(Sizes.fillMaxSize, Insets.safeDrawing), Insets.ime), 24.0F);
         // The outer column centers its content both vertically and horizontally.
         ColumnMeasurer columnMeasurer = Columns.columnMeasurer(Ui.arrangementCenter, UiConstants.centerHorizontally, composer, 54);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.currentCompositionLocalScope();
         Modifier materialized = Materializer.materialize(composer, screen);
         composer.startReusableNode();
         Function0 factory = LayoutNodes.factory;
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Function2 setMeasurer = UiConstants.setMeasurer;
         Updater.set(setMeasurer, composer, columnMeasurer);
         Function2 setLocals = UiConstants.setLocals;
         Updater.set(setLocals, composer, locals);
         Function2 setKeyHash = UiConstants.setKeyHash;
         Updater.set(setKeyHash, composer, keyHash);
         Updater.applyKeyHash(composer);
         Function2 setModifier = UiConstants.setModifier;
         Updater.set(setModifier, composer, materialized);
         // The login screen shows the logo at 112 rather than the 32 used in the home header, with
         // the same static size bits.
         showSplashLogo(112, composer, 6);
         EmptyModifier emptyModifier = EmptyModifier.instance;
         Widgets.spacer(composer, Sizes.height(emptyModifier, 20.0F));
         CompositionLocal typography = TypographyLocals.localTypography;
         Texts.text("Huginn", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((TextStyles)composer.consume(typography)).headline, composer, 6, 0, 131070);
         TextStyleSpec bodyStyle = ((TextStyles)composer.consume(typography)).body;
         Texts.text("Fliegt aus und berichtet.", null, Palette.muted, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066);
         Widgets.spacer(composer, Sizes.height(emptyModifier, 36.0F));
         // The form column gets this size constraint first and then fills the available width
         // within it.
         Modifier formWidth = new SizeConstraint(Float.NaN, 0.0F, 420.0F, 0.0F, 10);
         FillModifier fillWidth = Sizes.fillMaxWidth;
         Modifier form = formWidth.then(fillWidth);
         // The form children are spaced 12 apart and aligned to the start edge.
         ColumnMeasurer formMeasurer = Columns.columnMeasurer(new SpacedArrangement(12.0F, new ArrangementAnchor((byte)5)), UiConstants.start, composer, 6);
         int formKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap formLocals = composer.currentCompositionLocalScope();
         Modifier formModifier = Materializer.materialize(composer, form);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(setMeasurer, composer, formMeasurer);
         Updater.set(setLocals, composer, formLocals);
         NodeUpdates.setKeyHash(formKeyHash, composer, setKeyHash, composer);
         Updater.set(setModifier, composer, formModifier);
         String url = (String)urlState$delegate.getValue();
         KeyboardSettings imeOptions = new KeyboardSettings(5, 123);
         // Each setter captures only its own state, so it is remembered without keys and created
         // once.
         Object urlSetter = composer.rememberedValue();
         if (urlSetter == empty) {
            urlSetter = new StateSetter(urlState$delegate, (byte)7);
            composer.updateRememberedValue(urlSetter);
         }

         // All three fields use fillWidth. The URL and password fields get keyboard settings,
         // while the user field passes null for them.
         ComposeState.textField(url, (Function1)urlSetter, fillWidth, false, null, Styling.urlLabel, null, imeOptions, null, true, 0, 0, null, null, composer, 1573296, 12779520,
                 8224696);
         String user = (String)userState$delegate.getValue();
         Object userSetter = composer.rememberedValue();
         if (userSetter == empty) {
            userSetter = new StateSetter(userState$delegate, (byte)8);
            composer.updateRememberedValue(userSetter);
         }

         ComposeState.textField(user, (Function1)userSetter, fillWidth, false, null, Styling.userLabel, null, null, null, true, 0, 0, null, null, composer, 1573296,
                 12582912, 8257464);
         String password = (String)passwordState$delegate.getValue();
         // Only the password field receives a visual mask.
         PasswordMask passwordMask = new PasswordMask();
         KeyboardSettings passwordImeOptions = new KeyboardSettings(7, 123);
         Object passwordSetter = composer.rememberedValue();
         if (passwordSetter == empty) {
            passwordSetter = new StateSetter(passwordState$delegate, (byte)9);
            composer.updateRememberedValue(passwordSetter);
         }

         ComposeState.textField(password, (Function1)passwordSetter, fillWidth, false, null, Styling.passwordLabel, passwordMask, passwordImeOptions, null, true, 0, 0, null, null, composer, 1573296, 12779520,
                 8208312);
         String error = (String)errorState$delegate.getValue();
         // The error line appears only while the error state is non-null, drawn in the error color
         // from the color local.
         if (error == null) {
            composer.startReplaceGroup(-1772137890);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1772137889);
            Texts.text(error, null, ((ColorSet)composer.consume(ColorLocals.localColors)).error, 0L, 0L, 0L, 0, false, 0, 0, ((TextStyles)composer.consume(typography)).body, composer, 0, 0,
                    131066);
            composer.end(false);
         }

         // The login action is rebuilt for a new scope or client. onSubmit is captured, but it has
         // no computed change bits and is not a key.
         boolean loginChanged = composer.changedInstance(scope) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(client));
         Object loginAction = composer.rememberedValue();
         if (loginChanged || loginAction == empty) {
            loginAction = new LoginAction(scope, client, onSubmit, busyState$delegate, errorState$delegate, urlState$delegate, userState$delegate, passwordState$delegate);
            composer.updateRememberedValue(loginAction);
         }

         // Enabled while idle and with a non-blank user and a non-empty password
         Controls.button((Function0)loginAction, Sizes.height(fillWidth, 52.0F),
                 !(Boolean)busyState$delegate.getValue() && !StringsKt.isBlank((String)userState$delegate.getValue())
                 && ((String)passwordState$delegate.getValue()).length() > 0, null, null, null, null,
                 Lambdas.composableLambda(2112884045, new BusyLabel(busyState$delegate, (byte)4), composer), composer, 805306416, 504);
         // The two end(true) calls close the form column and then the outer screen column.
         composer.end(true);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         // The restarter gets the client, onSubmit and the original $changed.
         updateScope.updateBlock = new InputFormRestarter(client, onSubmit, $changed, (byte)1);
      }

   }

   /**
    * Centers the text in muted body style inside a box that fills its parent and is padded by 24.
    * The home screen uses it for the loading and error states.
    */
   public static final void showMessage(String text, Composer composer, final int $changed) {
      composer.startRestartGroup(-139249378);
      int dirty;
      // When the caller left the text slot at 0, the composer compares the text with its last
      // value and sets 4 if it changed or 2 if not. A caller passing 6 keeps its own bits, and no
      // comparison is made.
      if (($changed & 6) == 0) {
         dirty = $changed | (composer.changed(text) ? 4 : 2);
      } else {
         dirty = $changed;
      }

      // Example: a caller passing 0 with an unchanged text gets dirty 2, so (2 & 3) = 2 and the
      // body may be skipped. A changed text gives 4 and forces a run.
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         Modifier padded = Controls.paddingAll(Sizes.fillMaxSize, 24.0F);
         BoxMeasurePolicy measurer = Boxes.boxMeasurer(UiConstants.center, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.currentCompositionLocalScope();
         Modifier materialized = Materializer.materialize(composer, padded);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(LayoutNodes.factory);
         } else {
            composer.useNode();
         }

         Updater.set(UiConstants.setMeasurer, composer, measurer);
         Updater.set(UiConstants.setLocals, composer, locals);
         Updater.set(UiConstants.setKeyHash, composer, keyHash);
         Updater.applyKeyHash(composer);
         Updater.set(UiConstants.setModifier, composer, materialized);
         // dirty & 0xe passes only this text's slot bits on to Texts.text as its change flags.
         Texts.text(text, null, Palette.muted, 0L, 0L, 0L, 0, false, 0, 0, ((TextStyles)composer.consume(TypographyLocals.localTypography)).body, composer, dirty & 0xe, 0, 131066);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         // The restarter gets the same text and the original $changed, so a rerun repeats the
         // caller's choice between comparing and not comparing the text.
         updateScope.updateBlock = new TextRestarter(text, $changed, (byte)1);
      }

   }
}
