package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.exoplayer.ExoPlayer;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public abstract class TimeLineUtils {
    /**
     * HH is the 0–23 hour, so times never show am/pm.
     */
    public static final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
    /**
     * Gives e.g. "Montag, 3. März"; formatDay upper-cases it.
     */
    public static final DateTimeFormatter germanDateFormatter = DateTimeFormatter.ofPattern("EEEE, d. MMMM", Locale.GERMAN);

    public static final void BackIcon(int changed, vk0 composer) {
        composer.X(587728246);
        if (composer.O(changed & 1, changed != 0)) {
            fe1 size = bc2.e(20.0F);
            Object drawBlock = composer.L();
            if (drawBlock == gt.a) {
                drawBlock = new v60((byte) 27);
                composer.f0(drawBlock);
            }
            nw0.b(size, (pj0) drawBlock, composer, 54);
        } else {
            composer.R();
        }
        oz1 scope = composer.s();
        if (scope != null) {
            scope.d = new ua(changed);
        }
    }

    public static final void VideoPlayer(FrigateClient client, String url, vk0 composer, int changed) {
        composer.X(2064541555);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(client) : composer.i(client)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(url) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.k(e6.b);
            Object remembered = composer.L();
            vl empty = gt.a;
            if (remembered == empty) {
                // builds the player and sets the clip as its only media item
                jc0 builder = new jc0(context);
                rl1 httpClient = client.httpClient;
                t11 dataSourceFactory = new t11();
                dataSourceFactory.k = httpClient;
                dataSourceFactory.j = new nu0((byte) 27);
                p00 extractorsFactory = new p00();
                x10 mediaSourceFactory = new x10(dataSourceFactory, extractorsFactory);
                ln0.v(!builder.l);
                builder.c = new w10(mediaSourceFactory, (byte) 1);
                ln0.v(!builder.l);
                builder.l = true;
                xc0 newPlayer = new xc0(builder);
                se0 clipping = new se0();
                ts0 emptyBuilder = ws0.k;
                h12 emptyList = h12.n;
                List streamKeys = Collections.EMPTY_LIST;
                ts0 emptyBuilder1 = ws0.k;
                h12 subtitles = h12.n;
                qb1 liveConfig = new qb1();
                tb1 requestMetadata = tb1.a;
                Uri uri = Uri.parse(url);
                sb1 playback = uri != null ? new sb1(uri, null, null, streamKeys, subtitles, -9223372036854775807L) : null;
                h12 mediaItems = ws0.n(new vb1("", new pb1(clipping), playback, new rb1(liveConfig), zb1.C, requestMetadata));
                newPlayer.S();
                ArrayList mediaSources = new ArrayList<>();
                for (int index = 0; index < mediaItems.m; index++) {
                    vb1 item = (vb1) mediaItems.get(index);
                    mediaSources.add(newPlayer.r.c(item));
                }
                newPlayer.S();
                newPlayer.n(newPlayer.m0);
                newPlayer.j();
                newPlayer.J++;
                ArrayList holders = newPlayer.p;
                // holders is cleared before refilling, so index i in holders and in holderList
                // names the same source. The add(index, …) call relies on that.
                holders.clear();
                ArrayList holderList = new ArrayList<>();
                for (int index = 0; index < mediaSources.size(); index++) {
                    nh source = (nh) mediaSources.get(index);
                    boolean useLazyPreparation = newPlayer.q;
                    dd1 holder = new dd1(source, useLazyPreparation);
                    holderList.add(holder);
                    Object uid = holder.b;
                    u91 timelineSource = holder.a;
                    holders.add(index, new vc0(uid, timelineSource));
                }
                lb2 shuffleOrder = newPlayer.P;
                int count = holderList.size();
                // The new shuffle order is seeded from the previous order's random source and
                // sized to the new holder count.
                long seed = shuffleOrder.a.nextLong();
                Random random = new Random(seed);
                newPlayer.P = new lb2(random).a(count);
                uu1 timeline = new uu1(holders, newPlayer.P);
                boolean timelineEmpty = timeline.p();
                int windowCount = timeline.d;
                if (!timelineEmpty && -1 >= windowCount) {
                    throw new qp();
                }
                int firstWindow = timeline.a(newPlayer.I);
                zs1 info = newPlayer.z(newPlayer.m0, timeline, newPlayer.A(timeline, firstWindow, -9223372036854775807L));
                // State 1 stays 1. Otherwise an empty timeline or a first window past the last
                // gives 4, a valid first window gives 2, and -1 keeps info.e.
                int state = info.e;
                if (state == 1) {
                    state = 1;
                } else if (!timeline.p()) {
                    if (firstWindow != -1) {
                        if (firstWindow < windowCount) {
                            state = 2;
                        } else {
                            state = 4;
                        }
                    }
                } else {
                    state = 4;
                }
                zs1 newInfo = xc0.y(info, state);
                long startPositionUs = ht2.L(-9223372036854775807L);
                lb2 order = newPlayer.P;
                newPlayer.l.p.c(17, new cd0(holderList, order, firstWindow, startPositionUs)).b();
                newPlayer.Q(newInfo, 0, !newPlayer.m0.b.a.equals(newInfo.b.a) && !newPlayer.m0.a.p(), 4, newPlayer.k(newInfo), -1, false);
                newPlayer.C();
                newPlayer.S();
                newPlayer.P(1, true);
                composer.f0(newPlayer);
                remembered = newPlayer;
            }
            ExoPlayer player = (ExoPlayer) remembered;
            // Cleanup and view factory are rebuilt whenever the player instance changes, so
            // neither keeps an older player.
            boolean playerChanged = composer.i(player);
            Object disposable = composer.L();
            if (playerChanged || disposable == empty) {
                disposable = new s51(player, (byte) 0);
                composer.f0(disposable);
            }
            yg.e(player, (pj0) disposable, composer);
            boolean playerChanged1 = composer.i(player);
            Object viewFactory = composer.L();
            if (playerChanged1 || viewFactory == empty) {
                viewFactory = new s51(player, (byte) 1);
                composer.f0(viewFactory);
            }
            qn.a((pj0) viewFactory, bc2.b, null, composer, 48);
        } else {
            composer.R();
        }
        oz1 scope = composer.s();
        if (scope != null) {
            scope.d = new gs((byte) 6, changed, client, url);
        }
    }

    /**
     * Renders three cases: null events show a loading text, an empty list shows a "none" text, and
     * otherwise a list of events with day headers.
     */
    public static final void EventList(FrigateClient client, List events, Event selected, hd2 listState, pj0 onEvent, vk0 composer, int changed) {
        composer.X(1562032198);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(client) : composer.i(client)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(events) : composer.i(events)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.g(selected) : composer.i(selected)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.g(listState) : composer.i(listState)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onEvent) ? 16384 : 8192;
        }
        // 9362 is 0x2492, i.e. each of the five groups reads 2<<(3*i) ("same") with bit 0 clear.
        // Any other mix runs the body.
        if (composer.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (events == null) {
                composer.W(-2125605634);
                StatusText("Lade Ereignisse\u2026", composer, 6);
                composer.q(false);
            } else if (events.isEmpty()) {
                composer.W(-2125603889);
                StatusText("Keine Ereignisse in letzter Zeit.", composer, 6);
                composer.q(false);
            } else {
                composer.W(-1469124968);
                // a day header before the first event of each day
                d51 items = qr2.p();
                LocalDate lastDate = null;
                for (Event event : (List<Event>) events) {
                    // startTime is in epoch seconds. Multiplying by 1000.0 and casting truncates
                    // to whole milliseconds, and the calendar day is taken in the device's time
                    // zone.
                    LocalDate date = Instant.ofEpochMilli((long) (event.startTime * 1000.0)).atZone(ZoneId.systemDefault())
                            .toLocalDate();
                    // lastDate is updated only when a header is added. With events sorted by time,
                    // each day therefore gets exactly one header before its first event.
                    if (!ow0.d(date, lastDate)) {
                        String header = formatDay(date);
                        items.add(new DayHeader(header));
                        lastDate = date;
                    }
                    items.add(new EventEntry(event));
                }
                d51 listItems = qr2.k(items);
                bp1 contentPadding = ke.c(7);
                fe1 modifier = z91.I(ce1.a, z91.y);
                // The content lambda is rebuilt when the item list changes, or when client,
                // selected or listState changed, or when onEvent reads 16384.
                boolean invalid = composer.i(listItems) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.i(client))
                        | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.i(selected))
                        | ((dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && composer.i(listState)) | (dirty & 0xe000) == 16384;
                Object content = composer.L();
                if (invalid || content == gt.a) {
                    content = new h3(listItems, client, selected, listState, onEvent, (byte) 3);
                    composer.f0(content);
                }
                nn0.c(384, 506, null, null, null, null, (pj0) content, composer, null, modifier, contentPadding, false);
                composer.q(false);
            }
        } else {
            composer.R();
        }
        oz1 scope = composer.s();
        if (scope != null) {
            scope.d = new v51(client, events, selected, listState, onEvent, changed, (byte) 0);
        }
    }

    /**
     * Bit 0x10 of defaults means cameraName was not supplied. The camera part of the details line
     * is then null, whatever cameraName holds.
     */
    public static final void EventItem(FrigateClient client, Event event, boolean selected, Map thumbnails, String cameraName, nj0 onClick, vk0 composer, int changed, int defaults) {
        pp0 shape = gj.n;
        double startTime = event.startTime;
        String eventId = event.id;
        composer.X(3411288);
        int dirty = (composer.i(client) ? 4 : 2) | changed | (composer.i(event) ? 32 : 16) | (composer.h(selected) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(thumbnails) ? 2048 : 1024;
        }
        int cameraNameDefault = defaults & 0x10;
        int dirty1;
        String cameraNameArg;
        if (cameraNameDefault != 0) {
            dirty1 = dirty | 0x6000;
            cameraNameArg = cameraName;
        } else {
            cameraNameArg = cameraName;
            dirty1 = dirty | (composer.g(cameraName) ? 16384 : 8192);
        }
        int dirty2 = dirty1 | (composer.i(onClick) ? 131072 : 65536);
        double start = startTime;
        String finalCameraName;
        // 74898 is 0x12492: all six groups read "same" and bit 0 is clear.
        if (composer.O(dirty2 & 1, (dirty2 & 0x12493) != 74898)) {
            String shownCameraName = cameraNameDefault != 0 ? null : cameraNameArg;
            // The thumbnail loader is rebuilt when thumbnails, event or client changed. It runs
            // keyed on eventId.
            int invalid = ((dirty2 & 0x1c00) != 2048 ? 0 : 1) | ((dirty2 & 0x70) != 32 && !composer.i(event) ? 0 : 1)
                    | ((dirty2 & 0xe) != 4 && !composer.i(client) ? 0 : 1);
            Object loadThumbnail = composer.L();
            vl empty = gt.a;
            if (invalid != 0 || loadThumbnail == empty) {
                loadThumbnail = new s7(thumbnails, event, client, null, (byte) 4);
                composer.f0(loadThumbnail);
            }
            yg.h((dk0) loadThumbnail, composer, eventId);
            Iterable labels = event.labels;
            ArrayList mapped = new ArrayList<>(wp.h0(labels));
            for (String label : (Iterable<String>) labels) {
                mapped.add(toEventLabel(label));
            }
            List distinct = vp.m0(mapped);
            // An event without labels is shown as "motion", so the icon row and the dot colour
            // always have at least one label to read.
            List shownLabels = distinct.isEmpty() ? qr2.K(toEventLabel("motion")) : distinct;
            fe1 rowModifier = ke.T(gj.h(ow0.f(bc2.a, selected ? hr0.c : hr0.a, shape), false, null, onClick, 15), 16.0F, 8.0F);
            boolean reviewed = event.reviewed;
            ce1 modifierCompanion = ce1.a;
            // Only reviewed rows that are not selected get the extra qn.k modifier. The selected
            // row never does, even when reviewed.
            fe1 dimmedRowModifier = rowModifier.c(reviewed && !selected ? qn.k(modifierCompanion, 0.55F) : modifierCompanion);
            hi centerVertically = c4.u;
            p42 rowPolicy = o42.a(gj.b, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            dr1 rowLocals = composer.m();
            fe1 rowMaterialized = d6.M(composer, dimmedRowModifier);
            composer.Z();
            boolean inserting = composer.S;
            au nodeFactory = mz0.b0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            ua setMeasurePolicy = c4.G;
            dr0.F(setMeasurePolicy, composer, rowPolicy);
            ua setLocals = c4.F;
            dr0.F(setLocals, composer, rowLocals);
            Integer rowKeyBoxed = rowKey;
            ua setCompositeKey = c4.H;
            dr0.F(setCompositeKey, composer, rowKeyBoxed);
            dr0.y(composer);
            ua setModifier = c4.E;
            dr0.F(setModifier, composer, rowMaterialized);
            // 112 by 63 gives 112/63 = 1.777…, the same ratio as the 1.7777778F video box.
            ac2 thumbnailSize = new ac2(112.0F, 0.0F, 112.0F, 0.0F, 10);
            fe1 thumbnailModifier = ow0.f(gj.i(bc2.b(thumbnailSize, 63.0F), h42.b(8.0F)), hr0.c, shape);
            ma1 boxPolicy = oj.c(c4.k, false);
            int boxKey = Long.hashCode(composer.T);
            dr1 boxLocals = composer.m();
            fe1 boxMaterialized = d6.M(composer, thumbnailModifier);
            composer.Z();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            dr0.F(setMeasurePolicy, composer, boxPolicy);
            dr0.F(setLocals, composer, boxLocals);
            be0.q(boxKey, composer, setCompositeKey, composer);
            dr0.F(setModifier, composer, boxMaterialized);
            // No bitmap for eventId leaves the box empty. It fills in once the loader has put a
            // bitmap under that id.
            Bitmap bitmap = (Bitmap) thumbnails.get(eventId);
            if (bitmap == null) {
                composer.W(-564030286);
                composer.q(false);
            } else {
                composer.W(-564030285);
                k7 image = new k7(bitmap);
                nn0.b(image, null, bc2.b, pv.a, composer, 25008);
                composer.q(false);
            }
            composer.q(true);
            fe1 columnModifier = ke.W(new d01(1.0F), 14.0F, 0.0F, 0.0F, 0.0F, 14);
            wq columnPolicy = uq.a(gj.c, c4.w, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            dr1 columnLocals = composer.m();
            fe1 columnMaterialized = d6.M(composer, columnModifier);
            composer.Z();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            dr0.F(setMeasurePolicy, composer, columnPolicy);
            dr0.F(setLocals, composer, columnLocals);
            be0.q(columnKey, composer, setCompositeKey, composer);
            dr0.F(setModifier, composer, columnMaterialized);
            p42 labelRowPolicy = o42.a(new mc(4.0F, new h80((byte) 5)), centerVertically, composer, 54);
            int labelRowKey = Long.hashCode(composer.T);
            dr1 labelRowLocals = composer.m();
            fe1 labelRowMaterialized = d6.M(composer, modifierCompanion);
            composer.Z();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            dr0.F(setMeasurePolicy, composer, labelRowPolicy);
            dr0.F(setLocals, composer, labelRowLocals);
            be0.q(labelRowKey, composer, setCompositeKey, composer);
            dr0.F(setModifier, composer, labelRowMaterialized);
            composer.W(252278962);
            for (EventLabel label : (List<EventLabel>) shownLabels) {
                pr0.a(ln0.W(label.iconRes, composer), null, bc2.e(18.0F), label.color, composer, 440);
            }
            composer.q(false);
            Object labelText = composer.L();
            if (labelText == empty) {
                labelText = new v60((byte) 29);
                composer.f0(labelText);
            }
            String labelLine = vp.s0(shownLabels, " \u00b7 ", null, null, (pj0) labelText, 30);
            a90 typographyLocal = ds2.a;
            yn2 labelStyle = ((cs2) composer.k(typographyLocal)).m;
            gn2.b(labelLine, ke.W(modifierCompanion, 4.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 131068);
            composer.q(true);
            String time = formatTime(start);
            Number endTime = event.endTime;
            // A missing endTime shows "läuft" instead of a duration. A negative difference shows
            // "0:00" through formatDuration.
            String details = vp.s0(qr2.M(new String[]{shownCameraName, time, endTime != null ? formatDuration(endTime.doubleValue() - start) : "l\u00e4uft"}),
                    " \u00b7 ", null, null, null, 62);
            yn2 detailStyle = ((cs2) composer.k(typographyLocal)).o;
            fe1 detailModifier = ke.W(modifierCompanion, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            gn2.b(details, detailModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, detailStyle, composer, 48, 0, 131068);
            composer.q(true);
            long dotColor = ((EventLabel) vp.n0(shownLabels)).color;
            fe1 dotSize = bc2.e(10.0F);
            g42 circle = h42.a;
            fe1 dotClip = gj.i(dotSize, circle);
            fe1 dotFill;
            // filled dot when the event has a clip, outlined otherwise
            if (event.hasClip) {
                dotFill = ow0.f(modifierCompanion, dotColor, shape);
            } else {
                rd2 brush = new rd2(dotColor);
                dotFill = new dj(2.0F, brush, circle);
            }
            oj.a(dotClip.c(dotFill), composer, 0);
            composer.q(true);
            finalCameraName = shownCameraName;
        } else {
            composer.R();
            finalCameraName = cameraNameArg;
        }
        oz1 scope = composer.s();
        if (scope != null) {
            scope.d = new z51(client, event, selected, thumbnails, finalCameraName, onClick, changed, defaults);
        }
    }

    public static final void StatusText(String text, vk0 composer, int changed) {
        composer.X(813596813);
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            fe1 modifier = ke.S(bc2.a, 24.0F);
            ma1 boxPolicy = oj.c(c4.o, false);
            int compositeKey = Long.hashCode(composer.T);
            dr1 locals = composer.m();
            fe1 materialized = d6.M(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.l(mz0.b0);
            } else {
                composer.i0();
            }
            dr0.F(c4.G, composer, boxPolicy);
            dr0.F(c4.F, composer, locals);
            Integer compositeKeyBoxed = compositeKey;
            dr0.F(c4.H, composer, compositeKeyBoxed);
            dr0.y(composer);
            dr0.F(c4.E, composer, materialized);
            gn2.b(text, null, hr0.f, 0L, 0L, 0L, 0, false, 0, 0, ((cs2) composer.k(ds2.a)).k, composer, 6, 0, 131066);
            composer.q(true);
        } else {
            composer.R();
        }
        oz1 scope = composer.s();
        if (scope != null) {
            scope.d = new y51(text, changed, (byte) 0);
        }
    }

    public static final void LiveBadge(nj0 onClick, vk0 composer, int changed) {
        composer.X(1151429422);
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            g42 shape = h42.a();
            ce1 modifierCompanion = ce1.a;
            fe1 clipped = gj.i(modifierCompanion, shape);
            long background = cq.b(cq.b, 0.55F);
            pp0 rectangle = gj.n;
            fe1 modifier = ke.T(gj.h(ow0.f(clipped, background, rectangle), false, null, onClick, 15), 16.0F, 10.0F);
            hi centerVertically = c4.u;
            p42 rowPolicy = o42.a(gj.b, centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            dr1 locals = composer.m();
            fe1 materialized = d6.M(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.l(mz0.b0);
            } else {
                composer.i0();
            }
            dr0.F(c4.G, composer, rowPolicy);
            dr0.F(c4.F, composer, locals);
            Integer compositeKeyBoxed = compositeKey;
            dr0.F(c4.H, composer, compositeKeyBoxed);
            dr0.y(composer);
            dr0.F(c4.E, composer, materialized);
            oj.a(ow0.f(gj.i(bc2.e(7.0F), h42.a), hr0.j, rectangle), composer, 0);
            yn2 style = ((cs2) composer.k(ds2.a)).m;
            gn2.b("LIVE", ke.W(modifierCompanion, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, 0L, 0L, 0, false, 0, 0, style, composer, 54, 0, 131068);
            composer.q(true);
        } else {
            composer.R();
        }
        oz1 scope = composer.s();
        if (scope != null) {
            scope.d = new r(onClick, changed, (byte) 13);
        }
    }

    /**
     * Shows one camera in one of three modes: a recorded event (openEvent set), a playback range
     * (playbackTime set) or live (neither set). live is 1 only in the last case. openEvent takes
     * priority over playbackTime for the video, and playbackTime takes priority for the chart
     * marker.
     */
    public static final void CameraScreen(FrigateClient client, Camera camera, String initialEventId, nj0 onBack, vk0 composer, int changed) {
        qt2 overlayAlignment = z91.v;
        String cameraName = camera.name;
        composer.X(-86390221);
        int dirty = changed | (composer.i(client) ? 4 : 2) | (composer.g(camera) ? 32 : 16) | (composer.g(initialEventId) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            Object openEventObj = composer.L();
            vl empty = gt.a;
            if (openEventObj == empty) {
                openEventObj = mr0.B(null);
                composer.f0(openEventObj);
            }
            uh1 openEvent = (uh1) openEventObj;
            Object playbackTimeObj = composer.L();
            if (playbackTimeObj == empty) {
                playbackTimeObj = mr0.B(null);
                composer.f0(playbackTimeObj);
            }
            uh1 playbackTime = (uh1) playbackTimeObj;
            // pendingEventId is rebuilt from initialEventId only when that parameter's group reads
            // 256 (changed). A new initialEventId therefore replaces any pending id, while an
            // unchanged one leaves the pending value alone.
            int eventIdChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object pendingEventIdObj = composer.L();
            if (eventIdChanged != 0 || pendingEventIdObj == empty) {
                pendingEventIdObj = mr0.B(initialEventId);
                composer.f0(pendingEventIdObj);
            }
            uh1 pendingEventId = (uh1) pendingEventIdObj;
            Object backObj = composer.L();
            if (backObj == empty) {
                backObj = new pg(onBack, openEvent, playbackTime, (byte) 7);
                composer.f0(backObj);
            }
            nj0 back = (nj0) backObj;
            nw0.a(false, back, composer, 0);
            int landscape;
            // Configuration.orientation 2 is ORIENTATION_LANDSCAPE. Landscape lets the video fill
            // the screen, draws the header over it and leaves out the timeline and the event list.
            if (((Configuration) composer.k(e6.a)).orientation == 2) {
                landscape = 1;
            } else {
                landscape = 0;
            }
            Object mutedObj = composer.L();
            if (mutedObj == empty) {
                // Live audio starts muted. The mute button is shown only once liveReady turns
                // true.
                mutedObj = mr0.B(Boolean.TRUE);
                composer.f0(mutedObj);
            }
            uh1 muted = (uh1) mutedObj;
            Object statusObj = composer.L();
            if (statusObj == empty) {
                statusObj = mr0.B("verbinde\u2026");
                composer.f0(statusObj);
            }
            uh1 status = (uh1) statusObj;
            Object liveReadyObj = composer.L();
            if (liveReadyObj == empty) {
                liveReadyObj = mr0.B(Boolean.FALSE);
                composer.f0(liveReadyObj);
            }
            uh1 liveReady = (uh1) liveReadyObj;
            Object eventsObj = composer.L();
            if (eventsObj == empty) {
                eventsObj = mr0.B(null);
                composer.f0(eventsObj);
            }
            uh1 events = (uh1) eventsObj;
            Object listStateObj = composer.L();
            if (listStateObj == empty) {
                listStateObj = new hd2();
                composer.f0(listStateObj);
            }
            hd2 listState = (hd2) listStateObj;
            d41 lifecycle = ((a41) composer.k(f71.a)).f();
            boolean lifecycleChanged = composer.i(lifecycle);
            int clientBits = dirty & 0xe;
            boolean invalid = lifecycleChanged | (clientBits == 4 || composer.i(client));
            int cameraBits = dirty & 0x70;
            // Events are reloaded when the lifecycle or the client changes, when the camera group
            // reads 32, or when pendingEventId reports a change. The effect is keyed on
            // cameraName.
            boolean invalidLoad = invalid | cameraBits == 32 | composer.g(pendingEventId);
            Object loadEvents = composer.L();
            if (invalidLoad || loadEvents == empty) {
                loadEvents = new cb(lifecycle, client, camera, events, pendingEventId, openEvent, null);
                composer.f0(loadEvents);
            }
            yg.h((dk0) loadEvents, composer, cameraName);
            Event opened = (Event) openEvent.getValue();
            Double playbackStart = (Double) playbackTime.getValue();
            // Subtitle precedence: an opened event shows its start time and labels, a playback
            // range shows its start time, and only live mode shows the connection status text.
            String subtitle = opened != null ? "Aufnahme \u00b7 " + formatTime(opened.startTime) + " \u00b7 " + eventLabels(opened)
                    : playbackStart != null ? wk1.e("Aufnahme \u00b7 ab ", formatTime(playbackStart.doubleValue())) : (String) status.getValue();
            int live;
            if (opened == null && playbackStart == null) {
                live = 1;
            } else {
                live = 0;
            }
            de0 fillMaxSize = bc2.b;
            long background = hr0.a;
            pp0 shape = gj.n;
            fe1 columnModifier = ow0.f(fillMaxSize, background, shape);
            wq columnPolicy = uq.a(gj.c, c4.w, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            dr1 columnLocals = composer.m();
            fe1 columnMaterialized = d6.M(composer, columnModifier);
            composer.Z();
            boolean inserting = composer.S;
            au nodeFactory = mz0.b0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            ua setMeasurePolicy = c4.G;
            dr0.F(setMeasurePolicy, composer, columnPolicy);
            ua setLocals = c4.F;
            dr0.F(setLocals, composer, columnLocals);
            Integer columnKeyBoxed = columnKey;
            ua setCompositeKey = c4.H;
            dr0.F(setCompositeKey, composer, columnKeyBoxed);
            dr0.y(composer);
            ua setModifier = c4.E;
            dr0.F(setModifier, composer, columnMaterialized);
            ce1 modifierCompanion = ce1.a;
            if (landscape == 0) {
                composer.W(98375031);
                boolean showLive;
                if (live != 0 && (Boolean) liveReady.getValue()) {
                    showLive = true;
                } else {
                    showLive = false;
                }
                // dirty >> 3 & 0xe moves camera's bits (0x70) down into the first group (0xe) that
                // CameraHeader expects. For example, 0x20 becomes 0x4.
                CameraHeader(camera, subtitle, showLive, back, z91.I(modifierCompanion, z91.w), composer, dirty >> 3 & 0xe);
            } else {
                composer.W(-1245266375);
            }
            composer.q(false);
            // 1.7777778 is 16/9. In portrait the video box keeps that ratio at full width; in
            // landscape it fills the whole screen.
            fe1 videoSize = landscape != 0 ? fillMaxSize : bz.c(bc2.a, 1.7777778F);
            long black = cq.b;
            fe1 videoModifier = ow0.f(videoSize, black, shape);
            ma1 boxPolicy = oj.c(c4.k, false);
            int boxKey = Long.hashCode(composer.T);
            dr1 boxLocals = composer.m();
            fe1 boxMaterialized = d6.M(composer, videoModifier);
            composer.Z();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            dr0.F(setMeasurePolicy, composer, boxPolicy);
            dr0.F(setLocals, composer, boxLocals);
            be0.q(boxKey, composer, setCompositeKey, composer);
            dr0.F(setModifier, composer, boxMaterialized);
            if (opened != null) {
                composer.W(-782170605);
                composer.S(944792931, 0, opened.id, null);
                String clipUrl = client.clipUrl(opened.camera, opened.startTime, opened.endTime);
                List clientDefaults = FrigateClient.defaults;
                // 8 makes VideoPlayer test client with composer.i rather than composer.g.
                // clientBits forwards what this call already knows about client.
                VideoPlayer(client, clipUrl, composer, 8 | clientBits);
                composer.q(false);
                composer.q(false);
            } else if (playbackStart != null) {
                composer.W(-782170605);
                composer.S(944799108, 0, playbackStart, null);
                // plays at most one hour from the chosen start, never past now
                String clipUrl = client.clipUrl(cameraName, playbackStart,
                        Math.min(playbackStart.doubleValue() + 3600.0, System.currentTimeMillis() / 1000.0));
                List clientDefaults = FrigateClient.defaults;
                VideoPlayer(client, clipUrl, composer, 8 | clientBits);
                composer.q(false);
                composer.q(false);
            } else {
                composer.W(944803609);
                boolean mutedValue = (Boolean) muted.getValue();
                Object onStatus = composer.L();
                if (onStatus == empty) {
                    onStatus = new u51(status, liveReady, (byte) 0);
                    composer.f0(onStatus);
                }
                dk0 onStatusChange = (dk0) onStatus;
                List clientDefaults = FrigateClient.defaults;
                // 0xc00 fills onStatusChange's group, so LiveView does not check it. The lambda
                // passed is the one stored once above. Camera and client bits are forwarded; muted
                // is left for LiveView to check.
                LiveView(client, camera, mutedValue, onStatusChange, composer, 0xc08 | clientBits | cameraBits);
                composer.q(false);
            }
            if (landscape != 0) {
                composer.W(944807498);
                boolean showLive = live != 0 && (Boolean) liveReady.getValue();
                cq[] gradient = new cq[2];
                long dimmedBlack = cq.b(black, 0.7F);
                gradient[0] = new cq(dimmedBlack);
                long transparent = cq.f;
                gradient[1] = new cq(transparent);
                List colors = qr2.L(gradient);
                // The overlay header sits on a vertical gradient from black at 0.7 down to cq.f,
                // so the text stays readable over the video.
                CameraHeader(camera, subtitle, showLive, back, z91.I(ow0.e(modifierCompanion, new s41(0L, 2139095040L, colors)), overlayAlignment), composer, dirty >> 3 & 0xe);
                composer.q(false);
            } else {
                composer.W(-775528173);
                composer.q(false);
            }
            fe1 controlsModifier = ke.S(z91.c(c4.s).c(landscape != 0 ? z91.I(modifierCompanion, overlayAlignment) : modifierCompanion), 10.0F);
            p42 controlsPolicy = o42.a(new mc(8.0F, new h80((byte) 5)), c4.t, composer, 6);
            int controlsKey = Long.hashCode(composer.T);
            dr1 controlsLocals = composer.m();
            fe1 controlsMaterialized = d6.M(composer, controlsModifier);
            composer.Z();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            dr0.F(setMeasurePolicy, composer, controlsPolicy);
            dr0.F(setLocals, composer, controlsLocals);
            be0.q(controlsKey, composer, setCompositeKey, composer);
            dr0.F(setModifier, composer, controlsMaterialized);
            // Sharing is offered only for an opened event that has an endTime. Events still
            // running have no share button.
            if (opened != null && opened.endTime != null) {
                composer.W(154252231);
                Context context = (Context) composer.k(e6.b);
                Object scopeObj = composer.L();
                if (scopeObj == empty) {
                    scopeObj = yg.x(composer);
                    composer.f0(scopeObj);
                }
                jx coroutineScope = (jx) scopeObj;
                boolean invalidShare = composer.i(coroutineScope) | composer.i(context) | (clientBits == 4 || composer.i(client)) | composer.i(opened) | cameraBits == 32;
                Object share = composer.L();
                if (invalidShare || share == empty) {
                    p8 shareAction = new p8(coroutineScope, context, client, opened, camera, (byte) 2);
                    composer.f0(shareAction);
                    share = shareAction;
                }
                sg1.a("Teilen", (nj0) share, composer, 6);
                composer.q(false);
            } else {
                composer.W(154505935);
                composer.q(false);
            }
            // Outside live mode a LIVE badge returns to live through a61, which is built from
            // openEvent and playbackTime. In live mode the mute button appears once liveReady is
            // true.
            if (live == 0) {
                composer.W(697721787);
                Object goLive = composer.L();
                if (goLive == empty) {
                    goLive = new a61(openEvent, playbackTime, (byte) 0);
                    composer.f0(goLive);
                }
                LiveBadge((nj0) goLive, composer, 6);
                composer.q(false);
            } else {
                if ((Boolean) liveReady.getValue()) {
                    composer.W(697724088);
                    boolean mutedValue = (Boolean) muted.getValue();
                    Object toggleMute = composer.L();
                    if (toggleMute == empty) {
                        toggleMute = new w9(muted, (byte) 6);
                        composer.f0(toggleMute);
                    }
                    MuteButton(mutedValue, (nj0) toggleMute, composer, 48);
                } else {
                    composer.W(154645807);
                }
                composer.q(false);
            }
            composer.q(true);
            composer.q(true);
            if (landscape == 0) {
                composer.W(-1243667209);
                List eventList = (List) events.getValue();
                // While events are still null, the chart gets va0.j instead. EventList still
                // receives the raw value, so it can tell "loading" from "empty".
                if (eventList == null) {
                    eventList = va0.j;
                }
                // The chart marker follows playbackStart first, then the opened event's start. In
                // live mode it is null.
                Double currentTime = playbackStart == null ? opened != null ? Double.valueOf(opened.startTime) : null : playbackStart;
                Object onTime = composer.L();
                if (onTime == empty) {
                    onTime = new b61(openEvent, playbackTime, (byte) 0);
                    composer.f0(onTime);
                }
                TimelineChart(eventList, currentTime, (pj0) onTime, composer, 384);
                List currentEvents = (List) events.getValue();
                Event selectedEvent = (Event) openEvent.getValue();
                Object onEvent = composer.L();
                if (onEvent == empty) {
                    onEvent = new b61(openEvent, playbackTime, (byte) 1);
                    composer.f0(onEvent);
                }
                // 0x6e08 sets bit 8 (client checked with composer.i) and fills the listState and
                // onEvent groups. Both values come from slots stored once above. events and
                // selected are still checked inside EventList.
                EventList(client, currentEvents, selectedEvent, listState, (pj0) onEvent, composer, clientBits | 0x6e08);
                composer.q(false);
            } else {
                composer.W(-1243480775);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.R();
        }
        oz1 scope = composer.s();
        if (scope != null) {
            scope.d = new wh(client, camera, initialEventId, onBack, changed, (byte) 2);
        }
    }

    /**
     * Live stream for one camera. The stream shows while error is null; on error a snapshot is
     * loaded and shown. Connection starts only once a stream source is known.
     */
    public static final void LiveView(FrigateClient client, Camera camera, boolean muted, dk0 onStatusChange, vk0 composer, int changed) {
        String cameraName = camera.name;
        composer.X(59732663);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(client) : composer.i(client)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(camera) : composer.i(camera)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(muted) ? 256 : 128;
        }
        int dirty1 = (changed & 0xc00) == 0 ? dirty | (composer.i(onStatusChange) ? 2048 : 1024) : dirty;
        if (composer.O(dirty1 & 1, (dirty1 & 0x493) != 1170)) {
            Context context = (Context) composer.k(e6.b);
            Object lastFrameAtObj = composer.L();
            vl empty = gt.a;
            if (lastFrameAtObj == empty) {
                lastFrameAtObj = mr0.B(null);
                composer.f0(lastFrameAtObj);
            }
            uh1 lastFrameAt = (uh1) lastFrameAtObj;
            Object errorObj = composer.L();
            if (errorObj == empty) {
                errorObj = mr0.B(null);
                composer.f0(errorObj);
            }
            uh1 error = (uh1) errorObj;
            Object sessionObj = composer.L();
            if (sessionObj == empty) {
                sessionObj = mr0.B(null);
                composer.f0(sessionObj);
            }
            uh1 session = (uh1) sessionObj;
            Object snapshotObj = composer.L();
            if (snapshotObj == empty) {
                snapshotObj = mr0.B(null);
                composer.f0(snapshotObj);
            }
            uh1 snapshot = (uh1) snapshotObj;
            Object aspectRatioObj = composer.L();
            if (aspectRatioObj == empty) {
                // Until another value is stored, the view is sized at 16:9.
                aspectRatioObj = mr0.B(1.7777778F);
                composer.f0(aspectRatioObj);
            }
            uh1 aspectRatio = (uh1) aspectRatioObj;
            Object streamSourceObj = composer.L();
            if (streamSourceObj == empty) {
                streamSourceObj = mr0.B(null);
                composer.f0(streamSourceObj);
            }
            uh1 streamSource = (uh1) streamSourceObj;
            Object rendererObj = composer.L();
            if (rendererObj == empty) {
                // The renderer is created and initialised once per slot, on the EGL context from
                // EglProvider. g61 gets session, lastFrameAt and aspectRatio. Scaling keeps the
                // aspect ratio (SCALE_ASPECT_FIT).
                SurfaceViewRenderer newRenderer = new SurfaceViewRenderer(context);
                rendererObj = newRenderer;
                Object eglBase = EglProvider.eglBase.getValue();
                newRenderer.init(((EglBase) eglBase).getEglBaseContext(), new g61(session, lastFrameAt, aspectRatio));
                newRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                newRenderer.setEnableHardwareScaler(true);
                composer.f0(rendererObj);
            }
            SurfaceViewRenderer renderer = (SurfaceViewRenderer) rendererObj;
            int clientBits = dirty1 & 0xe;
            int clientChanged = clientBits != 4 && ((dirty1 & 8) == 0 || !composer.i(client)) ? 0 : 1;
            int cameraBits = dirty1 & 0x70;
            int invalidSource = clientChanged | (cameraBits != 32 && ((dirty1 & 0x40) == 0 || !composer.i(camera)) ? 0 : 1);
            Object loadSource = composer.L();
            // The stream source is reloaded when client or camera changed. The effect is keyed on
            // cameraName.
            if (invalidSource != 0 || loadSource == empty) {
                loadSource = new cb(camera, null, client, streamSource, error);
                composer.f0(loadSource);
            }
            yg.h((dk0) loadSource, composer, cameraName);
            String source = (String) streamSource.getValue();
            // With no source yet, no connect effect runs.
            if (source == null) {
                composer.W(1380682142);
                composer.q(false);
            } else {
                composer.W(1380682143);
                // Connect is rebuilt when context, client, source or renderer changes. The effect
                // itself is keyed on source.
                boolean invalidConnect = composer.i(context) | (clientBits == 4 || (dirty1 & 8) != 0 && composer.i(client)) | composer.g(source) | composer.i(renderer);
                Object connect = composer.L();
                if (invalidConnect || connect == empty) {
                    qj connectEffect = new qj(context, client, source, renderer, error, session, (byte) 1);
                    composer.f0(connectEffect);
                    connect = connectEffect;
                }
                yg.e(source, (pj0) connect, composer);
                composer.q(false);
            }
            boolean rendererChanged = composer.i(renderer);
            Object release = composer.L();
            if (rendererChanged || release == empty) {
                release = new q51(renderer, (byte) 1);
                composer.f0(release);
            }
            pj0 releaseEffect = (pj0) release;
            qs2 unit = qs2.a;
            yg.e(unit, releaseEffect, composer);
            Object watchdog = composer.L();
            if (watchdog == empty) {
                // The watchdog is built once from lastFrameAt and error, and restarts with
                // cameraName.
                watchdog = new h(lastFrameAt, error, null, (byte) 14);
                composer.f0(watchdog);
            }
            yg.h((dk0) watchdog, composer, cameraName);
            Boolean mutedBoxed = muted;
            q61 currentSession = (q61) session.getValue();
            int mutedChanged = (dirty1 & 0x380) == 256 ? 1 : 0;
            Object applyMute = composer.L();
            // The mute lambda is rebuilt when muted reads 256. It runs keyed on both muted and the
            // current session.
            if (mutedChanged != 0 || applyMute == empty) {
                applyMute = new e00(muted, session, null);
                composer.f0(applyMute);
            }
            yg.i(mutedBoxed, currentSession, (dk0) applyMute, composer);
            // A snapshot is fetched only while error is non-null. The loader is rebuilt when
            // client or camera changed.
            if ((String) error.getValue() != null) {
                composer.W(1568574803);
                int invalidSnapshot = (clientBits != 4 && ((dirty1 & 8) == 0 || !composer.i(client)) ? 0 : 1)
                        | (cameraBits != 32 && ((dirty1 & 0x40) == 0 || !composer.i(camera)) ? 0 : 1);
                Object loadSnapshot = composer.L();
                if (invalidSnapshot != 0 || loadSnapshot == empty) {
                    loadSnapshot = new f61(camera, null, client, session, snapshot);
                    composer.f0(loadSnapshot);
                }
                yg.h((dk0) loadSnapshot, composer, unit);
                composer.q(false);
            } else {
                composer.W(1381390059);
                composer.q(false);
            }
            String errorValue = (String) error.getValue();
            Long lastFrameValue = (Long) lastFrameAt.getValue();
            String sourceValue = (String) streamSource.getValue();
            int invalidStatus = ((dirty1 & 0x1c00) == 2048 ? 1 : 0) | (cameraBits != 32 && ((dirty1 & 0x40) == 0 || !composer.i(camera)) ? 0 : 1);
            Object report = composer.L();
            if (invalidStatus != 0 || report == empty) {
                jk reportStatus = new jk(onStatusChange, camera, error, lastFrameAt, streamSource, null);
                composer.f0(reportStatus);
                report = reportStatus;
            }
            dk0 reportBlock = (dk0) report;
            ax parentContext = composer.R;
            // The status report restarts whenever the error, the last frame time or the source
            // value reports a change.
            boolean keysChanged = composer.g(errorValue) | composer.g(lastFrameValue) | composer.g(sourceValue);
            Object launched = composer.L();
            if (keysChanged || launched == empty) {
                launched = new py0(parentContext, reportBlock);
                composer.f0(launched);
            }
            py0 launchedEffect = (py0) launched;
            de0 fillMaxSize = bc2.b;
            ma1 boxPolicy = oj.c(c4.k, false);
            int compositeKey = Long.hashCode(composer.T);
            dr1 locals = composer.m();
            fe1 materialized = d6.M(composer, fillMaxSize);
            composer.Z();
            if (composer.S) {
                composer.l(mz0.b0);
            } else {
                composer.i0();
            }
            dr0.F(c4.G, composer, boxPolicy);
            dr0.F(c4.F, composer, locals);
            Integer compositeKeyBoxed = compositeKey;
            dr0.F(c4.H, composer, compositeKeyBoxed);
            dr0.y(composer);
            dr0.F(c4.E, composer, materialized);
            if ((String) error.getValue() == null) {
                composer.W(605735180);
                boolean rendererChanged1 = composer.i(renderer);
                Object viewFactory = composer.L();
                if (rendererChanged1 || viewFactory == empty) {
                    viewFactory = new q51(renderer, (byte) 0);
                    composer.f0(viewFactory);
                }
                qn.a((pj0) viewFactory, bz.c(z91.c(c4.o), ((Number) aspectRatio.getValue()).floatValue()), null, composer, 0);
                composer.q(false);
            } else {
                // stream failed: show the last snapshot instead
                composer.W(1598021342);
                Bitmap bitmap = (Bitmap) snapshot.getValue();
                // If no snapshot has arrived yet, nothing is drawn on error.
                if (bitmap == null) {
                    composer.W(1598021341);
                    composer.q(false);
                } else {
                    composer.W(1598021342);
                    nn0.b(new k7(bitmap), camera.title, fillMaxSize, pv.b, composer, 24960);
                    composer.q(false);
                }
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.R();
        }
        oz1 scope = composer.s();
        if (scope != null) {
            scope.d = new r51(client, camera, muted, onStatusChange, changed);
        }
    }

    public static final void TimelineChart(List events, Double currentTime, pj0 onTime, vk0 composer, int changed) {
        composer.X(-1220883333);
        // Draws the last 24 hours ending at now, with tap and drag to pick a time. 146 is 0x92:
        // the three groups all read "same".
        int dirty = changed | (composer.g(events) ? 4 : 2) | (composer.g(currentTime) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            int eventsBits = dirty & 0xe;
            int eventsChanged = eventsBits != 4 ? 0 : 1;
            Object nowObj = composer.L();
            vl empty = gt.a;
            // now is refreshed only when events changed (group 4) or on first use. Between event
            // list changes the window end stays fixed, and the window does not slide with the
            // clock.
            if (eventsChanged != 0 || nowObj == empty) {
                nowObj = System.currentTimeMillis() / 1000.0;
                composer.f0(nowObj);
            }
            double now = ((Number) nowObj).doubleValue();
            double start = now - 86400.0;
            Object dragXObj = composer.L();
            if (dragXObj == empty) {
                dragXObj = mr0.B(null);
                composer.f0(dragXObj);
            }
            uh1 dragX = (uh1) dragXObj;
            Object widthObj = composer.L();
            if (widthObj == empty) {
                // width starts at 1.0F rather than 0, so timeAtFraction divides by a non-zero
                // value before any other width is stored.
                widthObj = mr0.B(1.0F);
                composer.f0(widthObj);
            }
            uh1 width = (uh1) widthObj;
            de0 fillMaxWidth = bc2.a;
            fe1 columnModifier = ke.T(fillMaxWidth, 16.0F, 10.0F);
            wq columnPolicy = uq.a(gj.c, c4.w, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            dr1 columnLocals = composer.m();
            fe1 columnMaterialized = d6.M(composer, columnModifier);
            composer.Z();
            boolean inserting = composer.S;
            au nodeFactory = mz0.b0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            ua setMeasurePolicy = c4.G;
            dr0.F(setMeasurePolicy, composer, columnPolicy);
            ua setLocals = c4.F;
            dr0.F(setLocals, composer, columnLocals);
            Integer columnKeyBoxed = columnKey;
            ua setCompositeKey = c4.H;
            dr0.F(setCompositeKey, composer, columnKeyBoxed);
            dr0.y(composer);
            ua setModifier = c4.E;
            dr0.F(setModifier, composer, columnMaterialized);
            jc horizontalArrangement = gj.b;
            hi verticalAlignment = c4.t;
            p42 headerPolicy = o42.a(horizontalArrangement, verticalAlignment, composer, 0);
            int headerKey = Long.hashCode(composer.T);
            dr1 headerLocals = composer.m();
            fe1 headerMaterialized = d6.M(composer, fillMaxWidth);
            composer.Z();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            dr0.F(setMeasurePolicy, composer, headerPolicy);
            dr0.F(setLocals, composer, headerLocals);
            be0.q(headerKey, composer, setCompositeKey, composer);
            dr0.F(setModifier, composer, headerMaterialized);
            a90 typographyLocal = ds2.a;
            yn2 captionStyle = ((cs2) composer.k(typographyLocal)).o;
            gn2.b("LETZTE 24 H", new d01(1.0F), 0L, 0L, 0L, 0L, 0, false, 0, 0, captionStyle, composer, 6, 0, 131068);
            Number drag = (Float) dragX.getValue();
            if (drag == null) {
                composer.W(-1378372469);
                composer.q(false);
            } else {
                composer.W(-1378372468);
                String dragTime = formatTime(timeAtFraction(start, width, drag.floatValue()));
                yn2 dragStyle = ((cs2) composer.k(typographyLocal)).o;
                gn2.b(dragTime, null, hr0.g, 0L, 0L, 0L, 0, false, 0, 0, dragStyle, composer, 0, 0, 131066);
                composer.q(false);
            }
            composer.q(true);
            fe1 chartModifier = ke.W(bc2.b(fillMaxWidth, 40.0F), 0.0F, 6.0F, 0.0F, 0.0F, 13);
            Double nowKey = now;
            boolean startChanged = composer.c(start);
            Object tapHandler = composer.L();
            // Tap and drag handlers are rebuilt only when start changes. Each is keyed on now in
            // oi2.a.
            if (startChanged || tapHandler == empty) {
                tapHandler = new i61(start, onTime, width);
                composer.f0(tapHandler);
            }
            fe1 withTap = oi2.a(chartModifier, nowKey, (PointerInputEventHandler) tapHandler);
            Double nowKey1 = now;
            boolean startChanged1 = composer.c(start);
            Object dragHandler = composer.L();
            if (startChanged1 || dragHandler == empty) {
                dragHandler = new k61(dragX, onTime, start, width);
                composer.f0(dragHandler);
            }
            fe1 withDrag = oi2.a(withTap, nowKey1, (PointerInputEventHandler) dragHandler);
            // The drawing lambda is rebuilt when start or now changes, or when events or
            // currentTime read as changed.
            boolean invalidDraw = composer.c(start) | composer.c(now) | eventsBits == 4 | (dirty & 0x70) == 32;
            Object draw = composer.L();
            if (invalidDraw || draw == empty) {
                draw = new w51(start, now, events, currentTime, width, dragX);
                composer.f0(draw);
            }
            nw0.b(withDrag, (pj0) draw, composer, 0);
            fe1 axisModifier = ke.W(fillMaxWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            p42 axisPolicy = o42.a(gj.e, verticalAlignment, composer, 6);
            int axisKey = Long.hashCode(composer.T);
            dr1 axisLocals = composer.m();
            fe1 axisMaterialized = d6.M(composer, axisModifier);
            composer.Z();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            dr0.F(setMeasurePolicy, composer, axisPolicy);
            dr0.F(setLocals, composer, axisLocals);
            be0.q(axisKey, composer, setCompositeKey, composer);
            dr0.F(setModifier, composer, axisMaterialized);
            composer.W(49149622);
            // tick labels every six hours across the last day
            Iterator ticks = qr2.L(new Double[]{start, start + 21600.0, start + 43200.0, start + 64800.0}).iterator();
            while (ticks.hasNext()) {
                String tick = formatTime(((Number) ticks.next()).doubleValue());
                gn2.b(tick, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((cs2) composer.k(ds2.a)).o, composer, 0, 0, 131070);
            }
            composer.q(false);
            gn2.b("jetzt", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((cs2) composer.k(ds2.a)).o, composer, 6, 0, 131070);
            composer.q(true);
            composer.q(true);
        } else {
            composer.R();
        }
        oz1 scope = composer.s();
        if (scope != null) {
            scope.d = new x9(events, currentTime, onTime, changed, (byte) 3);
        }
    }

    /**
     * Maps a horizontal position to an epoch second in the 24-hour window. x / width goes through
     * ln0.x with bounds 0 and 1, then is scaled to 86400 s. Example: x 540 on width 1080 gives
     * 0.5, so start + 43200.
     */
    public static final double timeAtFraction(double start, uh1 width, float x) {
        return ln0.x(x / ((Number) width.getValue()).floatValue(), 0.0F, 1.0F) * 86400.0 + start;
    }

    public static final void MuteButton(boolean muted, nj0 onClick, vk0 composer, int changed) {
        composer.X(-322955374);
        int dirty = (composer.h(muted) ? 4 : 2) | changed;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            fe1 modifier = gj.h(ow0.f(gj.i(bc2.e(44.0F), h42.a), muted ? cq.b(cq.b, 0.55F) : hr0.g, gj.n), false, null, onClick, 15);
            ma1 boxPolicy = oj.c(c4.o, false);
            int compositeKey = Long.hashCode(composer.T);
            dr1 locals = composer.m();
            fe1 materialized = d6.M(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.l(mz0.b0);
            } else {
                composer.i0();
            }
            dr0.F(c4.G, composer, boxPolicy);
            dr0.F(c4.F, composer, locals);
            Integer compositeKeyBoxed = compositeKey;
            dr0.F(c4.H, composer, compositeKeyBoxed);
            dr0.y(composer);
            dr0.F(c4.E, composer, materialized);
            // The icon and its description name the action a tap performs: muted offers to turn
            // sound on.
            pr0.a(ln0.W(muted ? 2131034222 : 2131034223, composer), muted ? "Ton einschalten" : "Ton ausschalten", bc2.e(22.0F),
                    muted ? hr0.e : hr0.a, composer, 392);
            composer.q(true);
        } else {
            composer.R();
        }
        oz1 scope = composer.s();
        if (scope != null) {
            scope.d = new p6(muted, onClick, changed);
        }
    }

    /**
     * Title row with back button. The LIVE marker appears only when live is true; CameraScreen
     * passes that only in live mode with liveReady set.
     */
    public static final void CameraHeader(Camera camera, String subtitle, boolean live, nj0 onBack, fe1 modifier, vk0 composer, int changed) {
        composer.X(1533325874);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(camera) : composer.i(camera)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(live) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onBack) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(modifier) ? 16384 : 8192;
        }
        if (composer.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            fe1 rowModifier = ke.T(modifier.c(bc2.a), 4.0F, 4.0F);
            hi centerVertically = c4.u;
            jc horizontalArrangement = gj.b;
            p42 rowPolicy = o42.a(horizontalArrangement, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            dr1 rowLocals = composer.m();
            fe1 rowMaterialized = d6.M(composer, rowModifier);
            composer.Z();
            boolean inserting = composer.S;
            au nodeFactory = mz0.b0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            ua setMeasurePolicy = c4.G;
            dr0.F(setMeasurePolicy, composer, rowPolicy);
            ua setLocals = c4.F;
            dr0.F(setLocals, composer, rowLocals);
            Integer rowKeyBoxed = rowKey;
            ua setCompositeKey = c4.H;
            dr0.F(setCompositeKey, composer, rowKeyBoxed);
            dr0.y(composer);
            ua setModifier = c4.E;
            dr0.F(setModifier, composer, rowMaterialized);
            fe1 backSize = bc2.e(48.0F);
            g42 circle = h42.a;
            fe1 backModifier = gj.h(gj.i(backSize, circle), false, null, onBack, 15);
            ma1 boxPolicy = oj.c(c4.o, false);
            int boxKey = Long.hashCode(composer.T);
            dr1 boxLocals = composer.m();
            fe1 boxMaterialized = d6.M(composer, backModifier);
            composer.Z();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            dr0.F(setMeasurePolicy, composer, boxPolicy);
            dr0.F(setLocals, composer, boxLocals);
            be0.q(boxKey, composer, setCompositeKey, composer);
            dr0.F(setModifier, composer, boxMaterialized);
            BackIcon(0, composer);
            composer.q(true);
            d01 weight = new d01(1.0F);
            wq columnPolicy = uq.a(gj.c, c4.w, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            dr1 columnLocals = composer.m();
            fe1 columnMaterialized = d6.M(composer, weight);
            composer.Z();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            dr0.F(setMeasurePolicy, composer, columnPolicy);
            dr0.F(setLocals, composer, columnLocals);
            be0.q(columnKey, composer, setCompositeKey, composer);
            dr0.F(setModifier, composer, columnMaterialized);
            String title = camera.title;
            a90 typographyLocal = ds2.a;
            gn2.b(title, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((cs2) composer.k(typographyLocal)).h, composer, 0, 0, 131070);
            gn2.b(subtitle, null, 0L, 0L, 0L, 0L, 0, false, 1, 0, ((cs2) composer.k(typographyLocal)).o, composer, dirty >> 3 & 0xe, 24576, 114686);
            composer.q(true);
            // The marker row and its text are added only in this branch. Without live the header
            // holds just the back button and the texts.
            if (live) {
                composer.W(1291085947);
                ce1 modifierCompanion = ce1.a;
                fe1 liveModifier = ke.W(modifierCompanion, 0.0F, 0.0F, 12.0F, 0.0F, 11);
                p42 livePolicy = o42.a(horizontalArrangement, centerVertically, composer, 48);
                int liveKey = Long.hashCode(composer.T);
                dr1 liveLocals = composer.m();
                fe1 liveMaterialized = d6.M(composer, liveModifier);
                composer.Z();
                if (composer.S) {
                    composer.l(nodeFactory);
                } else {
                    composer.i0();
                }
                dr0.F(setMeasurePolicy, composer, livePolicy);
                dr0.F(setLocals, composer, liveLocals);
                be0.q(liveKey, composer, setCompositeKey, composer);
                dr0.F(setModifier, composer, liveMaterialized);
                oj.a(ow0.f(gj.i(bc2.e(7.0F), circle), hr0.j, gj.n), composer, 0);
                yn2 liveStyle = ((cs2) composer.k(typographyLocal)).o;
                long liveColor = hr0.e;
                gn2.b("LIVE", ke.W(modifierCompanion, 6.0F, 0.0F, 0.0F, 0.0F, 14), liveColor, 0L, 0L, 0L, 0, false, 0, 0, liveStyle, composer, 54, 0, 131064);
                composer.q(true);
                composer.q(false);
            } else {
                composer.W(1369247956);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.R();
        }
        oz1 scope = composer.s();
        if (scope != null) {
            scope.d = new t51(camera, subtitle, live, onBack, modifier, changed);
        }
    }

    /**
     * seconds are epoch seconds, shown as 24-hour HH:mm in the device's time zone. Example: 1.5
     * becomes 1500 ms; fractions of a millisecond are truncated.
     */
    public static final String formatTime(double seconds) {
        return Instant.ofEpochMilli((long) (seconds * (long) 1000)).atZone(ZoneId.systemDefault()).format(timeFormatter);
    }

    /**
     * Compares with today and yesterday in the device's time zone and returns "HEUTE" or
     * "GESTERN". Other days use the German pattern and are upper-cased with the German locale,
     * e.g. "Montag, 3. März" becomes "MONTAG, 3. MÄRZ".
     */
    public static final String formatDay(LocalDate d) {
        if (d.equals(LocalDate.now(ZoneId.systemDefault()))) {
           return "HEUTE";
        } else if (d.equals(LocalDate.now(ZoneId.systemDefault()).minusDays(1L))) {
           return "GESTERN";
        } else {
           String it = d.format(germanDateFormatter);
           Locale locale = Locale.GERMAN;
           String upper = it.toUpperCase(locale);
           return upper;
        }
    }

    /**
     * Truncates to whole seconds and clamps negatives to 0. Example: 3725 gives "1:02:05", 125.9
     * gives "2:05", -4 gives "0:00". From 3600 on, the hour part appears and minutes are
     * zero-padded.
     */
    public static final String formatDuration(double seconds) {
        long total = (long) seconds;
        if (total < 0) {
           total = 0;
        }

        if (total >= 3600) {
           Object[] objArr = new Object[3];
           long l = 3600;
           objArr[0] = total / l;
           objArr[1] = total / 60 % 60;
           objArr[2] = total % 60;
           return String.format("%d:%02d:%02d", Arrays.copyOf(objArr, objArr.length));
        } else {
           Object[] objArr2 = new Object[2];
           objArr2[0] = total / 60;
           objArr2[1] = total % 60;
           return String.format("%d:%02d", Arrays.copyOf(objArr2, objArr2.length));
        }
    }

    /**
     * Known labels get a German name, a colour and an icon. Any other non-empty label has its
     * first character upper-cased with Locale.ROOT (e.g. "horse" becomes "Horse") and reuses the
     * colour and icon of "motion".
     */
    public static final EventLabel toEventLabel(String it) {
        EventLabel jy;
        switch (it) {
           case "person":
              int k = hr0.k;
              long g = hr0.g;
              jy = new EventLabel(g, "Person", 2131034200);
              break;
           case "car":
              int k2 = hr0.k;
              long i = hr0.i;
              jy = new EventLabel(i, "Auto", 2131034195);
              break;
           case "motion":
              int k3 = hr0.k;
              long f = hr0.f;
              jy = new EventLabel(f, "Bewegung", 2131034199);
              break;
           case "cat":
              int k4 = hr0.k;
              long h1 = hr0.h;
              jy = new EventLabel(h1, "Katze", 2131034196);
              break;
           case "dog":
              int k5 = hr0.k;
              long h = hr0.h;
              jy = new EventLabel(h, "Hund", 2131034197);
              break;
           case "bird":
              int k6 = hr0.k;
              long h2 = hr0.h;
              jy = new EventLabel(h2, "Vogel", 2131034194);
              break;
           default:
              if (it.length() > 0) {
                 String str = String.valueOf(it.charAt(0));
                 String first = str.toUpperCase(Locale.ROOT);
                 it = first + it.substring(1);
              }

              int k7 = hr0.k;
              long f2 = hr0.f;
              jy = new EventLabel(f2, it, 2131034199);
        }

        return jy;
    }

    /**
     * Display names of the event's labels. With no result from vp.m0 it falls back to "Bewegung",
     * the same name "motion" maps to.
     */
    public static final String eventLabels(Event event) {
        Iterable labels = event.labels;
        ArrayList names = new ArrayList<>(wp.h0(labels));
        for (String label : (Iterable<String>) labels) {
            names.add(toEventLabel(label).label);
        }
        Collection distinct = vp.m0(names);
        return vp.s0(distinct.isEmpty() ? qr2.K("Bewegung") : distinct, " \u00b7 ", null, null, null, 62);
    }
}
