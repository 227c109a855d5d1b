/*
 * Runs the calendar channel end to end inside a Robolectric test. It registers a calendar content
 * provider, seeds two calendars, grants read and write calendar permissions, then starts
 * MainActivity and sends channel calls as the Dart side would. Each call builds an argument map
 * from alternating keys and values, passes it to the activity's messenger on the calendar channel
 * and prints the reply. Replies to earlier calls supply the ids that later calls use, so the calls
 * must run in the order shown.
 */
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.provider.CalendarContract;

import com.android.providers.calendar.CalendarProvider;
import com.obsara.app.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example: plays the host (the phone's calendars, the user's grants) and the Dart side, then
 * calls each calendar method on the channel and prints each reply and the logs forwarded to Dart.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarExample {
    /**
     * Set only in run, after the provider, calendars and permissions are in place; call
     * dereferences it, so call must not run before that.
     */
    private MainActivity activity;

    private static void seedCalendar(final String name, final String accountType, final int accessLevel) {
        final ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, "owner@example.org");
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, accessLevel);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, values);
    }

    /**
     * Pairs arguments by position: each even index is a key cast to String and the element after
     * it is its value. An odd-length list throws ArrayIndexOutOfBoundsException, and a non-String
     * key throws ClassCastException. The LinkedHashMap keeps the pairs in the order given, so the
     * printed map reads like the call.
     */
    private Object call(final String method, final Object... keysAndValues) {
        final Map<String, Object> arguments = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // A one-element array lets the anonymous callback store the result. It is read right after
        // invokeFromDart returns, so it holds a value only when success ran during that call, and
        // it stays null after an error or notImplemented.
        final Object[] reply = new Object[1];
        activity.messenger.invokeFromDart("com.psyai.app/calendar", method, arguments, new N4.o_2() {
            @Override
            public void success(final Object result) {
                reply[0] = result;
                System.out.println("<- " + method + " " + arguments + ": success " + result);
            }

            @Override
            public void error(final String errorCode, final String errorMessage, final Object errorDetails) {
                System.out.println("<- " + method + " " + arguments + ": error " + errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
                System.out.println("<- " + method + ": not implemented");
            }
        });
        return reply[0];
    }

    @Test
    public void run() {
        // The provider must be registered before seeding, since seedCalendar inserts through the
        // content resolver under this authority.
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        // One read-only and one owner calendar, so the later lookups have both a writable and a
        // non-writable candidate.
        seedCalendar("Holidays", "com.google", CalendarContract.Calendars.CAL_ACCESS_READ);
        seedCalendar("Phone", "com.android.local", CalendarContract.Calendars.CAL_ACCESS_OWNER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);

        // The activity is built only after the grants, so its setup sees both calendar
        // permissions; the logging listener is set next, so logs forwarded during each call print
        // alongside its reply.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.messenger.setDartListener("com.psyai.app/logging",
                (logCall, result) -> System.out.println("   log " + logCall.a("level") + ": " + logCall.a("message")));

        call("findAvailableCalendar");
        // The reply is cast to String and parsed, so a null reply from a failed call would end the
        // run with NumberFormatException.
        final int calendarId = Integer.parseInt((String) call("createCalendar", "displayName", "Phone"));
        // The times are epoch milliseconds, and the end is start plus 3,600,000 ms, one hour
        // later.
        final long start = 1_800_000_000_000L;
        final Object eventId = call("addEvent", "calendarId", calendarId, "title", "Session", "description", "Weekly talk",
                "startTime", start, "endTime", start + 3_600_000L, "remindersEnabled", true, "reminderMinutes", 30);
        call("calendarExists", "calendarId", calendarId);
        call("deleteEvent", "eventId", Integer.parseInt((String) eventId));
        // Deleting the same id a second time finds no row, so this reply reports a delete that
        // removed nothing.
        call("deleteEvent", "eventId", Integer.parseInt((String) eventId));
    }
}
