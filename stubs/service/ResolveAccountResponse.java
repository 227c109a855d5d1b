// Stand-in for Play services' resolved-account response.
package service;

import java.util.List;

/**
 * Unlike Play services' class, not Parcelable.
 */
public final class ResolveAccountResponse {
    public final int version;
    public final List<AccountRequest> accountRequests;

    public ResolveAccountResponse(final int version, final List<AccountRequest> accountRequests) {
        this.version = version;
        this.accountRequests = accountRequests;
    }
}
