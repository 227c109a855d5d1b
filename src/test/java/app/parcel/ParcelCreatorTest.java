/*
 * Tests ParcelCreator, which builds an object of the type chosen by its int from a Parcel, across
 * four reading styles. These are safe-parcel objects whose fields carry an id and size, plain
 * values read strictly in order, types that read their own single value, and the arrays that
 * newArray makes. The helpers at the end write the safe-parcel input: object frames the fields and
 * puts an unknown field 99 first, field frames a payload of any length, and putInt and putLong
 * give each value a header with an explicit size of 4 or 8. A last test writes a GetServiceRequest
 * with ParcelCreator and reads it back.
 */
package app.parcel;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import auth.AuthResultHolder;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import connection.ConnectionResultHolder;
import connection.FeatureHolder;

import holders.ParcelableTextHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;

import keyvalue.KeyValueHolder;

import numbers.ParcelableNumber;

import options.ExtendedOptions;
import options.ExtendedOptionsWithIds;
import options.SimpleOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parceling.SafeParcelReader;
import parceling.SafeParcelWriter;

import parsing.SafeParcelReadException;

import service.AccountRequest;
import service.AuthAccountResult;
import service.ClientSettings;
import service.ConnectionInfo;
import service.GetServiceRequest;
import service.ResolveAccountResponse;
import service.ServiceResponse;
import service.SignInAccountRequest;

import signin.BooleanHolder;
import signin.CancelTokenRequest;
import signin.PendingIntentHolder;

@RunWith(RobolectricTestRunner.class)
public final class ParcelCreatorTest {
    /**
     * The type ids whose parcels are safe-parcel objects; the newArray test writes the input for
     * every other id as plain ints instead.
     */
    private static final int[] SAFE_TYPES = {2, 5, 6, 7, 8, 9, 10, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};

    @Test
    public void safeParcelTypesReadEveryFieldSkipUnknownIdsAndKeepDefaults() {
        final PendingIntent intent = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0, new Intent("a"), PendingIntent.FLAG_IMMUTABLE);
        final IBinder binder = new Binder();
        final Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // The result, account, info and settings writers are each reused both as whole objects and
        // as nested fields of other types.
        final Consumer<Parcel> result = q -> { putInt(q, 1, 1); putInt(q, 2, 2); SafeParcelWriter.c(q, 3, intent, 0); SafeParcelWriter.d(q, 4, "m"); };
        final Consumer<Parcel> account = q -> { putInt(q, 1, 1); putInt(q, 2, 2); putInt(q, 3, 3); putLong(q, 4, 4); putLong(q, 5, 5); SafeParcelWriter.d(q, 6, "s6"); SafeParcelWriter.d(q, 7, "s7"); putInt(q, 8, 8); };
        final Consumer<Parcel> info = q -> { putInt(q, 1, 1); putInt(q, 2, 1); putInt(q, 3, 0); putInt(q, 4, 4); putInt(q, 5, 5); };
        final Consumer<Parcel> settings = q -> { field(q, 1, r -> object(r, info)); putInt(q, 2, 1); putInt(q, 3, 0); field(q, 4, r -> r.writeIntArray(new int[] {4})); putInt(q, 5, 5); field(q, 6, r -> r.writeIntArray(new int[] {6, 7})); };

        // Every TokenData field is written and read; the ints 1 and 0 in fields 4 and 5 become
        // true and false.
        final TokenData token = (TokenData) readObject(2, q -> { putInt(q, 1, 3); SafeParcelWriter.d(q, 2, "tok"); putLong(q, 3, 9); putInt(q, 4, 1); putInt(q, 5, 0); field(q, 6, r -> r.writeStringList(List.of("a", "b"))); SafeParcelWriter.d(q, 7, "x"); });
        assertEquals(asList(3, "tok", 9L, true, false, List.of("a", "b"), "x"), asList(token.version, token.value, token.longValue, token.firstFlag, token.secondFlag, token.stringList, token.extra));
        final AuthResultHolder auth = (AuthResultHolder) readObject(5, q -> { putInt(q, 1, 4); putInt(q, 2, 5); SafeParcelWriter.a(q, 3, bundle); });
        assertEquals(asList(4, 5, "v"), asList(auth.firstValue, auth.secondValue, auth.bundle.getString("k")));
        final SignInConfiguration config = (SignInConfiguration) readObject(6, q -> { SafeParcelWriter.d(q, 2, "cfg"); SafeParcelWriter.c(q, 5, new GoogleSignInOptions("o"), 0); });
        assertEquals(asList("cfg", "o"), asList(config.name, config.options.value));
        final ConnectionResultHolder holder = (ConnectionResultHolder) readObject(7, result);
        assertEquals(asList(1, 2, intent, "m"), asList(holder.firstValue, holder.secondValue, holder.pendingIntent, holder.message));
        final FeatureHolder feature = (FeatureHolder) readObject(8, q -> { SafeParcelWriter.d(q, 1, "f"); putInt(q, 2, 6); });
        // No field carries the version, so FeatureHolder keeps its default of -1, while the name
        // and value come from fields 1 and 2.
        assertEquals(asList(-1L, "f", 6), asList(feature.version, feature.name, feature.value));
        final Scope scope = (Scope) readObject(9, q -> { putInt(q, 1, 7); SafeParcelWriter.d(q, 2, "scope"); });
        assertEquals(asList(7, "scope"), asList(scope.version, scope.name));
        // The nested result object in field 4 is read as a whole, so its message m appears as the
        // status's connectionResult.message.
        final Status status = (Status) readObject(10, q -> { putInt(q, 1, 8); SafeParcelWriter.d(q, 2, "msg"); SafeParcelWriter.c(q, 3, intent, 0); field(q, 4, r -> object(r, result)); });
        assertEquals(asList(8, "msg", intent, "m"), asList(status.code, status.message, status.pendingIntent, status.connectionResult.message));
        // Field 2 is laid out as Parcel.writeTypedList lays out a list: a count of 1, a 1 marking
        // a non-null item, then the item, here the account object.
        final ResolveAccountResponse resolve = (ResolveAccountResponse) readObject(14, q -> { putInt(q, 1, 1); field(q, 2, r -> { r.writeInt(1); r.writeInt(1); object(r, account); }); });
        assertEquals(asList(1, 1, "s7"), asList(resolve.version, resolve.accountRequests.size(), resolve.accountRequests.get(0).string7));
        final AccountRequest request = (AccountRequest) readObject(15, account);
        // Fields 1 to 8 are all written; int9 has no field and stays -1.
        assertEquals(asList(1, 2, 3, 4L, 5L, "s6", "s7", 8, -1), asList(request.int1, request.int2, request.int3, request.long4, request.long5, request.string6, request.string7, request.int8, request.int9));
        final SignInAccountRequest signIn = (SignInAccountRequest) readObject(16, q -> { putInt(q, 1, 1); SafeParcelWriter.c(q, 2, new Account("n", "t"), 0); putInt(q, 3, 3); SafeParcelWriter.c(q, 4, new GoogleSignInAccount("g"), 0); });
        assertEquals(asList(1, new Account("n", "t"), 3, "g"), asList(signIn.version, signIn.account, signIn.value, signIn.signInAccount.value));
        // The binder and the nested result go in framed fields, and flags 4 and 5 read 1 as true
        // and 0 as false.
        final AuthAccountResult authResult = (AuthAccountResult) readObject(17, q -> { putInt(q, 1, 1); field(q, 2, r -> r.writeStrongBinder(binder)); field(q, 3, r -> object(r, result)); putInt(q, 4, 1); putInt(q, 5, 0); });
        assertEquals(asList(1, binder, "m", true, false), asList(authResult.version, authResult.binder, authResult.connectionResult.message, authResult.flag4, authResult.flag5));
        final ConnectionInfo connection = (ConnectionInfo) readObject(18, info);
        assertEquals(asList(1, true, false, 4, 5), asList(connection.int1, connection.flag2, connection.flag3, connection.int4, connection.int5));
        // FeatureHolder(7, g, 3) comes back with version 7 as a long, and the nested settings
        // bring their own int5 of 5.
        final ServiceResponse response = (ServiceResponse) readObject(19, q -> { SafeParcelWriter.a(q, 1, bundle); SafeParcelWriter.f(q, 2, new FeatureHolder[] {new FeatureHolder(7, "g", 3)}, 0); putInt(q, 3, 3); field(q, 4, r -> object(r, settings)); });
        assertEquals(asList("v", 7L, "g", 3, 3, 5), asList(response.extras.getString("k"), response.features[0].version, response.features[0].name, response.features[0].value, response.code, response.clientSettings.int5));
        final ClientSettings client = (ClientSettings) readObject(20, settings);
        // The nested info object gives connectionInfo.int5 of 5, and the int arrays in fields 4
        // and 6 come back as [4] and [6, 7].
        assertEquals(asList(5, true, false, "[4]", 5, "[6, 7]"), asList(client.connectionInfo.int5, client.flag2, client.flag3, Arrays.toString(client.ints4), client.int5, Arrays.toString(client.ints6)));
        // With no fields beyond the skipped unknown one, the arrays and the collection are read as
        // empty rather than null.
        final GetServiceRequest empty = (GetServiceRequest) readObject(21, q -> { });
        assertEquals(asList(0, 0, 0, 0), asList(empty.Z.length, empty.a0.size(), empty.c0.length, empty.d0.length));
        final CancelTokenRequest cancel = (CancelTokenRequest) readObject(22, q -> { putInt(q, 1, 1); putInt(q, 2, 2); });
        // Field 1's value of 1 becomes flag true, and field 2's value of 2 becomes the value.
        assertEquals(asList(2, true), asList(cancel.value, cancel.flag));
        assertEquals(intent, ((PendingIntentHolder) readObject(23, q -> SafeParcelWriter.c(q, 1, intent, 0))).pendingIntent);
        final BooleanHolder flag = (BooleanHolder) readObject(24, q -> { putInt(q, 1, 1); putInt(q, 2, 1); });
        assertEquals(asList(1, true), asList(flag.version, flag.value));
    }

    @Test
    public void malformedSafeParcelsThrow() {
        // TokenData's field 3 is a long, so an int header of size 4 there fails with the size it
        // expected. Scope's field 1 is an int, so a long header there fails the other way.
        assertEquals("Expected size 8 got 4 (0x4)", assertThrows(SafeParcelReadException.class, () -> readObject(2, q -> putInt(q, 3, 4))).getMessage());
        assertEquals("Expected size 4 got 8 (0x8)", assertThrows(SafeParcelReadException.class, () -> readObject(9, q -> putLong(q, 1, 4))).getMessage());
        // A header whose id is not 20293, and an object of 4 bytes whose only field takes 8.
        assertThrows(SafeParcelReadException.class, () -> read(9, p -> SafeParcelWriter.j(p, 20294, 0)));
        assertThrows(SafeParcelReadException.class, () -> read(9, p -> { SafeParcelWriter.j(p, 20293, 4); putInt(p, 1, 7); }));
    }

    @Test
    public void plainTypesReadValuesStrictlyInOrder() {
        // Three ints read in order: 5, 6, and 1, which reads as enabled true.
        final SimpleOptions simple = (SimpleOptions) read(11, p -> ints(p, 5, 6, 1));
        assertEquals(asList(5, 6, true), asList(simple.primary, simple.secondary, simple.enabled));
        // The third int 2 reads as enabled false, so enabled is not simply non-zero. The fourth
        // int is non-zero here and an int array follows, while a fourth int of 0 in the next line
        // leaves values null.
        final ExtendedOptions extended = (ExtendedOptions) read(12, p -> { ints(p, 1, 2, 2, 2); p.writeIntArray(new int[] {7, 8}); });
        assertEquals(asList(1, 2, false, "[7, 8]"), asList(extended.primary, extended.secondary, extended.enabled, Arrays.toString(extended.values)));
        assertNull(((ExtendedOptions) read(12, p -> ints(p, 1, 2, 1, 0))).values);

        final ExtendedOptions listed = new ExtendedOptions();
        listed.primary = 3;
        listed.values = new int[] {9};
        // The read sequence is two ints, a first id count of 0 that leaves firstIds null, and a
        // count of 2 followed by the array [4, 5]. Then come three flag ints 1, 0, 1 and a list
        // holding one ExtendedOptions.
        final ExtendedOptionsWithIds withIds = (ExtendedOptionsWithIds) read(13, p -> { ints(p, 1, 2, 0, 2); p.writeIntArray(new int[] {4, 5}); ints(p, 1, 0, 1); p.writeList(List.of(listed)); });
        assertEquals(asList(1, 2, 0, null, 2, "[4, 5]", true, false, true), asList(withIds.primary, withIds.secondary, withIds.firstIdCount, withIds.firstIds, withIds.secondIdCount, Arrays.toString(withIds.secondIds), withIds.firstFlag, withIds.secondFlag, withIds.thirdFlag));
        assertEquals(asList(1, 3, "[9]"), asList(withIds.extendedOptions.size(), withIds.extendedOptions.get(0).primary, Arrays.toString(withIds.extendedOptions.get(0).values)));

        final KeyValueHolder pair = (KeyValueHolder) read(26, p -> { p.writeString("key"); p.writeInt(4); });
        assertEquals(asList("key", 4), asList(pair.key, pair.value));
        // A null key makes the read throw NullPointerException rather than store null.
        assertThrows(NullPointerException.class, () -> read(26, p -> { p.writeString(null); p.writeInt(4); }));
    }

    @Test
    public void selfReadingTypesReadTheirOwnValue() throws Exception {
        // Each of these types, -1 among them, reads one string into a public field named value,
        // which reflection reads back.
        for (final int type : new int[] {0, 1, 3, 4, 25, 29, -1}) {
            final Object read = read(type, p -> p.writeString("s" + type));
            assertEquals("s" + type, read.getClass().getField("value").get(read));
        }
        // Type 27 reads an int, and type 28 reads a CharSequence in the form TextUtils writes it.
        assertEquals(27, ((ParcelableNumber) read(27, p -> p.writeInt(27))).value);
        assertEquals("text", ((ParcelableTextHolder) read(28, p -> TextUtils.writeToParcel("text", p, 0))).text.toString());
    }

    @Test
    public void newArrayHoldsTheClassThatCreateFromParcelMakes() {
        // Every id from -1 to 29 is tried: the safe ones get an empty object and the rest get
        // eight zero ints. The component type of newArray(1) must be the exact class that
        // createFromParcel made.
        for (int t = -1; t <= 29; t++) {
            final int type = t;
            final boolean safe = Arrays.stream(SAFE_TYPES).anyMatch(s -> s == type);
            final Object created = read(type, p -> { if (safe) object(p, q -> { }); else ints(p, 0, 0, 0, 0, 0, 0, 0, 0); });
            assertSame(created.getClass(), new ParcelCreator(type).newArray(1).getClass().getComponentType());
        }
    }

    @Test
    public void writtenServiceRequestReadsBackEqual() {
        final Bundle extras = new Bundle();
        extras.putString("k", "v");
        final IBinder binder = new Binder();
        final Account account = new Account("n", "t");
        final Scope[] scopes = {new Scope(1, "a"), new Scope(2, "b")};
        final FeatureHolder[] features10 = {new FeatureHolder(3, "f", 4)};
        final FeatureHolder[] features11 = {new FeatureHolder(5, "g", 6), new FeatureHolder(7, "h", 8)};
        // Every argument is set, so each field is written and must read back unchanged; the arrays
        // are compared below by their fields.
        final GetServiceRequest sent = new GetServiceRequest(1, 2, 3, "pkg", binder, scopes, extras, account, features10, features11, true, 13, false, "tag");
        final Parcel parcel = Parcel.obtain();
        ParcelCreator.writeGetServiceRequest(sent, parcel, 0);
        // The position must go back to 0 before reading, because writing leaves it at the end.
        parcel.setDataPosition(0);
        final GetServiceRequest got = (GetServiceRequest) new ParcelCreator(21).createFromParcel(parcel);
        assertEquals(asList(1, 2, 3, "pkg", binder, "v", account, true, 13, false, "tag"), asList(got.I, got.V, got.W, got.X, got.Y, got.a0.getString("k"), got.b0, got.e0, got.f0, got.g0, got.h0));
        assertArrayEquals(new String[] {"1a", "2b"}, Arrays.stream(got.Z).map(s -> s.version + s.name).toArray());
        assertArrayEquals(new String[] {"3f4"}, Arrays.stream(got.c0).map(f -> f.version + f.name + f.value).toArray());
        assertArrayEquals(new String[] {"5g6", "7h8"}, Arrays.stream(got.d0).map(f -> f.version + f.name + f.value).toArray());

        // With no binder, no scopes, no bundle and no strings only the int and boolean fields are written.
        final Parcel bare = Parcel.obtain();
        ParcelCreator.writeGetServiceRequest(new GetServiceRequest(1, 2, 3, null, null, null, null, null, null, null, false, 0, false, null), bare, 0);
        bare.setDataPosition(0);
        final Set<Integer> ids = new TreeSet<>();
        // Collects the id in each header's low 16 bits and hands every header to
        // SafeParcelReader.n, until the position reaches the value SafeParcelReader.o returned.
        final int end = SafeParcelReader.o(bare);
        while (bare.dataPosition() < end) {
            final int header = bare.readInt();
            ids.add(header & 0xFFFF);
            SafeParcelReader.n(bare, header);
        }
        // The ids for the null-valued arguments are absent, because those fields get no header at
        // all.
        assertEquals(Set.of(1, 2, 3, 12, 13, 14), ids);
        bare.setDataPosition(0);
        final GetServiceRequest bareGot = (GetServiceRequest) new ParcelCreator(21).createFromParcel(bare);
        // Reading back, the missing binder stays null, while the missing scopes still come back as
        // a non-null array.
        assertNull(bareGot.Y);
        assertNotNull(bareGot.Z);
    }

    /**
     * Every test input passes through here: the writer fills a fresh Parcel, the position is reset
     * to 0, and the ParcelCreator for the type reads from the start.
     */
    private static Object read(final int type, final Consumer<Parcel> writer) {
        final Parcel parcel = Parcel.obtain();
        writer.accept(parcel);
        parcel.setDataPosition(0);
        return new ParcelCreator(type).createFromParcel(parcel);
    }

    // Every object written here starts with a field of an id that no type reads, which must be skipped.
    private static Object readObject(final int type, final Consumer<Parcel> fields) {
        return read(type, p -> object(p, fields));
    }

    private static void object(final Parcel parcel, final Consumer<Parcel> fields) {
        // 20293 is the object header id the reader checks, and malformedSafeParcelsThrow shows
        // that 20294 is refused; the value returned here is passed back to SafeParcelWriter.i once
        // the fields are written.
        final int start = SafeParcelWriter.h(parcel, 20293);
        SafeParcelWriter.d(parcel, 99, "unknown");
        fields.accept(parcel);
        SafeParcelWriter.i(parcel, start);
    }

    private static void field(final Parcel parcel, final int id, final Consumer<Parcel> payload) {
        // Same framing as object but under the given field id, so a payload of any length, such as
        // an int array or a nested object, gets a header.
        final int start = SafeParcelWriter.h(parcel, id);
        payload.accept(parcel);
        SafeParcelWriter.i(parcel, start);
    }

    private static void putInt(final Parcel parcel, final int id, final int value) {
        // The 4 given with the id must match the four bytes written; malformedSafeParcelsThrow
        // writes an int where a long is read to get a size error.
        SafeParcelWriter.j(parcel, id, 4);
        parcel.writeInt(value);
    }

    private static void putLong(final Parcel parcel, final int id, final long value) {
        SafeParcelWriter.j(parcel, id, 8);
        parcel.writeLong(value);
    }

    /**
     * Writes bare ints with no header, for the plain types that read their values strictly in
     * order.
     */
    private static void ints(final Parcel parcel, final int... values) {
        for (final int value : values) {
            parcel.writeInt(value);
        }
    }
}
