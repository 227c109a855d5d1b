// Stand-in for Play services' sign-in configuration.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Plain holder here; Play services' class is parcelable.
 */
public final class SignInConfiguration {
    public final String name;
    public final GoogleSignInOptions options;

    public SignInConfiguration(final String name, final GoogleSignInOptions options) {
        this.name = name;
        this.options = options;
    }
}
