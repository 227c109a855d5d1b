/*
 * Tests each calendar channel method through the real MainActivity wiring. setUp registers the
 * calendar provider, grants read and write calendar permissions, starts the activity and records
 * every log the activity forwards on the logging channel. Each test seeds calendars or events
 * through the content resolver and invokes a method as the Dart side would. It then checks the
 * Reply outcome, the returned value and the rows the provider holds afterwards.
 */
package com.obsara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.android.providers.calendar.CalendarProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each channel method, called as the Dart side calls it, through MainActivity as its start joins it. */
@RunWith(RobolectricTestRunner.class)
public class CalendarChannelTest {
    private MainActivity activity;
    /**
     * The logging listener in setUp fills this with each log call's argument map; tests may clear
     * it to see only the logs from later calls.
     */
    private final List<Map<?, ?>> logs = new ArrayList<>();

    /** What the Dart side gets back: "success", an error code, or "notImplemented". */
    private static final class Reply implements N4.o_2 {
        String outcome;
        Object value;

        @Override
        public void success(final Object result) {
            outcome = "success";
            value = result;
        }

        @Override
        public void error(final String errorCode, final String errorMessage, final Object errorDetails) {
            // Only the code is kept and the message and details are dropped, so tests can compare
            // outcomes directly against error codes.
            outcome = errorCode;
        }

        @Override
        public void notImplemented() {
            outcome = "notImplemented";
        }
    }

    @Before
    public void setUp() {
        // Order matters: the provider and the grants must exist before the activity starts and
        // before any seed insert.
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.messenger.setDartListener("com.psyai.app/logging", (call, result) -> logs.add((Map<?, ?>) call.arguments));
    }

    /**
     * A Reply is filled only by a callback that runs during invokeFromDart, so its outcome stays
     * null if none runs before that returns. An odd number of keysAndValues throws, because the
     * last key has no value.
     */
    private Reply call(final String method, final Object... keysAndValues) {
        final Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        final Reply reply = new Reply();
        activity.messenger.invokeFromDart("com.psyai.app/calendar", method, arguments, reply);
        return reply;
    }

    /**
     * Returns the new row id parsed from the inserted URI. As accessLevel, 700 and 200 match
     * CalendarContract's CAL_ACCESS_OWNER and CAL_ACCESS_READ, and visible is written as given.
     */
    private int seedCalendar(final String name, final String accountType, final int accessLevel, final int visible) {
        final ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, "user@example.org");
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, accessLevel);
        values.put(CalendarContract.Calendars.VISIBLE, visible);
        return (int) ContentUris.parseId(activity.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, values));
    }

    private void deleteCalendar(final int id) {
        activity.getContentResolver().delete(ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, id), null, null);
    }

    /**
     * Fails the test when the query returns no row, and otherwise leaves the cursor on the first
     * row for the caller to read.
     */
    private Cursor rows(final Uri uri, final String[] projection) {
        final Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        assertTrue(cursor.moveToFirst());
        return cursor;
    }

    @Test
    public void addEventWritesTheEventAndItsReminderAndLogsToDart() {
        final int calendarId = seedCalendar("Phone", "com.android.local", 700, 1);
        // The reply value is the new event id as a String. The event row gets hasAlarm 1 and one
        // reminder of 30 minutes using METHOD_ALERT.
        final Reply reply = call("addEvent", "calendarId", calendarId, "title", "Session", "description", "Notes",
                "startTime", 1_800_000_000_000L, "endTime", 1_800_003_600_000L, "remindersEnabled", true, "reminderMinutes", 30);
        assertEquals("success", reply.outcome);
        final long eventId = Long.parseLong((String) reply.value);

        final Cursor event = rows(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                new String[]{"calendar_id", "title", "description", "dtstart", "dtend", "hasAlarm"});
        assertEquals(calendarId, event.getInt(0));
        assertEquals("Session", event.getString(1));
        assertEquals("Notes", event.getString(2));
        assertEquals(1_800_000_000_000L, event.getLong(3));
        assertEquals(1_800_003_600_000L, event.getLong(4));
        assertEquals(1, event.getInt(5));
        final Cursor reminder = rows(CalendarContract.Reminders.CONTENT_URI, new String[]{"event_id", "minutes", "method"});
        assertEquals(eventId, reminder.getLong(0));
        assertEquals(30, reminder.getInt(1));
        assertEquals(CalendarContract.Reminders.METHOD_ALERT, reminder.getInt(2));

        final Map<String, Object> expected = new HashMap<>();
        expected.put("level", "info");
        // The id goes in as an int, yet the expected log line reports its type as Long.
        expected.put("message", "  - calendarId: " + calendarId + " (Long)");
        assertTrue(logs.contains(expected));
    }

    @Test
    public void addEventFailures() {
        final int calendarId = seedCalendar("Phone", "com.android.local", 700, 1);
        // A missing startTime is rejected as INVALID_ARGUMENT, while a calendar id with no row
        // gives EVENT_ADD_ERROR.
        assertEquals("INVALID_ARGUMENT", call("addEvent", "calendarId", calendarId, "endTime", 2L).outcome);
        assertEquals("EVENT_ADD_ERROR", call("addEvent", "calendarId", 999, "startTime", 1L, "endTime", 2L).outcome);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_CALENDAR);
        // Clearing first means the error-level log found below comes from the denied call. The
        // final count of 0 also shows that none of the three failed calls left an event.
        logs.clear();
        assertEquals("EVENT_ADD_ERROR", call("addEvent", "calendarId", calendarId, "startTime", 1L, "endTime", 2L).outcome);
        assertTrue(logs.stream().anyMatch(log -> "error".equals(log.get("level"))));
        assertEquals(0, activity.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null, null, null, null).getCount());
    }

    @Test
    public void deleteEventReportsWhetherARowWent() {
        final ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, "Session");
        // The event is inserted directly with only a title, so deleteEvent needs no calendar. The
        // first delete replies true, a repeat replies false, and a call with no eventId gives
        // INVALID_ARGUMENT.
        final int eventId = (int) ContentUris.parseId(activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values));
        assertEquals(true, call("deleteEvent", "eventId", eventId).value);
        assertEquals(false, call("deleteEvent", "eventId", eventId).value);
        assertEquals("INVALID_ARGUMENT", call("deleteEvent").outcome);
    }

    @Test
    public void calendarExists() {
        final int calendarId = seedCalendar("Phone", "com.android.local", 700, 1);
        assertEquals(true, call("calendarExists", "calendarId", calendarId).value);
        // Only one calendar is seeded in this test, so the next id has no row.
        assertEquals(false, call("calendarExists", "calendarId", calendarId + 1).value);
    }

    @Test
    public void createCalendarFindsByNameThenFallsBack() {
        final int readOnly = seedCalendar("Shared", "com.google", 200, 1);
        final int localReadOnly = seedCalendar("Birthdays", "com.android.local", 200, 1);
        final int writable = seedCalendar("Team", "com.google", 700, 1);
        final int local = seedCalendar("Phone", "com.android.local", 700, 1);
        // With all four calendars seeded, the name Team picks that writable calendar. An unknown
        // name picks the writable local Phone, then the writable Team once Phone is deleted. After
        // that it picks the read-only Shared ahead of the read-only local Birthdays, and with no
        // calendars left the method errors rather than inserting one.
        assertEquals(String.valueOf(writable), call("createCalendar", "displayName", "Team").value);
        assertEquals(String.valueOf(local), call("createCalendar", "displayName", "Other").value);
        deleteCalendar(local);
        assertEquals(String.valueOf(writable), call("createCalendar", "displayName", "Other").value);
        deleteCalendar(writable);
        assertEquals(String.valueOf(readOnly), call("createCalendar", "displayName", "Other").value);
        deleteCalendar(readOnly);
        deleteCalendar(localReadOnly);
        assertEquals("CALENDAR_CREATE_ERROR", call("createCalendar", "displayName", "Other").outcome);
    }

    @Test
    public void findAvailableCalendarPrefersWritable() {
        // An empty provider gives CALENDAR_NOT_FOUND, and a read-only calendar is returned only
        // while no writable one exists.
        assertEquals("CALENDAR_NOT_FOUND", call("findAvailableCalendar").outcome);
        final int readOnly = seedCalendar("Shared", "com.google", 200, 1);
        assertEquals(String.valueOf(readOnly), call("findAvailableCalendar").value);
        final int writable = seedCalendar("Team", "com.google", 700, 1);
        assertEquals(String.valueOf(writable), call("findAvailableCalendar").value);
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // A method name the channel does not handle replies notImplemented rather than an error.
        assertEquals("notImplemented", call("syncAll").outcome);
    }
}
