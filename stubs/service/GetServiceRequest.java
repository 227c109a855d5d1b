// Stand-in for Play services' request for a service.
package service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import connection.FeatureHolder;

/**
 * Unlike Play services' GetServiceRequest, this stub neither implements Parcelable nor has a
 * CREATOR, so it cannot be written to a parcel.
 */
public final class GetServiceRequest {
    // What a request without scopes or features holds.
    public static final Scope[] i0 = new Scope[0];
    public static final FeatureHolder[] j0 = new FeatureHolder[0];

    public final int I;
    public final int V;
    public final int W;
    public final String X;
    public final IBinder Y;
    public final Scope[] Z;
    public final Bundle a0;
    public final Account b0;
    public final FeatureHolder[] c0;
    public final FeatureHolder[] d0;
    public final boolean e0;
    public final int f0;
    public final boolean g0;
    public final String h0;

    public GetServiceRequest(final int version, final int serviceId, final int clientVersion, final String packageName, final IBinder binder, final Scope[] scopes, final Bundle extras, final Account account, final FeatureHolder[] defaultFeatures, final FeatureHolder[] apiFeatures, final boolean firstFlag, final int value, final boolean secondFlag, final String attributionTag) {
        this.I = version;
        this.V = serviceId;
        this.W = clientVersion;
        this.X = packageName;
        this.Y = binder;
        this.Z = scopes;
        this.a0 = extras;
        this.b0 = account;
        this.c0 = defaultFeatures;
        this.d0 = apiFeatures;
        this.e0 = firstFlag;
        this.f0 = value;
        this.g0 = secondFlag;
        this.h0 = attributionTag;
    }
}
