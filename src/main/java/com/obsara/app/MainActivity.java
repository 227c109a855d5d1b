/*
 * Gives the Flutter side access to the device calendar through Android's CalendarContract
 * provider. It checks that a calendar id exists, picks a calendar to write into, inserts an event
 * with an optional reminder, and deletes an event by id. configureFlutterEngine sets logChannel,
 * which logMessage reads so that addEvent's progress reaches both Logcat and Dart. If logChannel
 * is still null, only Logcat gets the lines. Each calendar method catches its own exceptions and
 * reports failure as null or false instead of throwing, so callers must check the return value.
 */
package com.obsara.app;

import D4.e_2;

import N4.p_2;

import W4.c_2;

import X4.t_2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import r5.d_2;

/**
 * Holds one piece of mutable state, logChannel, which configureFlutterEngine assigns. Every other
 * field is a fixed string.
 */
public final class MainActivity extends e_2 {
    /**
     * Name passed with the messenger when the calendar handler is registered in
     * configureFlutterEngine.
     */
    public final String calendarChannel = "com.psyai.app/calendar";
    /**
     * Name of the channel that logMessage sends its copies of log lines on.
     */
    public final String loggingChannel = "com.psyai.app/logging";
    /**
     * Tag on every Logcat entry written here, so filtering by it shows the whole calendar flow,
     * including logMessage's lines.
     */
    public final String logTag = "CalendarSync";
    /**
     * Null until configureFlutterEngine runs. logMessage reads it on every call, and a null here
     * ends up in logMessage's catch instead of failing the caller.
     */
    public p_2 logChannel;

    // The calendar channel's calls go to ActionRouter; logMessage sends on the logging channel.
    @Override
    public void configureFlutterEngine(final N4.ChannelMessenger messenger) {
        // Assigned before the calendar handler is registered, so a routed call that reaches
        // addEvent already finds a channel to log on.
        logChannel = new p_2(messenger, loggingChannel);
        new p_2(messenger, calendarChannel).setMethodCallHandler(new app.bridge.ActionRouter(this, 0));
    }

    /**
     * Перевіряє існування календаря
     */
    public final boolean calendarExists(long calendarId) {
        // A single query against the calendar's own row decides the answer, so a missing row and a
        // failed read both produce false.
        try {
            Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
            // Appending the id gives a single-row URI: for id 7 the query targets only the
            // calendar whose _ID is 7, so the count is expected to be 0 or 1.
            Uri uri = ContentUris.withAppendedId(calendarUri, calendarId);
            // Only _ID is projected because only the row count matters. A null cursor is treated
            // as a count of 0 on the next line.
            Cursor cursor = getContentResolver().query(uri, new String[]{CalendarContract.Calendars._ID}, null, null, null);
            int count = cursor != null ? cursor.getCount() : 0;
            if (cursor != null) {
                cursor.close();
            }
            return count > 0;
        } catch (Exception e) {
            Log.e(logTag, "Помилка перевірки календаря", e);
            return false;
        }
    }

    /**
     * Знаходить календар за назвою або перший доступний календар
     */
    public final Long findOrCreateCalendar(String calendarName) {
        // Runs up to four queries in order of preference and returns the first hit's _ID. The
        // order is: a calendar whose display name equals calendarName, then a local-account
        // calendar with at least contributor access, then any visible calendar with that access,
        // then any visible calendar. Only reads happen here and no calendar row is inserted. Null
        // means no candidate was found or an exception was caught.
        try {
            // A null calendarName makes concat throw NullPointerException, which the generic catch
            // at the end turns into a null result.
            Log.d(logTag, "Спроба створення/знаходження календаря: ".concat(calendarName));
            
            // Спочатку спробуємо знайти існуючий календар
            Cursor cursor1 = getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    new String[]{
                            CalendarContract.Calendars._ID,
                            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                            CalendarContract.Calendars.ACCOUNT_NAME,
                            CalendarContract.Calendars.ACCOUNT_TYPE
                    },
                    CalendarContract.Calendars.CALENDAR_DISPLAY_NAME + " = ?",
                    new String[]{calendarName},
                    null);

            // A null cursor skips this step. Rows are taken in provider order, and equals
            // re-checks each display name before the id is returned.
            if (cursor1 != null) {
                while (cursor1.moveToNext()) {
                    long calendarId = cursor1.getLong(0);
                    String displayName = cursor1.getString(1);
                    Log.d(logTag, "Знайдено існуючий календар: id=" + calendarId + ", displayName=" + displayName);
                    if (calendarName.equals(displayName)) {
                        // The cursor is closed before the early return, because nothing after this
                        // point would close it.
                        cursor1.close();
                        Log.d(logTag, "✅ Календар вже існує: " + calendarId);
                        return calendarId;
                    }
                }
                // Reached when no row matched, so the name lookup's cursor is released before the
                // fallback queries.
                cursor1.close();
            }

            // Спробуємо знайти локальний календар (com.android.local)
            ContentResolver contentResolver = getContentResolver();
            Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
            
            // The filter requires the account type to be exactly "com.android.local" and an access
            // level of at least CAL_ACCESS_CONTRIBUTOR. The level is bound as a string argument
            // and compared in the provider's selection.
            Cursor cursorLocal = contentResolver.query(
                    calendarUri,
                    new String[]{
                            CalendarContract.Calendars._ID,
                            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                            CalendarContract.Calendars.ACCOUNT_TYPE,
                            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL
                    },
                    CalendarContract.Calendars.ACCOUNT_TYPE + " = ? AND " +
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
                    new String[]{"com.android.local", String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)},
                    null
            );

            // No sort order is given, so with several local calendars the chosen one is whichever
            // row the provider returns first.
            if (cursorLocal != null && cursorLocal.moveToFirst()) {
                long calendarId = cursorLocal.getLong(0);
                String displayName = cursorLocal.getString(1);
                cursorLocal.close();
                Log.d(logTag, "✅ Використовуємо існуючий локальний календар: id=" + calendarId + ", displayName=" + displayName);
                return calendarId;
            }
            // Covers a cursor with no rows; the success branch above has already closed its
            // cursor.
            if (cursorLocal != null) {
                cursorLocal.close();
            }

            // Якщо не знайшли LOCAL, шукаємо будь-який видимий календар з правами на запис
            Cursor cursor2 = getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    new String[]{
                            CalendarContract.Calendars._ID,
                            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                            CalendarContract.Calendars.ACCOUNT_TYPE,
                            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                            CalendarContract.Calendars.VISIBLE
                    },
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL +
                            " >= ? AND " + CalendarContract.Calendars.VISIBLE + " = ?",
                    new String[]{
                            String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR),
                            "1"
                    },
                    null);

            // This step drops the account-type filter but keeps the contributor floor and requires
            // VISIBLE = 1. A visible calendar at level 500 qualifies, while a visible one at level
            // 200 does not.
            if (cursor2 != null && cursor2.moveToFirst()) {
                long calendarId = cursor2.getLong(0);
                String displayName = cursor2.getString(1);
                // Index 3 follows the projection order (_ID, name, type, level, visible), so
                // reordering the projection shifts it. The value is only logged.
                int accessLevel = cursor2.getInt(3);
                cursor2.close();
                Log.d(logTag, "✅ Використовуємо перший доступний календар з дозволом на запис: id=" + calendarId + ", name=" + displayName + ", accessLevel=" + accessLevel);
                return calendarId;
            }
            if (cursor2 != null) {
                cursor2.close();
            }

            // Якщо не знайшли календар з дозволом на запис, спробуємо перший видимий календар
            Cursor cursor3 = getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    new String[]{
                            CalendarContract.Calendars._ID,
                            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                            CalendarContract.Calendars.ACCOUNT_TYPE,
                            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                            CalendarContract.Calendars.VISIBLE
                    },
                    CalendarContract.Calendars.VISIBLE + " = ?",
                    new String[]{"1"},
                    null);

            // This last fallback can return a calendar the app cannot write to; addEvent still
            // attempts the insert on it, and the insert then fails and returns null.
            if (cursor3 != null && cursor3.moveToFirst()) {
                long calendarId = cursor3.getLong(0);
                String displayName = cursor3.getString(1);
                int accessLevel = cursor3.getInt(3);
                cursor3.close();
                Log.w(logTag, "⚠️ Використовуємо перший доступний календар (може не мати дозволу на запис): id=" + calendarId + ", name=" + displayName + ", accessLevel=" + accessLevel);
                return calendarId;
            }
            // Releases the last cursor when even the visible-only query returned no rows.
            if (cursor3 != null) {
                cursor3.close();
            }

            // Reached only when all four queries came back empty or null.
            Log.e(logTag, "❌ Не знайдено жодного доступного календаря");
            return null;
        } catch (SecurityException e) {
            // This catch has to come before the generic one, because Java rejects a subclass catch
            // placed after its superclass. It separates permission failures in the log.
            Log.e(logTag, "❌ Помилка безпеки при створенні календаря: " + e.getMessage(), e);
            Log.e(logTag, "Перевірте, чи надані дозволи WRITE_CALENDAR та READ_CALENDAR");
            return null;
        } catch (Exception e) {
            Log.e(logTag, "❌ Помилка створення календаря: " + e.getMessage(), e);
            // Writes the trace to stderr as well as Logcat. The caller still only sees null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Знаходить перший доступний календар
     */
    public final Long findAvailableCalendar() {
        // Uses the same last two steps as findOrCreateCalendar: first a visible calendar with at
        // least contributor access, otherwise any visible one. It returns that calendar's _ID, or
        // null.
        try {
            Log.d(logTag, "Пошук доступного календаря...");
            // Спробуємо знайти перший доступний календар з дозволом на запис
            Cursor cursor = getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    new String[]{
                            CalendarContract.Calendars._ID,
                            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                            CalendarContract.Calendars.ACCOUNT_TYPE,
                            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                            CalendarContract.Calendars.VISIBLE
                    },
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL +
                            " >= ? AND " + CalendarContract.Calendars.VISIBLE + " = ?",
                    new String[]{
                            String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR),
                            "1"
                    },
                    null);

            // Without a sort order, "first" depends on the provider's row order. The access level
            // is read only for the log line.
            if (cursor != null && cursor.moveToFirst()) {
                long calendarId = cursor.getLong(0);
                String displayName = cursor.getString(1);
                int accessLevel = cursor.getInt(3);
                cursor.close();
                Log.d(logTag, "✅ Знайдено доступний календар з дозволом на запис: id=" + calendarId + ", name=" + displayName + ", accessLevel=" + accessLevel);
                return calendarId;
            }
            if (cursor != null) {
                cursor.close();
            }

            // Якщо не знайшли, спробуємо перший доступний календар
            Cursor cursor2 = getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    new String[]{
                            CalendarContract.Calendars._ID,
                            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                            CalendarContract.Calendars.ACCOUNT_TYPE,
                            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                            CalendarContract.Calendars.VISIBLE
                    },
                    CalendarContract.Calendars.VISIBLE + " = ?",
                    new String[]{"1"},
                    null);

            // Falling back to this query logs at warning level, because the chosen calendar may
            // reject inserts.
            if (cursor2 != null && cursor2.moveToFirst()) {
                long calendarId = cursor2.getLong(0);
                String displayName = cursor2.getString(1);
                int accessLevel = cursor2.getInt(3);
                cursor2.close();
                Log.w(logTag, "⚠️ Знайдено календар (може не мати дозволу на запис): id=" + calendarId + ", name=" + displayName + ", accessLevel=" + accessLevel);
                return calendarId;
            }
            if (cursor2 != null) {
                cursor2.close();
            }

            // Reached when neither query produced a row, including the case where both cursors
            // were null.
            Log.e(logTag, "❌ Не знайдено жодного доступного календаря");
            return null;
        } catch (SecurityException e) {
            Log.e(logTag, "❌ Помилка безпеки при пошуку календаря: " + e.getMessage(), e);
            Log.e(logTag, "Перевірте, чи надані дозволи READ_CALENDAR");
            return null;
        } catch (Exception e) {
            Log.e(logTag, "❌ Помилка пошуку календаря: " + e.getMessage(), e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Додає подію в календар
     */
    public final Long addEvent(
            long calendarId,
            String title,
            String description,
            long startTime,
            long endTime,
            String eventId,
            boolean hasAlarm,
            int reminderMinutes
    ) {
        // Inserts one confirmed, non-all-day event into calendarId and, when hasAlarm is true, one
        // alert reminder. It returns the new event's row id. It returns null if the calendar is
        // missing, if WRITE_CALENDAR is denied, if the insert yields no URI, or if an exception
        // escapes.
        try {
            logMessage("info", "=== addEvent() - ПОЧАТОК ===");
            logMessage("info", "Параметри функції:");
            logMessage("info", "  - calendarId: " + calendarId + " (Long)");
            logMessage("info", "  - title: \"" + title + "\"");
            logMessage("info", "  - description: \"" + d_2.r(description) + "...\"");
            // startTime and endTime go into DTSTART and DTEND unchanged, as milliseconds since the
            // epoch, and their order is not checked here.
            logMessage("info", "  - startTime: " + startTime + " (Long)");
            logMessage("info", "  - endTime: " + endTime + " (Long)");
            logMessage("info", "  - eventId: " + eventId);
            
            // Перевірка існування календаря
            if (!calendarExists(calendarId)) {
                Log.e(logTag, "❌ Календар " + calendarId + " не існує");
                return null;
            }
            Log.d(logTag, "✅ Календар " + calendarId + " існує");

            // Перевірка доступу до календаря
            Uri calendarUri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId);
            
            // This query is informational. Its result changes only the log lines, never whether
            // the insert runs.
            Cursor cursor = getContentResolver().query(
                    calendarUri,
                    new String[]{
                            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                            CalendarContract.Calendars.ACCOUNT_TYPE
                    },
                    null,
                    null,
                    null
            );

            if (cursor != null && cursor.moveToFirst()) {
                int accessLevel = cursor.getInt(0);
                String displayName = cursor.getString(1);
                String accountType = cursor.getString(2);
                cursor.close();

                logMessage("info", "Календар: name=" + displayName + ", accessLevel=" + accessLevel + ", accountType=" + accountType);
                logMessage("info", "CAL_ACCESS_READ=" + CalendarContract.Calendars.CAL_ACCESS_READ);
                logMessage("info", "CAL_ACCESS_CONTRIBUTOR=" + CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR);
                logMessage("info", "CAL_ACCESS_EDITOR=" + CalendarContract.Calendars.CAL_ACCESS_EDITOR);
                logMessage("info", "CAL_ACCESS_OWNER=" + CalendarContract.Calendars.CAL_ACCESS_OWNER);
                
                // A level below contributor only produces log lines, and the insert is still
                // attempted. For example, level 200 is logged as an error, then the method carries
                // on.
                if (accessLevel < CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR) {
                    logMessage("error", "❌ Календар " + calendarId + " не має дозволу на запис (accessLevel=" + accessLevel + " < CONTRIBUTOR=" + CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR + ")");
                    logMessage("error", "Спробуйте використати інший календар або створити новий");
                    logMessage("warning", "⚠️ Продовжуємо спробу додати подію, незважаючи на низький accessLevel");
                } else {
                    logMessage("info", "✅ Календар має достатній рівень доступу для запису");
                }
            } else {
                logMessage("warning", "⚠️ Не вдалося отримати інформацію про календар " + calendarId);
                logMessage("warning", "⚠️ Продовжуємо спробу додати подію без перевірки accessLevel");
            }

            // Перевірка дозволів
            try {
                // This first permission check only logs the status. The check just before the
                // insert is the one that can stop the method.
                int writeCalendarPermission = checkSelfPermission(android.Manifest.permission.WRITE_CALENDAR);
                logMessage("info", "Статус дозволу WRITE_CALENDAR: " + writeCalendarPermission + " (PackageManager.PERMISSION_GRANTED = " + PackageManager.PERMISSION_GRANTED + ")");
            } catch (Exception e) {
                logMessage("warning", "Не вдалося перевірити дозвіл: " + e.getMessage());
            }

            // Створюємо ContentValues для події
            ContentValues values = new ContentValues();
            // Every field is put unconditionally. A null title or description is stored as a null
            // value rather than being left out.
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            values.put(CalendarContract.Events.DTSTART, startTime);
            // Setting DTEND and no recurrence fields makes this a single, non-repeating event in
            // CalendarContract's terms.
            values.put(CalendarContract.Events.DTEND, endTime);
            // The provider requires EVENT_TIMEZONE on insert. The device's current default zone id
            // is used, so the same call can store different zone ids on devices set to different
            // zones.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, java.util.TimeZone.getDefault().getID());
            // HAS_ALARM is 1 exactly when the reminder block below runs, so the flag matches
            // whether a reminder row is attempted.
            values.put(CalendarContract.Events.HAS_ALARM, hasAlarm ? 1 : 0);
            // ALL_DAY 0 makes the provider treat DTSTART and DTEND as exact instants rather than
            // whole UTC days.
            values.put(CalendarContract.Events.ALL_DAY, 0);
            values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);

            logMessage("info", "📝 Створення ContentValues...");
            logMessage("info", "📝 URI: " + CalendarContract.Events.CONTENT_URI);
            // The count is always 9 here, one for each put above, and each key and value is then
            // logged.
            logMessage("info", "📝 ContentValues містить " + values.size() + " полів:");
            for (String key : values.keySet()) {
                logMessage("info", "   - " + key + ": " + values.get(key));
            }
            
            // Перевірка дозволу перед вставкою
            try {
                int checkPermission = checkSelfPermission(android.Manifest.permission.WRITE_CALENDAR);
                logMessage("info", "📝 Перевірка дозволу WRITE_CALENDAR: " + checkPermission);
                logMessage("info", "   (PackageManager.PERMISSION_GRANTED = " + PackageManager.PERMISSION_GRANTED + ")");
                // This is the only check that returns early before the insert. If
                // checkSelfPermission itself throws, the catch logs a warning and the insert goes
                // ahead.
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    logMessage("error", "❌ Дозвіл WRITE_CALENDAR не надано: " + checkPermission);
                    logMessage("error", "=== addEvent() - КІНЕЦЬ (ПОМИЛКА: немає дозволу) ===");
                    return null;
                }
                logMessage("info", "✅ Дозвіл WRITE_CALENDAR надано");
            } catch (Exception e) {
                logMessage("warning", "⚠️ Не вдалося перевірити дозвіл перед вставкою: " + e.getMessage());
            }

            // Вставляємо подію
            logMessage("info", "📝 Виклик contentResolver.insert()...");
            Uri uri;
            // Each catch below sets uri to null, so the single null check after this block handles
            // every insert failure the same way.
            try {
                uri = getContentResolver().insert(
                        CalendarContract.Events.CONTENT_URI,
                        values
                );
                logMessage("info", "📝 contentResolver.insert() повернув: " + uri);
            } catch (SecurityException se) {
                logMessage("error", "❌ SecurityException при виклику contentResolver.insert:");
                logMessage("error", "   Тип: SecurityException");
                logMessage("error", "   Повідомлення: " + se.getMessage());
                logMessage("error", "   Можлива причина: немає дозволу WRITE_CALENDAR");
                se.printStackTrace();
                uri = null;
            } catch (IllegalArgumentException iae) {
                logMessage("error", "❌ IllegalArgumentException при виклику contentResolver.insert:");
                logMessage("error", "   Тип: IllegalArgumentException");
                logMessage("error", "   Повідомлення: " + iae.getMessage());
                logMessage("error", "   Можлива причина: некоректні параметри в ContentValues");
                iae.printStackTrace();
                uri = null;
            } catch (Exception e) {
                logMessage("error", "❌ Помилка при виклику contentResolver.insert:");
                logMessage("error", "   Тип: " + e.getClass().getSimpleName());
                logMessage("error", "   Повідомлення: " + e.getMessage());
                e.printStackTrace();
                uri = null;
            }
            
            // A null URI means the provider accepted the call but created no row. The listed
            // causes are logged as possibilities only.
            if (uri == null) {
                logMessage("error", "❌ Не вдалося додати подію - uri is null");
                logMessage("error", "Можливі причини:");
                logMessage("error", "   1. Недостатньо дозволів (WRITE_CALENDAR)");
                logMessage("error", "   2. Некоректні параметри події");
                logMessage("error", "   3. Календар не підтримує запис");
                logMessage("error", "   4. Календар не існує або недоступний");
                logMessage("error", "=== addEvent() - КІНЕЦЬ (ПОМИЛКА: uri == null) ===");
                return null;
            }
            
            // parseId reads the last path segment as a long: a URI ending in /events/42 gives 42.
            // A non-numeric segment throws NumberFormatException, which the outer
            // IllegalArgumentException catch turns into null.
            long eventIdLong = ContentUris.parseId(uri);
            logMessage("info", "✅ Подія додана успішно: eventId=" + eventIdLong);

            // Якщо є нагадування, додаємо його
            if (hasAlarm) {
                try {
                    ContentValues reminderValues = new ContentValues();
                    reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventIdLong);
                    // reminderMinutes is stored as given and counts minutes before DTSTART.
                    // METHOD_ALERT asks for an on-device alert.
                    reminderValues.put(CalendarContract.Reminders.MINUTES, reminderMinutes);
                    reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    Uri reminderUri = getContentResolver().insert(
                            CalendarContract.Reminders.CONTENT_URI,
                            reminderValues
                    );
                    String lastPathSegment;
                    Long reminderId;
                    // The reminder id is parsed only for the log line. It stays null when the
                    // insert returned no URI or the URI has no last segment.
                    if (reminderUri != null && (lastPathSegment = reminderUri.getLastPathSegment()) != null) {
                        reminderId = Long.parseLong(lastPathSegment);
                    } else {
                        reminderId = null;
                    }
                    logMessage("info", "✅ Нагадування додано: reminderId=" + reminderId + ", minutes=" + reminderMinutes);
                } catch (Exception e) {
                    logMessage("warning", "⚠️ Не вдалося додати нагадування: " + e.getMessage());
                    e.printStackTrace();
                }
            }

            logMessage("info", "=== addEvent() - КІНЕЦЬ (УСПІХ) ===");
            return eventIdLong;
        } catch (SecurityException e) {
            // The outer catches use Log directly rather than logMessage, so failures that reach
            // them show in Logcat but are not sent to Flutter.
            Log.e(logTag, "❌ Помилка безпеки при додаванні події: " + e.getMessage(), e);
            Log.e(logTag, "Перевірте, чи надані дозволи WRITE_CALENDAR");
            e.printStackTrace();
            return null;
        } catch (IllegalArgumentException e) {
            Log.e(logTag, "❌ Помилка валідації параметрів: " + e.getMessage(), e);
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            Log.e(logTag, "❌ Помилка додавання події: " + e.getMessage(), e);
            Log.e(logTag, "Тип помилки: ".concat(e.getClass().getSimpleName()));
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Logs at error or warning level for "error" and "warning", and at debug level for anything
     * else, such as "info". It then sends "log" with the level and message on logChannel.
     */
    public final void logMessage(String level, String message) {
        try {
            // A null level throws here, before either write. In that case only the fallback
            // warning below appears, and the message text itself is lost.
            if (level.equals("error")) {
                Log.e(logTag, message);
            } else if (level.equals("warning")) {
                Log.w(logTag, message);
            } else {
                Log.d(logTag, message);
            }
            // Відправляємо в Flutter
            logChannel.a("log", t_2.c(new c_2("level", level), new c_2("message", message)), null);
        } catch (Exception e) {
            // Any failure, including a null logChannel before configureFlutterEngine has run,
            // becomes a warning. This way logging does not throw into addEvent.
            Log.w(logTag, "Не вдалося відправити лог в Flutter: " + e.getMessage());
        }
    }

    /**
     * Видаляє подію з календаря
     */
    public final boolean deleteEvent(long eventId) {
        // Deletes one event by row id. The result is true only if the provider reports at least
        // one removed row, so an unknown id and any exception both give false.
        try {
            Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            // With the selection and its arguments null, the id appended to the URI is the only
            // thing that picks the row to delete.
            int deleted = getContentResolver().delete(deleteUri, null, null);
            Log.d(logTag, "Подія видалена: " + eventId + " (rows: " + deleted + ")");
            return deleted > 0;
        } catch (Exception e) {
            Log.e(logTag, "Помилка видалення події", e);
            return false;
        }
    }
}
