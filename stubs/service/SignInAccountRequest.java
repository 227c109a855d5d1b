// Stand-in for Play services' sign-in account request.
package service;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Unlike Play services' class, this stub is not Parcelable.
 */
public final class SignInAccountRequest {
    public final int version;
    public final Account account;
    public final int value;
    public final GoogleSignInAccount signInAccount;

    public SignInAccountRequest(final int version, final Account account, final int value, final GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.value = value;
        this.signInAccount = signInAccount;
    }
}
