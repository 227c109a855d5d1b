// Stand-in for the phone's calendar provider (authority "com.android.calendar"), backed by SQLite.
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Serves only the calendars, events and reminders tables, and rejects any other URI as unknown,
 * whereas the platform calendar provider also serves URIs such as instances and attendees.
 */
public final class CalendarProvider extends ContentProvider {
    private static final String[] TABLES = {"calendars", "events", "reminders"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Code 2 * table for the table URI, 2 * table + 1 for a row's id URI.
        for (int i = 0; i < TABLES.length; i++) {
            MATCHER.addURI("com.android.calendar", TABLES[i], 2 * i);
            MATCHER.addURI("com.android.calendar", TABLES[i] + "/#", 2 * i + 1);
        }
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // A null database name makes SQLiteOpenHelper keep the data in memory, so it is lost with
        // the process, unlike the platform provider's database file.
        this.helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(final SQLiteDatabase db) {
                db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_displayName TEXT,"
                        + " account_name TEXT, account_type TEXT, calendar_access_level INTEGER, visible INTEGER)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT,"
                        + " description TEXT, dtstart INTEGER, dtend INTEGER, eventTimezone TEXT, hasAlarm INTEGER,"
                        + " allDay INTEGER, eventStatus INTEGER)");
                db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER,"
                        + " minutes INTEGER, method INTEGER)");
            }

            @Override
            public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            }
        };
        return true;
    }

    private static int match(final Uri uri) {
        final int code = MATCHER.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return code;
    }

    // The selection, narrowed to the row of an id URI.
    private static String where(final Uri uri, final String selection) {
        if (match(uri) % 2 == 0) {
            return selection;
        }
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private static String[] whereArgs(final Uri uri, final String[] selectionArgs) {
        if (match(uri) % 2 == 0) {
            return selectionArgs;
        }
        final int count = selectionArgs == null ? 0 : selectionArgs.length;
        final String[] args = new String[count + 1];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (count > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, count);
        }
        return args;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
            final String sortOrder) {
        return this.helper.getReadableDatabase().query(TABLES[match(uri) / 2], projection, where(uri, selection),
                whereArgs(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        final String table = TABLES[match(uri) / 2];
        final long id = this.helper.getWritableDatabase().insert(table, null, values);
        return id < 0 ? null : ContentUris.withAppendedId(Uri.parse("content://com.android.calendar/" + table), id);
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return this.helper.getWritableDatabase().delete(TABLES[match(uri) / 2], where(uri, selection),
                whereArgs(uri, selectionArgs));
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return this.helper.getWritableDatabase().update(TABLES[match(uri) / 2], values, where(uri, selection),
                whereArgs(uri, selectionArgs));
    }

    @Override
    public String getType(final Uri uri) {
        // This stub gives no MIME type, while the platform calendar provider returns one for each
        // table and row URI.
        return null;
    }
}
