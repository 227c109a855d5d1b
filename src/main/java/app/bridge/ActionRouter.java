/*
 * Routes many unrelated callbacks through one class. Each instance keeps a kind tag and a target
 * object fixed at construction, and each callback casts target to the type it needs. Only a, d and
 * E switch on kind. A mismatched target type fails with ClassCastException. onMethodCall turns
 * calendar method calls into MainActivity calls and sends exactly one reply for each. The others
 * unpack a JSON reply, match codecs to formats, commit IME content, derive frame timing from a
 * display, and pass future completers on.
 */
package app.bridge;

import A1.a_2;
import A1.r_2;

import A2.L_2;

import C.G_2;
import C.i0_2;
import C.x_2;

import I.E_2;
import I.K_2;
import I.g0_2;
import I.h0_2;

import R1.w_2;

import Z2.P4;
import Z2.p0_2;
import Z2.r0_2;

import android.content.ClipData;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputConnection;

import c2.v_2;

import com.obsara.app.MainActivity;

import java.io.IOException;
import java.util.concurrent.Executor;

import k0.Q_2;

import n.u_2;

import org.json.JSONException;
import org.json.JSONObject;

import z1.I_2;

public final class ActionRouter implements A2.l_2, Y.j, G_2, g0_2, F1.c_2, N4.c_2, g3.g_2, w_2, U4.c_2, L.a_2, N4.n_2 {
    /**
     * Only a, d and E read this, each to pick a branch. The constructors that take no kind
     * parameter fix it to 0 or 3.
     */
    public final int kind;
    /**
     * The single object every callback works on. Its runtime type must match the cast in whichever
     * callback is invoked, for example a Class<?>[] for c or a MainActivity for onMethodCall.
     */
    public final Object target;

    /**
     * Forwards the boolean handled flag from a JSON reply to an A2.f_2 two levels down, so target
     * must be another ActionRouter whose own target is that A2.f_2. A null reply, or a handled
     * value that cannot be read as a boolean, forwards false. A JSON error is logged rather than
     * thrown, so g is called exactly once either way.
     */
    @Override
    public void j(final Object o) {
        boolean handled = false;
        if (o != null) {
            try {
                handled = ((JSONObject) o).getBoolean("handled");
            }
            catch (final JSONException ex) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + ex);
            }
        }
        ((A2.f_2) ((ActionRouter) this.target).target).g(handled);
    }

    @Override
    public Object apply_2(final Object o) {
        return (N1.r_2) o;
    }

    /**
     * Delegates to the G5.o_2 target and narrows its result to k3.a_2, so the target's a must
     * return that type for the cast to succeed.
     */
    @Override
    public k3.a_2 apply(final Object o) {
        return (k3.a_2) ((G5.o_2) this.target).a(o);
    }

    public ActionRouter(final a_2 source, final c2.q_2 request, final v_2 target, final IOException error, final boolean flag) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * Writes into the r_2 passed in, chosen by kind. Kind 0 overwrites v, 1 overwrites n and 2
     * adds to x and y. Every other kind changes nothing, including the 3 set by the constructor
     * that takes a long.
     */
    @Override
    public void a(final Object o) {
        final r_2 state = (r_2) o;
        switch (this.kind) {
            case 0: {
                state.v = ((v_2) this.target).I;
                return;
            }
            case 1: {
                state.n = (z1.l_2) this.target;
                return;
            }
            case 2: {
                final D1.e_2 counters = (D1.e_2) this.target;
                // Case 2 accumulates instead of assigning, so repeated calls keep adding: with x =
                // 5 and g = 3, x becomes 8 and a second call makes it 11. Note that x grows by g
                // while y grows by e.
                state.x += counters.g;
                state.y += counters.e;
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Scores a codec for the target format as 1 or 0. The codec's MIME type b must equal either
     * the format's f0 or the value of R1.x_2.b(format); only then does the short-circuit && run
     * c(format, false). For example, a codec with b = "video/avc" and a format with f0 =
     * "video/hevc" scores 0 unless R1.x_2.b returns "video/avc" and c accepts the format.
     */
    @Override
    public int b(final Object o) {
        final R1.n_2 codecInfo = (R1.n_2) o;
        final I_2 format = (I_2) this.target;
        final String formatMimeType = format.f0;
        final String codecMimeType = codecInfo.b;
        final boolean mimeTypeMatches = codecMimeType.equals(formatMimeType)
                || codecMimeType.equals(R1.x_2.b(format));
        return mimeTypeMatches && codecInfo.c(format, false) ? 1 : 0;
    }

    /**
     * Returns true as soon as view is an instance of any class in the target array, subclasses
     * included. An empty array gives false, and so does a null view, because isInstance(null) is
     * false.
     */
    @Override
    public boolean c(View view) {
        for (final Class<?> type : (Class<?>[]) this.target) {
            if (type.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Kind 8 counts the arrival and passes the reader to the i0_2 target. Every other kind drains
     * one image and closes it at once. The outer catch rethrows anything unchanged, including the
     * checked exception close() may throw.
     */
    @Override
    public void d(final h0_2 reader) {
        try {
            switch (this.kind) {
                case 8: {
                    final i0_2 imageSource = (i0_2) this.target;
                    synchronized (imageSource.I) {
                        imageSource.W++;
                    }
                    imageSource.e(reader);
                    return;
                }
                default: {
                    try {
                        final AutoCloseable latestImage = reader.acquireLatestImage();
                        if (latestImage != null) {
                            p0_2.a();
                            U2.f_2.i("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + latestImage);
                            latestImage.close();
                        }
                    }
                    catch (final IllegalStateException ex) {}
                    return;
                }
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void e(final C.r0_2 request) {
        ((z4.f_2) this.target).e(request);
    }

    @Override
    public long f(final long timeUs) {
        final F1.p_2 stream = (F1.p_2) this.target;
        // Scales timeUs by the sample rate stream.e per million and clamps the result to 0
        // through stream.j - 1. With timeUs = 250000 and e = 48000 this gives 12000, or j - 1 if
        // that is smaller.
        return L_2.k(timeUs * stream.e / 1000000L, 0L, stream.j - 1L);
    }

    /**
     * Wraps IME content as a clip payload and hands it to the u_2 target through Q_2.f, returning
     * true only when that call returns null. The content-info extra is always put into a new
     * Bundle, never into the one the caller passed.
     */
    public boolean onCommitContent(final a4.b_2 content, final int flags, Bundle bundle) {
        final int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25 and above, INPUT_CONTENT_GRANT_READ_URI_PERMISSION makes the permission
        // request run first. If it fails, the content is not delivered and false is returned.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((o0.f_2) content.V).c();
            }
            catch (final Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
                return handled;
            }
            final Parcelable parcelable = (Parcelable) ((o0.f_2) content.V).a();
            if (bundle == null) {
                bundle = new Bundle();
            }
            else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        final ClipData data = new ClipData(((o0.f_2) content.V).getDescription(), new ClipData.Item(((o0.f_2) content.V).b()));
        final k0.c_2 builder;
        // API 31 and above use g.a_2. Older releases fill the compat builder by hand with the same
        // clip and source.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = new g.a_2(data, ContentInfo.SOURCE_INPUT_METHOD);
        }
        else {
            final k0.d_2 compatBuilder = new k0.d_2();
            builder = compatBuilder;
            compatBuilder.V = data;
            compatBuilder.W = ContentInfo.SOURCE_INPUT_METHOD;
        }
        builder.s(((o0.f_2) content.V).e());
        // When the permission branch was skipped, bundle is still the caller's own and may be
        // null; otherwise it is the copy carrying the extra.
        builder.k(bundle);
        final k0.f_2 payload = builder.b();
        if (Q_2.f((u_2) this.target, payload) == null) {
            handled = true;
        }
        return handled;
    }

    /**
     * Derives frame timing in nanoseconds: k is one refresh period and l is 80 percent of it. At
     * 60 Hz, k = (long)(1e9 / 60) = 16666666 and l = 16666666 * 80 / 100 = 13333332. Multiplying
     * first matters, because 80 / 100 alone is 0 in integer arithmetic.
     */
    public void updateRefreshRate(final Display display) {
        final B2.t_2 releaseTiming = (B2.t_2) this.target;
        if (display != null) {
            releaseTiming.k = (long)(1.0E9 / display.getRefreshRate());
            releaseTiming.l = releaseTiming.k * 80L / 100L;
        }
        else {
            A2.a_2.P("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            releaseTiming.k = -9223372036854775807L;
            releaseTiming.l = -9223372036854775807L;
        }
    }

    /**
     * Dispatches on the method name and replies exactly once. Each case returns after its success
     * or error reply, and a null or unknown name falls through to notImplemented. Each case
     * catches its own exceptions and reports them under its own error code, using toString() when
     * the exception has no message.
     */
    @Override
    public void onMethodCall(final N4.m_2 call, final N4.o_2 result) {
        final String method = call.a;
        if (method != null) {
            final MainActivity activity = (MainActivity) this.target;
            switch (method) {
                case "addEvent":
                    try {
                        final String tag = activity.logTag;
                        Log.d(tag,
                                "=== \u041f\u041e\u0427\u0410\u0422\u041e\u041a \u0414\u041e\u0414\u0410\u0412\u0410\u041d\u041d\u042f \u041f\u041e\u0414\u0406\u0407 ===");
                        // calendarId is first read as Integer and widened to long; only when that
                        // read yields null is the key read again as Long.
                        final Integer calendarIdInt = (Integer) call.a("calendarId");
                        Long calendarId;
                        if (calendarIdInt != null) {
                            calendarId = (long) calendarIdInt.intValue();
                        } else {
                            calendarId = (Long) call.a("calendarId");
                        }
                        // Missing title and description become empty strings, so only calendarId,
                        // startTime and endTime are required.
                        String title = (String) call.a("title");
                        if (title == null) {
                            title = "";
                        }
                        String description = (String) call.a("description");
                        if (description == null) {
                            description = "";
                        }
                        // startTime and endTime must arrive as Long. Any other non-null type makes
                        // the cast throw, and the catch below answers with EVENT_ADD_ERROR.
                        final Long startTime = (Long) call.a("startTime");
                        final Long endTime = (Long) call.a("endTime");
                        final String eventId = (String) call.a("eventId");
                        final Boolean remindersArgument = (Boolean) call.a("remindersEnabled");
                        final boolean remindersEnabled;
                        if (remindersArgument != null) {
                            remindersEnabled = remindersArgument;
                        } else {
                            remindersEnabled = false;
                        }
                        final Integer minutesArgument = (Integer) call.a("reminderMinutes");
                        final int reminderMinutes;
                        if (minutesArgument != null) {
                            reminderMinutes = minutesArgument;
                        } else {
                            reminderMinutes = 15;
                        }
                        Log.d(tag,
                                "\u041e\u0442\u0440\u0438\u043c\u0430\u043d\u0456 \u043f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u0438:");
                        final String calendarIdType = calendarId != null ? calendarId.getClass().getSimpleName() : null;
                        Log.d(tag, "  - calendarId: " + calendarId + " (\u0442\u0438\u043f: " + calendarIdType + ")");
                        Log.d(tag, "  - title: ".concat(title));
                        Log.d(tag, "  - description: " + r5.d_2.r(description) + "...");
                        final String startTimeType = startTime != null ? startTime.getClass().getSimpleName() : null;
                        Log.d(tag, "  - startTime: " + startTime + " (\u0442\u0438\u043f: " + startTimeType + ")");
                        final String endTimeType = endTime != null ? endTime.getClass().getSimpleName() : null;
                        Log.d(tag, "  - endTime: " + endTime + " (\u0442\u0438\u043f: " + endTimeType + ")");
                        Log.d(tag, "  - eventId: " + eventId);
                        Log.d(tag, "  - remindersEnabled: " + remindersEnabled);
                        Log.d(tag, "  - reminderMinutes: " + reminderMinutes);
                        // All three required values must be non-null before addEvent runs.
                        // Otherwise the reply is INVALID_ARGUMENT, and the message prints absent
                        // values as null, e.g. calendarId=3, startTime=null, endTime=null.
                        if (calendarId != null && startTime != null && endTime != null) {
                            activity.logMessage("info",
                                    "\u2705 \u0412\u0441\u0456 \u043f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u0438 \u043d\u0430\u044f\u0432\u043d\u0456, \u0432\u0438\u043a\u043b\u0438\u043a\u0430\u0454\u043c\u043e addEvent()...");
                            final Long createdId = activity.addEvent(calendarId, title, description, startTime, endTime, eventId,
                                    remindersEnabled, reminderMinutes);
                            if (createdId != null) {
                                activity.logMessage("info",
                                        "\u2705 \u041f\u043e\u0434\u0456\u044f \u0443\u0441\u043f\u0456\u0448\u043d\u043e \u0434\u043e\u0434\u0430\u043d\u0430: eventId="
                                        + createdId);
                                activity.logMessage("info",
                                        "=== \u041a\u0406\u041d\u0415\u0426\u042c \u0414\u041e\u0414\u0410\u0412\u0410\u041d\u041d\u042f \u041f\u041e\u0414\u0406\u0407 (\u0423\u0421\u041f\u0406\u0425) ===");
                                // The new id goes back as a decimal string, so an id of 42 reaches
                                // the caller as "42". A null id produces EVENT_ADD_ERROR below
                                // instead.
                                result.success(createdId.toString());
                                return;
                            }
                            activity.logMessage("error",
                                    "\u274c \u041d\u0435 \u0432\u0434\u0430\u043b\u043e\u0441\u044f \u0434\u043e\u0434\u0430\u0442\u0438 \u043f\u043e\u0434\u0456\u044e - addEvent \u043f\u043e\u0432\u0435\u0440\u043d\u0443\u0432 null");
                            activity.logMessage("error",
                                    "=== \u041a\u0406\u041d\u0415\u0426\u042c \u0414\u041e\u0414\u0410\u0412\u0410\u041d\u041d\u042f \u041f\u041e\u0414\u0406\u0407 (\u041f\u041e\u041c\u0418\u041b\u041a\u0410: null) ===");
                            result.error("EVENT_ADD_ERROR",
                                    "\u041d\u0435 \u0432\u0434\u0430\u043b\u043e\u0441\u044f \u0434\u043e\u0434\u0430\u0442\u0438 \u043f\u043e\u0434\u0456\u044e. \u041f\u0435\u0440\u0435\u0432\u0456\u0440\u0442\u0435 \u043b\u043e\u0433\u0438 \u0434\u043b\u044f \u0434\u0435\u0442\u0430\u043b\u0435\u0439.",
                                    null);
                            return;
                        }
                        activity.logMessage("error",
                                "\u274c \u041d\u0435\u0434\u043e\u0441\u0442\u0430\u0442\u043d\u044c\u043e \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u0456\u0432:");
                        activity.logMessage("error", "  - calendarId: " + calendarId);
                        activity.logMessage("error", "  - startTime: " + startTime);
                        activity.logMessage("error", "  - endTime: " + endTime);
                        activity.logMessage("error",
                                "=== \u041a\u0406\u041d\u0415\u0426\u042c \u0414\u041e\u0414\u0410\u0412\u0410\u041d\u041d\u042f \u041f\u041e\u0414\u0406\u0407 (\u041f\u041e\u041c\u0418\u041b\u041a\u0410: \u043d\u0435\u0432\u0430\u043b\u0456\u0434\u043d\u0456 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u0438) ===");
                        final String message = "\u041d\u0435\u0434\u043e\u0441\u0442\u0430\u0442\u043d\u044c\u043e \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u0456\u0432: calendarId="
                                + calendarId + ", startTime=" + startTime + ", endTime=" + endTime;
                        result.error("INVALID_ARGUMENT", message, null);
                        return;
                    } catch (final Exception ex) {
                        activity.logMessage("error",
                                "\u274c \u0412\u0438\u043d\u044f\u0442\u043e\u043a \u043f\u0440\u0438 \u0434\u043e\u0434\u0430\u0432\u0430\u043d\u043d\u0456 \u043f\u043e\u0434\u0456\u0457: "
                                + ex.getClass().getSimpleName() + ": " + ex.getMessage());
                        activity.logMessage("error",
                                "=== \u041a\u0406\u041d\u0415\u0426\u042c \u0414\u041e\u0414\u0410\u0412\u0410\u041d\u041d\u042f \u041f\u041e\u0414\u0406\u0407 (\u0412\u0418\u041d\u042f\u0422\u041e\u041a) ===");
                        ex.printStackTrace();
                        final String message = ex.getMessage();
                        result.error("EVENT_ADD_ERROR", message == null ? ex.toString() : message, null);
                        return;
                    }
                case "deleteEvent":
                    try {
                        final Integer eventIdInt = (Integer) call.a("eventId");
                        final Long eventId;
                        if (eventIdInt != null) {
                            eventId = (long) eventIdInt.intValue();
                        } else {
                            eventId = (Long) call.a("eventId");
                        }
                        if (eventId != null) {
                            // deleteEvent's Boolean is returned as is, so a false result is still
                            // a success reply, not an error; calendarExists below follows the same
                            // pattern.
                            final Boolean deleted = activity.deleteEvent(eventId);
                            result.success(deleted);
                            return;
                        }
                        result.error("INVALID_ARGUMENT",
                                "eventId \u043d\u0435 \u0432\u043a\u0430\u0437\u0430\u043d\u043e", null);
                        return;
                    } catch (final Exception ex) {
                        Log.e(activity.logTag,
                                "\u041f\u043e\u043c\u0438\u043b\u043a\u0430 \u0432\u0438\u0434\u0430\u043b\u0435\u043d\u043d\u044f \u043f\u043e\u0434\u0456\u0457",
                                ex);
                        final String message = ex.getMessage();
                        result.error("EVENT_DELETE_ERROR", message == null ? ex.toString() : message, null);
                        return;
                    }
                case "calendarExists":
                    try {
                        final Integer calendarIdInt = (Integer) call.a("calendarId");
                        final Long calendarId;
                        if (calendarIdInt != null) {
                            calendarId = (long) calendarIdInt.intValue();
                        } else {
                            calendarId = (Long) call.a("calendarId");
                        }
                        if (calendarId != null) {
                            final Boolean exists = activity.calendarExists(calendarId);
                            result.success(exists);
                            return;
                        }
                        result.error("INVALID_ARGUMENT",
                                "calendarId \u043d\u0435 \u0432\u043a\u0430\u0437\u0430\u043d\u043e", null);
                        return;
                    } catch (final Exception ex) {
                        Log.e(activity.logTag,
                                "\u041f\u043e\u043c\u0438\u043b\u043a\u0430 \u043f\u0435\u0440\u0435\u0432\u0456\u0440\u043a\u0438 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044f",
                                ex);
                        final String message = ex.getMessage();
                        result.error("CALENDAR_CHECK_ERROR", message == null ? ex.toString() : message, null);
                        return;
                    }
                case "createCalendar":
                    try {
                        String name = (String) call.a("name");
                        // name and displayName both fall back to the same fixed default; a
                        // displayName argument overrides only displayName.
                        String displayName = "DemoApp \u0421\u0435\u0441\u0456\u0457";
                        if (name == null) {
                            name = "DemoApp \u0421\u0435\u0441\u0456\u0457";
                        }
                        final String displayNameArgument = (String) call.a("displayName");
                        if (displayNameArgument != null) {
                            displayName = displayNameArgument;
                        }
                        // Opaque ARGB colours exceed the Integer range and arrive as Long.
                        final Object colorArgument = call.a("color");
                        final int color;
                        if (colorArgument instanceof Long) {
                            // Masking keeps the low 32 bits, so the ARGB bits survive as a signed
                            // int: 0xFF000000L (4278190080) becomes -16777216.
                            color = (int) (((Long) colorArgument).longValue() & 0xffffffffL);
                        } else if (colorArgument != null) {
                            // A non-null colour that is not a Long must be an Integer, or the cast
                            // throws and CALENDAR_CREATE_ERROR is returned.
                            color = (Integer) colorArgument;
                        } else {
                            color = Color.parseColor("#2196F3");
                        }
                        final String accountName = (String) call.a("accountName");
                        final String accountType = (String) call.a("accountType");
                        Log.d(activity.logTag,
                                "\u0421\u0442\u0432\u043e\u0440\u0435\u043d\u043d\u044f \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044f: name="
                                + name + ", color=" + color);
                        // The calendar is found or created by displayName alone. The id comes back
                        // as a decimal string, and null means CALENDAR_CREATE_ERROR.
                        final Long calendarId = activity.findOrCreateCalendar(displayName);
                        if (calendarId != null) {
                            result.success(calendarId.toString());
                            return;
                        }
                        result.error("CALENDAR_CREATE_ERROR",
                                "\u041d\u0435 \u0432\u0434\u0430\u043b\u043e\u0441\u044f \u0441\u0442\u0432\u043e\u0440\u0438\u0442\u0438 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440",
                                null);
                        return;
                    } catch (final Exception ex) {
                        Log.e(activity.logTag,
                                "\u041f\u043e\u043c\u0438\u043b\u043a\u0430 \u0441\u0442\u0432\u043e\u0440\u0435\u043d\u043d\u044f \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044f",
                                ex);
                        final String message = ex.getMessage();
                        result.error("CALENDAR_CREATE_ERROR", message == null ? ex.toString() : message, null);
                        return;
                    }
                case "findAvailableCalendar":
                    try {
                        // A null id is reported as CALENDAR_NOT_FOUND, distinct from the
                        // CALENDAR_SEARCH_ERROR used when the lookup throws.
                        final Long calendarId = activity.findAvailableCalendar();
                        if (calendarId != null) {
                            result.success(calendarId.toString());
                            return;
                        }
                        result.error("CALENDAR_NOT_FOUND",
                                "\u041d\u0435 \u0437\u043d\u0430\u0439\u0434\u0435\u043d\u043e \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u043e\u0433\u043e \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044f",
                                null);
                        return;
                    } catch (final Exception ex) {
                        Log.e(activity.logTag,
                                "\u041f\u043e\u043c\u0438\u043b\u043a\u0430 \u043f\u043e\u0448\u0443\u043a\u0443 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044f",
                                ex);
                        final String message = ex.getMessage();
                        result.error("CALENDAR_SEARCH_ERROR", message == null ? ex.toString() : message, null);
                        return;
                    }
                default:
                    break;
            }
        }
        result.notImplemented();
    }

    /**
     * Receives a completer and wires it to the target chosen by kind, returning a fixed string
     * naming the operation. Kinds 11, 15 and 16 only store the completer. Kinds 6 and 27 pass it
     * into scheduled work, and every other kind treats target as B1.o_2.
     */
    @Override
    public Object E(final Y.i_2 completer) {
        switch (this.kind) {
            case 6: {
                final x_2 cameraX = (x_2) this.target;
                cameraX.n.e();
                final K_2 repository = cameraX.a;
                k3.a_2 deinitFuture;
                // Both here and in case 11, the repository's fields are read and written under the
                // lock on a.
                synchronized (repository.a) {
                    // With no cameras left, shutdown reuses a pending deinit future if one exists,
                    // or L.k_2.W otherwise.
                    if (repository.b.isEmpty()) {
                        deinitFuture = repository.d;
                        if (deinitFuture == null) {
                            deinitFuture = L.k_2.W;
                        }
                    } else {
                        Y.l_2 pendingFuture = repository.d;
                        // The deinit future is created once and kept in d, so a second shutdown
                        // while cameras are still releasing gets the same future. Its ActionRouter
                        // uses kind 11, the case below that stores the completer in repository.e.
                        if (pendingFuture == null) {
                            pendingFuture = P4.a(new ActionRouter(repository, 11));
                            repository.d = pendingFuture;
                        }
                        // Cameras are copied from b into c before release starts, and b is cleared
                        // afterwards. Each release gets an A2.v_2 of kind 16 over the repository
                        // and that camera, run on r0_2.a().
                        repository.c.addAll(repository.b.values());
                        for (final E_2 camera : repository.b.values()) {
                            camera.release().a(new A2.v_2(repository, 16, camera), r0_2.a());
                        }
                        repository.b.clear();
                        deinitFuture = pendingFuture;
                    }
                }
                // The outer completer is passed on inside an A2.v_2 of kind 8, attached to the
                // deinit future with cameraX.d as its executor.
                deinitFuture.a(new A2.v_2(cameraX, 8, completer), cameraX.d);
                return "CameraX shutdownInternal";
            }
            case 11: {
                final K_2 repository = (K_2) this.target;
                synchronized (repository.a) {
                    repository.e = completer;
                }
                return "CameraRepository-deinit";
            }
            case 15: {
                final Q.j future = (Q.j) this.target;
                future.p = completer;
                return "SettableFuture hashCode: " + future.hashCode();
            }
            case 16: {
                ((Q.l_2) this.target).e0 = completer;
                return "SurfaceOutputImpl close future complete";
            }
            case 27: {
                final v.l_2 sessionOwner = (v.l_2) this.target;
                final d4.b_2 update = new d4.b_2(sessionOwner, 13, completer);
                sessionOwner.c.execute(update);
                return "updateSessionConfigAsync";
            }
            default: {
                // Any kind not named above lands here, so target must then be a B1.o_2 whose g is
                // an Executor. The completer goes inside a d4.b_2 of kind 18 submitted there.
                final B1.o_2 observable = (B1.o_2) this.target;
                ((Executor) observable.g).execute(new d4.b_2(observable, 18, completer));
                return "FetchData for CameraAvailability";
            }
        }
    }

    /**
     * Fixes kind to 3, which no switch in a, d or E names, so each of them takes its default
     * branch.
     */
    public ActionRouter(final a_2 source, final Object o, final long n) {
        this.kind = 3;
        this.target = o;
    }

    public ActionRouter(final a_2 source, final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActionRouter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows the checked exception of AutoCloseable.close() without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Because this method always throws, the throw at its call site never runs; it only marks
        // that path as ending.
        throw (T) thrown;
    }
}
