/*
 * Builds many request and result types from a Parcel through one Parcelable.Creator, and writes
 * one of them back out. The int fixed at construction picks, in both createFromParcel and
 * newArray, which class is read and which array type is made. Any value without a case falls to
 * the ParcelableDefaultHolder branch. Most types are read as tagged fields: a loop reads an int
 * header, switches on its low 16 bits as the field id, passes the header to a SafeParcelReader
 * helper for that field's kind, and runs while dataPosition is below the value o returned. Some
 * types hand the parcel to their own constructors, and types 11 to 13 read bare ints in a fixed
 * order with no headers. writeGetServiceRequest writes the layout that type 21 reads back.
 */
package app.parcel;

import parsing.SafeParcelReadException;

import model.ParcelableCreatorA;
import model.ParcelableCreatorB;

import service.GetServiceRequest;
import service.AccountRequest;
import service.ResolveAccountResponse;
import service.SignInAccountRequest;
import service.AuthAccountResult;

import parceling.SafeParcelReader;
import parceling.SafeParcelWriter;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Instances differ only in type and keep no other state, because createFromParcel works on locals
 * alone, so one instance per type can serve any number of parcels.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int type;

    /**
     * The range of type is not checked here, so an out-of-range value is accepted and later maps
     * to ParcelableDefaultHolder.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    // Writes the request in safe-parcel format, one header per field id.
    public static void writeGetServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        // The position h returns is kept for the closing i call at the end, and every field write
        // must come between the two.
        int headerStart = SafeParcelWriter.h(parcel, 20293);
        // Each int field is written as a j call with its id and 4, followed directly by writeInt,
        // in the same pattern for ids 1, 2, 3, 12, 13 and 14.
        SafeParcelWriter.j(parcel, 1, 4);
        parcel.writeInt(getServiceRequest.I);
        SafeParcelWriter.j(parcel, 2, 4);
        parcel.writeInt(getServiceRequest.V);
        SafeParcelWriter.j(parcel, 3, 4);
        parcel.writeInt(getServiceRequest.W);
        // X goes through d under id 4, and reader case 21 reads id 4 with d into a String.
        SafeParcelWriter.d(parcel, 4, getServiceRequest.X);
        IBinder binder = getServiceRequest.Y;
        // A null binder writes nothing under id 5, so the reader never reaches its case 5 and
        // serviceBinder stays null there.
        if (binder != null) {
            // The binder has its own h and i pair, with i given the position h returned, in the
            // same shape as the outer pair around the whole request.
            int binderStart = SafeParcelWriter.h(parcel, 5);
            parcel.writeStrongBinder(binder);
            SafeParcelWriter.i(parcel, binderStart);
        }
        // flags is passed on to f for ids 6, 10 and 11 and to c for id 8; the reader uses f for
        // ids 6, 10 and 11 and c for id 8 with the matching CREATORs.
        SafeParcelWriter.f(parcel, 6, getServiceRequest.Z, flags);
        SafeParcelWriter.a(parcel, 7, getServiceRequest.a0);
        SafeParcelWriter.c(parcel, 8, getServiceRequest.b0, flags);
        SafeParcelWriter.f(parcel, 10, getServiceRequest.c0, flags);
        SafeParcelWriter.f(parcel, 11, getServiceRequest.d0, flags);
        SafeParcelWriter.j(parcel, 12, 4);
        // Booleans go out as 1 or 0 under ids 12 and 14, and the reader reads both back through i.
        parcel.writeInt(getServiceRequest.e0 ? 1 : 0);
        SafeParcelWriter.j(parcel, 13, 4);
        parcel.writeInt(getServiceRequest.f0);
        SafeParcelWriter.j(parcel, 14, 4);
        parcel.writeInt(getServiceRequest.g0 ? 1 : 0);
        SafeParcelWriter.d(parcel, 15, getServiceRequest.h0);
        // This has to stay the last call, after every field, because it takes the start recorded
        // before the first field.
        SafeParcelWriter.i(parcel, headerStart);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // type alone selects the layout that is read, so the parcel at its current position must
        // hold data written in that type's layout.
        switch (this.type) {
            case 0:
                // Types 0, 1, 3 and 4 leave all reading to the constructor of the class, which
                // takes the parcel.
                return new ParcelableFirst(parcel);
            case 1:
                return new ParcelableSecond(parcel);
            case 2:
                // The value o returns bounds the field loop below, and the same value is passed to
                // h once the loop ends.
                int tokenEnd = SafeParcelReader.o(parcel);
                // Locals start at defaults, so a field missing from the parcel reaches the
                // TokenData constructor as 0, null or false.
                int tokenVersion = 0;
                String tokenValue = null;
                Long tokenLong = null;
                ArrayList<String> tokenStringList = null;
                String tokenExtra = null;
                boolean tokenFirstFlag = false;
                boolean tokenSecondFlag = false;
                // Each pass handles one field, so every branch, n for unhandled ids included, has
                // to move dataPosition forward or the loop would not end.
                while (parcel.dataPosition() < tokenEnd) {
                    int tokenHeader = parcel.readInt();
                    // The cast keeps only the low 16 bits of the header as the field id: a header
                    // of 0x00080003 matches case 3 whatever its upper bits hold, while the full
                    // header still goes to the helper.
                    switch ((char) tokenHeader) {
                        case 1:
                            tokenVersion = SafeParcelReader.k(parcel, tokenHeader);
                            break;
                        case 2:
                            tokenValue = SafeParcelReader.d(parcel, tokenHeader);
                            break;
                        case 3:
                            // The size m returns decides the Long: 0 gives null, 8 reads one long,
                            // and any other size throws; a size of 4 gives the message Expected
                            // size 8 got 4 (0x4).
                            int tokenLongSize = SafeParcelReader.m(parcel, tokenHeader);
                            if (tokenLongSize == 0) {
                                tokenLong = null;
                                break;
                            } else if (tokenLongSize != 8) {
                                // The exception is given the parcel as well as the message.
                                throw new SafeParcelReadException("Expected size 8 got " + tokenLongSize + " (0x" + Integer.toHexString(tokenLongSize) + ")", parcel);
                            } else {
                                // Long.valueOf boxes the value so that one Long variable can hold
                                // both this result and the null from a size of 0.
                                tokenLong = Long.valueOf(parcel.readLong());
                                break;
                            }
                        case 4:
                            tokenFirstFlag = SafeParcelReader.i(parcel, tokenHeader);
                            break;
                        case 5:
                            tokenSecondFlag = SafeParcelReader.i(parcel, tokenHeader);
                            break;
                        case 6:
                            // The start is saved before the list is read, so the position can be
                            // set to start plus size afterwards, landing at the field's end
                            // whatever createStringArrayList consumed; a size of 0 reads nothing
                            // and leaves the list null.
                            int tokenListSize = SafeParcelReader.m(parcel, tokenHeader);
                            int tokenListStart = parcel.dataPosition();
                            if (tokenListSize != 0) {
                                tokenStringList = parcel.createStringArrayList();
                                parcel.setDataPosition(tokenListStart + tokenListSize);
                                break;
                            } else {
                                tokenStringList = null;
                                break;
                            }
                        case 7:
                            tokenExtra = SafeParcelReader.d(parcel, tokenHeader);
                            break;
                        default:
                            // Any id other than 1 to 7, 0 included, goes to n.
                            SafeParcelReader.n(parcel, tokenHeader);
                            break;
                    }
                }
                // h gets the same end the loop used, after the last field.
                SafeParcelReader.h(parcel, tokenEnd);
                // Constructor order differs from id order: the flags from ids 4 and 5 come before
                // the list from id 6 and the string from id 7.
                return new TokenData(tokenVersion, tokenValue, tokenLong, tokenFirstFlag, tokenSecondFlag, tokenStringList, tokenExtra);
            case 3:
                return new ParcelableCreatorB(parcel);
            case 4:
                return new ParcelableCreatorA(parcel);
            case 5:
                // The if chain tests for ids 1 and 2, then sends every id other than 3 to n, so
                // the final else runs only for id 3, the bundle read with a.
                int authEnd = SafeParcelReader.o(parcel);
                Bundle authBundle = null;
                int authFirstValue = 0;
                int authSecondValue = 0;
                while (parcel.dataPosition() < authEnd) {
                    int authHeader = parcel.readInt();
                    char authFieldId = (char) authHeader;
                    if (authFieldId == 1) {
                        authFirstValue = SafeParcelReader.k(parcel, authHeader);
                    } else if (authFieldId == 2) {
                        authSecondValue = SafeParcelReader.k(parcel, authHeader);
                    } else if (authFieldId != 3) {
                        SafeParcelReader.n(parcel, authHeader);
                    } else {
                        authBundle = SafeParcelReader.a(parcel, authHeader);
                    }
                }
                SafeParcelReader.h(parcel, authEnd);
                // The two ints come first and the bundle last, and absent fields arrive as 0 and
                // null.
                return new auth.AuthResultHolder(authFirstValue, authSecondValue, authBundle);
            case 6:
                // Only ids 2 and 5 are read; any other id, for example 1, 3 or 4, goes to n.
                int configEnd = SafeParcelReader.o(parcel);
                String configString = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < configEnd) {
                    int configHeader = parcel.readInt();
                    char configFieldId = (char) configHeader;
                    if (configFieldId == 2) {
                        configString = SafeParcelReader.d(parcel, configHeader);
                    } else if (configFieldId != 5) {
                        SafeParcelReader.n(parcel, configHeader);
                    } else {
                        // c is given GoogleSignInOptions.CREATOR and its result is cast; the
                        // options stay null when id 5 is absent.
                        googleSignInOptions = (GoogleSignInOptions) SafeParcelReader.c(parcel, configHeader, GoogleSignInOptions.CREATOR);
                    }
                }
                SafeParcelReader.h(parcel, configEnd);
                return new SignInConfiguration(configString, googleSignInOptions);
            case 7:
                // Ids 1 and 2 are ints, id 3 a PendingIntent through the platform CREATOR, id 4 a
                // string; the last else is reached only for id 4 because the != 4 test catches
                // every other unmatched id.
                int connectionEnd = SafeParcelReader.o(parcel);
                PendingIntent pendingIntent = null;
                String connectionString = null;
                int connectionFirstValue = 0;
                int connectionSecondValue = 0;
                while (parcel.dataPosition() < connectionEnd) {
                    int connectionHeader = parcel.readInt();
                    char connectionFieldId = (char) connectionHeader;
                    if (connectionFieldId == 1) {
                        connectionFirstValue = SafeParcelReader.k(parcel, connectionHeader);
                    } else if (connectionFieldId == 2) {
                        connectionSecondValue = SafeParcelReader.k(parcel, connectionHeader);
                    } else if (connectionFieldId == 3) {
                        pendingIntent = (PendingIntent) SafeParcelReader.c(parcel, connectionHeader, PendingIntent.CREATOR);
                    } else if (connectionFieldId != 4) {
                        SafeParcelReader.n(parcel, connectionHeader);
                    } else {
                        connectionString = SafeParcelReader.d(parcel, connectionHeader);
                    }
                }
                SafeParcelReader.h(parcel, connectionEnd);
                // The two ints come first, in id order, then the intent and the string.
                return new connection.ConnectionResultHolder(connectionFirstValue, connectionSecondValue, pendingIntent, connectionString);
            case 8:
                // featureLong starts at -1, not 0, so a parcel without id 3 gives -1; the name
                // comes from id 1 and the int from id 2.
                int featureEnd = SafeParcelReader.o(parcel);
                int featureInt = 0;
                String featureName = null;
                long featureLong = -1;
                while (parcel.dataPosition() < featureEnd) {
                    int featureHeader = parcel.readInt();
                    char featureFieldId = (char) featureHeader;
                    if (featureFieldId == 1) {
                        featureName = SafeParcelReader.d(parcel, featureHeader);
                    } else if (featureFieldId == 2) {
                        featureInt = SafeParcelReader.k(parcel, featureHeader);
                    } else if (featureFieldId != 3) {
                        SafeParcelReader.n(parcel, featureHeader);
                    } else {
                        // Id 3 is read with l into the long.
                        featureLong = SafeParcelReader.l(parcel, featureHeader);
                    }
                }
                SafeParcelReader.h(parcel, featureEnd);
                // The constructor takes the long first, then the name, then the int, not their id
                // order.
                return new connection.FeatureHolder(featureLong, featureName, featureInt);
            case 9:
                // Only two fields: an int under id 1 and a string under id 2, passed to Scope in
                // that order.
                int scopeEnd = SafeParcelReader.o(parcel);
                int scopeInt = 0;
                String scopeName = null;
                while (parcel.dataPosition() < scopeEnd) {
                    int scopeHeader = parcel.readInt();
                    char scopeFieldId = (char) scopeHeader;
                    if (scopeFieldId == 1) {
                        scopeInt = SafeParcelReader.k(parcel, scopeHeader);
                    } else if (scopeFieldId != 2) {
                        SafeParcelReader.n(parcel, scopeHeader);
                    } else {
                        scopeName = SafeParcelReader.d(parcel, scopeHeader);
                    }
                }
                SafeParcelReader.h(parcel, scopeEnd);
                return new Scope(scopeInt, scopeName);
            case 10:
                // Ids 1 to 3 are the code, message and intent; id 4 is a nested
                // ConnectionResultHolder read with c and that class's CREATOR.
                int statusEnd = SafeParcelReader.o(parcel);
                PendingIntent statusIntent = null;
                connection.ConnectionResultHolder statusResult = null;
                String statusMessage = null;
                int statusCode = 0;
                while (parcel.dataPosition() < statusEnd) {
                    int statusHeader = parcel.readInt();
                    char statusFieldId = (char) statusHeader;
                    if (statusFieldId == 1) {
                        statusCode = SafeParcelReader.k(parcel, statusHeader);
                    } else if (statusFieldId == 2) {
                        statusMessage = SafeParcelReader.d(parcel, statusHeader);
                    } else if (statusFieldId == 3) {
                        statusIntent = (PendingIntent) SafeParcelReader.c(parcel, statusHeader, PendingIntent.CREATOR);
                    } else if (statusFieldId != 4) {
                        SafeParcelReader.n(parcel, statusHeader);
                    } else {
                        statusResult = (connection.ConnectionResultHolder) SafeParcelReader.c(parcel, statusHeader, connection.ConnectionResultHolder.CREATOR);
                    }
                }
                SafeParcelReader.h(parcel, statusEnd);
                // Missing fields give a code of 0 and null for the message, intent and nested
                // result.
                return new Status(statusCode, statusMessage, statusIntent, statusResult);
            case 11:
                // Types 11 to 13 read bare ints with no headers and no end bound, so the order of
                // reads here is the whole layout: two ints, then a flag int.
                options.SimpleOptions simpleOptions = new options.SimpleOptions();
                simpleOptions.primary = parcel.readInt();
                simpleOptions.secondary = parcel.readInt();
                // Only exactly 1 reads as true; 0, 2 or -1 all give false.
                simpleOptions.enabled = parcel.readInt() == 1;
                return simpleOptions;
            case 12:
                options.ExtendedOptions extendedOptions = new options.ExtendedOptions();
                extendedOptions.primary = parcel.readInt();
                extendedOptions.secondary = parcel.readInt();
                extendedOptions.enabled = parcel.readInt() == 1;
                // The count comes before the array; a count of 0 or below reads no array data and
                // leaves values as the new object has it, so the next read takes whatever follows
                // the count.
                int valueCount = parcel.readInt();
                if (valueCount > 0) {
                    int[] values = new int[valueCount];
                    // readIntArray fills the array that was sized from the count, so a count of 4
                    // yields four ints.
                    parcel.readIntArray(values);
                    extendedOptions.values = values;
                }
                return extendedOptions;
            case 13:
                options.ExtendedOptionsWithIds extendedOptionsWithIds = new options.ExtendedOptionsWithIds();
                extendedOptionsWithIds.primary = parcel.readInt();
                extendedOptionsWithIds.secondary = parcel.readInt();
                // The count is stored even when it is 0 or negative, but an array is made only for
                // a positive count; a count of 3 reads three ints into firstIds.
                int firstIdCount = parcel.readInt();
                extendedOptionsWithIds.firstIdCount = firstIdCount;
                if (firstIdCount > 0) {
                    int[] firstIds = new int[firstIdCount];
                    parcel.readIntArray(firstIds);
                    extendedOptionsWithIds.firstIds = firstIds;
                }
                // The second id list follows the first directly, in the same count-then-array
                // shape.
                int secondIdCount = parcel.readInt();
                extendedOptionsWithIds.secondIdCount = secondIdCount;
                if (secondIdCount > 0) {
                    int[] secondIds = new int[secondIdCount];
                    parcel.readIntArray(secondIds);
                    extendedOptionsWithIds.secondIds = secondIds;
                }
                // Three flag ints follow the lists, and each is true only for the value 1.
                extendedOptionsWithIds.firstFlag = parcel.readInt() == 1;
                extendedOptionsWithIds.secondFlag = parcel.readInt() == 1;
                extendedOptionsWithIds.thirdFlag = parcel.readInt() == 1;
                // readArrayList resolves the list's elements with the class loader of
                // ExtendedOptions.
                extendedOptionsWithIds.extendedOptions = parcel.readArrayList(options.ExtendedOptions.class.getClassLoader());
                return extendedOptionsWithIds;
            case 14:
                // Id 2 is a list of AccountRequest read with g and AccountRequest.CREATOR; the raw
                // ArrayList goes straight into the constructor.
                int resolveEnd = SafeParcelReader.o(parcel);
                int resolveVersion = 0;
                ArrayList accountRequests = null;
                while (parcel.dataPosition() < resolveEnd) {
                    int resolveHeader = parcel.readInt();
                    char resolveFieldId = (char) resolveHeader;
                    if (resolveFieldId == 1) {
                        resolveVersion = SafeParcelReader.k(parcel, resolveHeader);
                    } else if (resolveFieldId != 2) {
                        SafeParcelReader.n(parcel, resolveHeader);
                    } else {
                        accountRequests = SafeParcelReader.g(parcel, resolveHeader, AccountRequest.CREATOR);
                    }
                }
                SafeParcelReader.h(parcel, resolveEnd);
                return new ResolveAccountResponse(resolveVersion, accountRequests);
            case 15:
                // There are nine fields, one for each id from 1 to 9: ints for 1, 2, 3, 8 and 9,
                // longs for 4 and 5, strings for 6 and 7.
                int accountRequestEnd = SafeParcelReader.o(parcel);
                long accountLong4 = 0;
                long accountLong5 = 0;
                String accountString6 = null;
                String accountString7 = null;
                // Id 9 defaults to -1 rather than 0 when absent.
                int accountInt9 = -1;
                int accountInt3 = 0;
                int accountInt8 = 0;
                int accountInt1 = 0;
                int accountInt2 = 0;
                while (parcel.dataPosition() < accountRequestEnd) {
                    int accountRequestHeader = parcel.readInt();
                    switch ((char) accountRequestHeader) {
                        case 1:
                            accountInt1 = SafeParcelReader.k(parcel, accountRequestHeader);
                            break;
                        case 2:
                            accountInt2 = SafeParcelReader.k(parcel, accountRequestHeader);
                            break;
                        case 3:
                            accountInt3 = SafeParcelReader.k(parcel, accountRequestHeader);
                            break;
                        case 4:
                            accountLong4 = SafeParcelReader.l(parcel, accountRequestHeader);
                            break;
                        case 5:
                            accountLong5 = SafeParcelReader.l(parcel, accountRequestHeader);
                            break;
                        case 6:
                            accountString6 = SafeParcelReader.d(parcel, accountRequestHeader);
                            break;
                        case 7:
                            accountString7 = SafeParcelReader.d(parcel, accountRequestHeader);
                            break;
                        case 8:
                            accountInt8 = SafeParcelReader.k(parcel, accountRequestHeader);
                            break;
                        case 9:
                            accountInt9 = SafeParcelReader.k(parcel, accountRequestHeader);
                            break;
                        default:
                            SafeParcelReader.n(parcel, accountRequestHeader);
                            break;
                    }
                }
                SafeParcelReader.h(parcel, accountRequestEnd);
                // Constructor arguments follow id order 1 to 9.
                return new AccountRequest(accountInt1, accountInt2, accountInt3, accountLong4, accountLong5, accountString6, accountString7, accountInt8, accountInt9);
            case 16:
                // The Account and the GoogleSignInAccount come through their own CREATORs via c,
                // and the ints come from ids 1 and 3.
                int signInEnd = SafeParcelReader.o(parcel);
                Account account = null;
                GoogleSignInAccount googleSignInAccount = null;
                int signInInt3 = 0;
                int signInInt1 = 0;
                while (parcel.dataPosition() < signInEnd) {
                    int signInHeader = parcel.readInt();
                    char signInFieldId = (char) signInHeader;
                    if (signInFieldId == 1) {
                        signInInt1 = SafeParcelReader.k(parcel, signInHeader);
                    } else if (signInFieldId == 2) {
                        account = (Account) SafeParcelReader.c(parcel, signInHeader, Account.CREATOR);
                    } else if (signInFieldId == 3) {
                        signInInt3 = SafeParcelReader.k(parcel, signInHeader);
                    } else if (signInFieldId != 4) {
                        SafeParcelReader.n(parcel, signInHeader);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.c(parcel, signInHeader, GoogleSignInAccount.CREATOR);
                    }
                }
                SafeParcelReader.h(parcel, signInEnd);
                // The constructor takes the fields in id order 1, 2, 3, 4.
                return new SignInAccountRequest(signInInt1, account, signInInt3, googleSignInAccount);
            case 17:
                // The flags are declared 5 then 4, but they are passed to the constructor as 4
                // then 5, in id order.
                int resultEnd = SafeParcelReader.o(parcel);
                int resultInt = 0;
                IBinder resultBinder = null;
                connection.ConnectionResultHolder resultHolder = null;
                boolean resultFlag5 = false;
                boolean resultFlag4 = false;
                while (parcel.dataPosition() < resultEnd) {
                    int resultHeader = parcel.readInt();
                    char resultFieldId = (char) resultHeader;
                    if (resultFieldId == 1) {
                        resultInt = SafeParcelReader.k(parcel, resultHeader);
                    } else if (resultFieldId == 2) {
                        // This uses the same size-and-seek pattern as the string list: a size of 0
                        // leaves the binder null, otherwise readStrongBinder runs and the position
                        // is set to start plus size.
                        int binderSize = SafeParcelReader.m(parcel, resultHeader);
                        int binderStart = parcel.dataPosition();
                        if (binderSize != 0) {
                            resultBinder = parcel.readStrongBinder();
                            parcel.setDataPosition(binderStart + binderSize);
                        } else {
                            resultBinder = null;
                        }
                    } else if (resultFieldId == 3) {
                        resultHolder = (connection.ConnectionResultHolder) SafeParcelReader.c(parcel, resultHeader, connection.ConnectionResultHolder.CREATOR);
                    } else if (resultFieldId == 4) {
                        resultFlag4 = SafeParcelReader.i(parcel, resultHeader);
                    } else if (resultFieldId != 5) {
                        SafeParcelReader.n(parcel, resultHeader);
                    } else {
                        resultFlag5 = SafeParcelReader.i(parcel, resultHeader);
                    }
                }
                SafeParcelReader.h(parcel, resultEnd);
                return new AuthAccountResult(resultInt, resultBinder, resultHolder, resultFlag4, resultFlag5);
            case 18:
                // Five fields in id order: an int, two flags and two ints, and the constructor
                // takes them in that order.
                int infoEnd = SafeParcelReader.o(parcel);
                int infoInt1 = 0;
                boolean infoFlag2 = false;
                boolean infoFlag3 = false;
                int infoInt4 = 0;
                int infoInt5 = 0;
                while (parcel.dataPosition() < infoEnd) {
                    int infoHeader = parcel.readInt();
                    char infoFieldId = (char) infoHeader;
                    if (infoFieldId == 1) {
                        infoInt1 = SafeParcelReader.k(parcel, infoHeader);
                    } else if (infoFieldId == 2) {
                        infoFlag2 = SafeParcelReader.i(parcel, infoHeader);
                    } else if (infoFieldId == 3) {
                        infoFlag3 = SafeParcelReader.i(parcel, infoHeader);
                    } else if (infoFieldId == 4) {
                        infoInt4 = SafeParcelReader.k(parcel, infoHeader);
                    } else if (infoFieldId != 5) {
                        SafeParcelReader.n(parcel, infoHeader);
                    } else {
                        infoInt5 = SafeParcelReader.k(parcel, infoHeader);
                    }
                }
                SafeParcelReader.h(parcel, infoEnd);
                return new service.ConnectionInfo(infoInt1, infoFlag2, infoFlag3, infoInt4, infoInt5);
            case 19:
                // Id 1 is a bundle, id 2 a FeatureHolder array through f, id 3 an int, and id 4 a
                // nested ClientSettings through c.
                int responseEnd = SafeParcelReader.o(parcel);
                int responseInt = 0;
                Bundle responseBundle = null;
                connection.FeatureHolder[] responseFeatures = null;
                service.ClientSettings clientSettings = null;
                while (parcel.dataPosition() < responseEnd) {
                    int responseHeader = parcel.readInt();
                    char responseFieldId = (char) responseHeader;
                    if (responseFieldId == 1) {
                        responseBundle = SafeParcelReader.a(parcel, responseHeader);
                    } else if (responseFieldId == 2) {
                        responseFeatures = (connection.FeatureHolder[]) SafeParcelReader.f(parcel, responseHeader, connection.FeatureHolder.CREATOR);
                    } else if (responseFieldId == 3) {
                        responseInt = SafeParcelReader.k(parcel, responseHeader);
                    } else if (responseFieldId != 4) {
                        SafeParcelReader.n(parcel, responseHeader);
                    } else {
                        clientSettings = (service.ClientSettings) SafeParcelReader.c(parcel, responseHeader, service.ClientSettings.CREATOR);
                    }
                }
                SafeParcelReader.h(parcel, responseEnd);
                // The result is built by setting fields after parsing instead of through a
                // constructor, and each of the four fields gets a value, null or 0 when absent.
                service.ServiceResponse serviceResponse = new service.ServiceResponse();
                serviceResponse.extras = responseBundle;
                serviceResponse.features = responseFeatures;
                serviceResponse.code = responseInt;
                serviceResponse.clientSettings = clientSettings;
                return serviceResponse;
            case 20:
                // Id 1 is a nested ConnectionInfo, ids 2 and 3 are flags, ids 4 and 6 are int
                // arrays and id 5 is an int.
                int settingsEnd = SafeParcelReader.o(parcel);
                boolean settingsFlag2 = false;
                boolean settingsFlag3 = false;
                int[] settingsInts4 = null;
                service.ConnectionInfo connectionInfo = null;
                int[] settingsInts6 = null;
                int settingsInt5 = 0;
                while (parcel.dataPosition() < settingsEnd) {
                    int settingsHeader = parcel.readInt();
                    switch ((char) settingsHeader) {
                        case 1:
                            connectionInfo = (service.ConnectionInfo) SafeParcelReader.c(parcel, settingsHeader, service.ConnectionInfo.CREATOR);
                            break;
                        case 2:
                            settingsFlag2 = SafeParcelReader.i(parcel, settingsHeader);
                            break;
                        case 3:
                            settingsFlag3 = SafeParcelReader.i(parcel, settingsHeader);
                            break;
                        case 4:
                            // The start is saved, createIntArray reads the array, and the position
                            // then moves to start plus size; a size of 0 leaves the array null.
                            int intsSize4 = SafeParcelReader.m(parcel, settingsHeader);
                            int intsStart4 = parcel.dataPosition();
                            if (intsSize4 != 0) {
                                settingsInts4 = parcel.createIntArray();
                                parcel.setDataPosition(intsStart4 + intsSize4);
                                break;
                            } else {
                                settingsInts4 = null;
                                break;
                            }
                        case 5:
                            settingsInt5 = SafeParcelReader.k(parcel, settingsHeader);
                            break;
                        case 6:
                            // Id 6 repeats the id 4 pattern into the second array.
                            int intsSize6 = SafeParcelReader.m(parcel, settingsHeader);
                            int intsStart6 = parcel.dataPosition();
                            if (intsSize6 != 0) {
                                settingsInts6 = parcel.createIntArray();
                                parcel.setDataPosition(intsStart6 + intsSize6);
                                break;
                            } else {
                                settingsInts6 = null;
                                break;
                            }
                        default:
                            SafeParcelReader.n(parcel, settingsHeader);
                            break;
                    }
                }
                SafeParcelReader.h(parcel, settingsEnd);
                // Constructor order is id order 1 to 6.
                return new service.ClientSettings(connectionInfo, settingsFlag2, settingsFlag3, settingsInts4, settingsInt5, settingsInts6);
            case 21:
                // This reads what writeGetServiceRequest writes, id for id.
                int serviceRequestEnd = SafeParcelReader.o(parcel);
                // The scopes and both feature arrays start from the static i0 and j0 instead of
                // null, and the bundle starts as a new empty Bundle, so these are the values a
                // request gets when ids 6, 7, 10 or 11 are absent.
                Scope[] scopes = GetServiceRequest.i0;
                Bundle bundle = new Bundle();
                connection.FeatureHolder[] serviceFeatures11 = GetServiceRequest.j0;
                // Both feature locals start from the same j0 array and only differ once id 10 or
                // id 11 replaces one of them.
                connection.FeatureHolder[] serviceFeatures10 = serviceFeatures11;
                int serviceInt1 = 0;
                int serviceInt2 = 0;
                int serviceInt3 = 0;
                String serviceString4 = null;
                IBinder serviceBinder = null;
                Account serviceAccount = null;
                String serviceString15 = null;
                boolean serviceFlag12 = false;
                int serviceInt13 = 0;
                boolean serviceFlag14 = false;
                while (parcel.dataPosition() < serviceRequestEnd) {
                    int serviceHeader = parcel.readInt();
                    switch ((char) serviceHeader) {
                        case 1:
                            serviceInt1 = SafeParcelReader.k(parcel, serviceHeader);
                            break;
                        case 2:
                            serviceInt2 = SafeParcelReader.k(parcel, serviceHeader);
                            break;
                        case 3:
                            serviceInt3 = SafeParcelReader.k(parcel, serviceHeader);
                            break;
                        case 4:
                            serviceString4 = SafeParcelReader.d(parcel, serviceHeader);
                            break;
                        case 5:
                            // When the writer had a null binder no id 5 exists, and a present
                            // field of size 0 also gives null; otherwise the position moves to
                            // start plus size after the read.
                            int serviceBinderSize = SafeParcelReader.m(parcel, serviceHeader);
                            int serviceBinderStart = parcel.dataPosition();
                            if (serviceBinderSize != 0) {
                                serviceBinder = parcel.readStrongBinder();
                                parcel.setDataPosition(serviceBinderStart + serviceBinderSize);
                                break;
                            } else {
                                serviceBinder = null;
                                break;
                            }
                        case 6:
                            scopes = (Scope[]) SafeParcelReader.f(parcel, serviceHeader, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = SafeParcelReader.a(parcel, serviceHeader);
                            break;
                        case 8:
                            serviceAccount = (Account) SafeParcelReader.c(parcel, serviceHeader, Account.CREATOR);
                            break;
                        // Field id 9 goes to n together with unknown ids, so any value written
                        // under 9 is never used.
                        case 9:
                        default:
                            SafeParcelReader.n(parcel, serviceHeader);
                            break;
                        case 10:
                            serviceFeatures10 = (connection.FeatureHolder[]) SafeParcelReader.f(parcel, serviceHeader, connection.FeatureHolder.CREATOR);
                            break;
                        case 11:
                            serviceFeatures11 = (connection.FeatureHolder[]) SafeParcelReader.f(parcel, serviceHeader, connection.FeatureHolder.CREATOR);
                            break;
                        case 12:
                            serviceFlag12 = SafeParcelReader.i(parcel, serviceHeader);
                            break;
                        case 13:
                            serviceInt13 = SafeParcelReader.k(parcel, serviceHeader);
                            break;
                        case 14:
                            serviceFlag14 = SafeParcelReader.i(parcel, serviceHeader);
                            break;
                        case 15:
                            serviceString15 = SafeParcelReader.d(parcel, serviceHeader);
                            break;
                    }
                }
                SafeParcelReader.h(parcel, serviceRequestEnd);
                // Constructor arguments follow id order, with 9 skipped.
                return new GetServiceRequest(serviceInt1, serviceInt2, serviceInt3, serviceString4, serviceBinder, scopes, bundle, serviceAccount, serviceFeatures10, serviceFeatures11, serviceFlag12, serviceInt13, serviceFlag14, serviceString15);
            case 22:
                // Id 1 is the flag and id 2 the int, but the constructor takes the int first.
                int cancelEnd = SafeParcelReader.o(parcel);
                boolean cancelFlag = false;
                int cancelInt = 0;
                while (parcel.dataPosition() < cancelEnd) {
                    int cancelHeader = parcel.readInt();
                    char cancelFieldId = (char) cancelHeader;
                    if (cancelFieldId == 1) {
                        cancelFlag = SafeParcelReader.i(parcel, cancelHeader);
                    } else if (cancelFieldId != 2) {
                        SafeParcelReader.n(parcel, cancelHeader);
                    } else {
                        cancelInt = SafeParcelReader.k(parcel, cancelHeader);
                    }
                }
                SafeParcelReader.h(parcel, cancelEnd);
                return new signin.CancelTokenRequest(cancelInt, cancelFlag);
            case 23:
                // Only one field is read, a PendingIntent under id 1, and every other id goes to
                // n.
                int intentEnd = SafeParcelReader.o(parcel);
                PendingIntent holderIntent = null;
                while (parcel.dataPosition() < intentEnd) {
                    int intentHeader = parcel.readInt();
                    if (((char) intentHeader) != 1) {
                        SafeParcelReader.n(parcel, intentHeader);
                    } else {
                        holderIntent = (PendingIntent) SafeParcelReader.c(parcel, intentHeader, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.h(parcel, intentEnd);
                return new signin.PendingIntentHolder(holderIntent);
            case 24:
                // Id 1 is an int and id 2 a flag, passed in that order.
                int booleanEnd = SafeParcelReader.o(parcel);
                int booleanInt = 0;
                boolean booleanValue = false;
                while (parcel.dataPosition() < booleanEnd) {
                    int booleanHeader = parcel.readInt();
                    char booleanFieldId = (char) booleanHeader;
                    if (booleanFieldId == 1) {
                        booleanInt = SafeParcelReader.k(parcel, booleanHeader);
                    } else if (booleanFieldId != 2) {
                        SafeParcelReader.n(parcel, booleanHeader);
                    } else {
                        booleanValue = SafeParcelReader.i(parcel, booleanHeader);
                    }
                }
                SafeParcelReader.h(parcel, booleanEnd);
                return new signin.BooleanHolder(booleanInt, booleanValue);
            case 25:
                // ParcelImpl, from androidx.versionedparcelable, takes the parcel in its own
                // constructor.
                return new ParcelImpl(parcel);
            case 26:
                // The string is read before the int, which fixes the layout as string then int
                // even though the constructor takes the int first.
                String key = parcel.readString();
                // A null key throws NullPointerException, so a parcel with a null string fails here
                // before anything is built.
                Objects.requireNonNull(key);
                return new keyvalue.KeyValueHolder(parcel.readInt(), key);
            case 27:
                // Types 27 and 28 pass the parcel to the constructor of the class, and the default
                // branch does the same.
                return new numbers.ParcelableNumber(parcel);
            case 28:
                return new holders.ParcelableTextHolder(parcel);
            default:
                // This branch is reached for every type outside 0 to 28, negative ones included.
                return new holders.ParcelableDefaultHolder(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        Object[] array;
        // size is used as given: a negative size throws NegativeArraySizeException at array
        // creation, and 0 gives an empty array.
        switch (this.type) {
            case 0:
                // The element type is the exact class, so storing an object of another type in the
                // array throws ArrayStoreException.
                array = new ParcelableFirst[size];
                break;
            case 1:
                array = new ParcelableSecond[size];
                break;
            case 2:
                array = new TokenData[size];
                break;
            case 3:
                array = new ParcelableCreatorB[size];
                break;
            case 4:
                array = new ParcelableCreatorA[size];
                break;
            case 5:
                array = new auth.AuthResultHolder[size];
                break;
            case 6:
                array = new SignInConfiguration[size];
                break;
            case 7:
                array = new connection.ConnectionResultHolder[size];
                break;
            case 8:
                array = new connection.FeatureHolder[size];
                break;
            case 9:
                array = new Scope[size];
                break;
            case 10:
                array = new Status[size];
                break;
            case 11:
                array = new options.SimpleOptions[size];
                break;
            case 12:
                array = new options.ExtendedOptions[size];
                break;
            case 13:
                array = new options.ExtendedOptionsWithIds[size];
                break;
            case 14:
                array = new ResolveAccountResponse[size];
                break;
            case 15:
                array = new AccountRequest[size];
                break;
            case 16:
                array = new SignInAccountRequest[size];
                break;
            case 17:
                array = new AuthAccountResult[size];
                break;
            case 18:
                array = new service.ConnectionInfo[size];
                break;
            case 19:
                array = new service.ServiceResponse[size];
                break;
            case 20:
                array = new service.ClientSettings[size];
                break;
            case 21:
                array = new GetServiceRequest[size];
                break;
            case 22:
                array = new signin.CancelTokenRequest[size];
                break;
            case 23:
                array = new signin.PendingIntentHolder[size];
                break;
            case 24:
                array = new signin.BooleanHolder[size];
                break;
            case 25:
                array = new ParcelImpl[size];
                break;
            case 26:
                array = new keyvalue.KeyValueHolder[size];
                break;
            case 27:
                array = new numbers.ParcelableNumber[size];
                break;
            case 28:
                array = new holders.ParcelableTextHolder[size];
                break;
            default:
                // This matches the default branch of createFromParcel, so an out-of-range type
                // still gets an array of the holder class it reads.
                array = new holders.ParcelableDefaultHolder[size];
                break;
        }
        // The array comes back with every slot null.
        return array;
    }
}
