// Stand-in for Play services' service response.
package service;

import android.os.Bundle;

import connection.FeatureHolder;

public final class ServiceResponse {
    public Bundle extras;
    public FeatureHolder[] features;
    public int code;
    public ClientSettings clientSettings;
}
