// Stands in for the Tencent Location SDK's TencentLocationManager (its native library and downloaded dex can't load here): reports the device's location as Android's LocationManager gives it, with the city from Android's Geocoder.
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static TencentLocationManager instance;

    private final Context context;
    private final Geocoder geocoder;
    private final Map<TencentLocationListener, LocationListener> active = new HashMap<>();
    private int coordinateType = COORDINATE_TYPE_WGS84;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
        this.geocoder = new Geocoder(this.context, Locale.CHINA);
    }

    /** One manager per application. */
    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    public void setCoordinateType(int type) {
        coordinateType = type;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    /** The SDK's guard against tampering with its own code; there is nothing to guard here. */
    public void triggerCodeGuarder(boolean enable) {
    }

    /** Shows the notification that tells the user the app is locating in the foreground. */
    public void enableForegroundLocation(int id, Notification notification) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }

    /**
     * Listens to the best enabled Android provider (network, else GPS) and hands each fix to the
     * listener on the looper. Without an enabled provider the listener hears ERROR_NETWORK at once.
     * Returns 0 (request accepted).
     */
    @SuppressLint("MissingPermission")
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final Handler handler = new Handler(looper);
        String provider = null;
        for (String p : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (lm.isProviderEnabled(p)) {
                provider = p;
                break;
            }
        }
        if (provider == null) {
            handler.post(() -> listener.onLocationChanged(new Fix(null), TencentLocation.ERROR_NETWORK, "no location provider is enabled"));
            return 0;
        }
        LocationListener androidListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                deliver(request, listener, location);
            }

            @Override
            public void onStatusChanged(String name, int status, Bundle extras) {
                listener.onStatusUpdate(name, status, "");
            }

            @Override
            public void onProviderEnabled(String name) {
            }

            @Override
            public void onProviderDisabled(String name) {
            }
        };
        active.put(listener, androidListener);
        lm.requestLocationUpdates(provider, 0, 0, androidListener, looper);
        final Location last = lm.getLastKnownLocation(provider);
        if (last != null) {
            handler.post(() -> {
                if (active.get(listener) == androidListener) {
                    deliver(request, listener, last);
                }
            });
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener androidListener = active.remove(listener);
        if (androidListener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(androidListener);
        }
    }

    /** Names the fix's city when the request asks for names; a city that can't be found is an error. */
    private void deliver(TencentLocationRequest request, TencentLocationListener listener, Location location) {
        if (request.getRequestLevel() < TencentLocationRequest.REQUEST_LEVEL_NAME) {
            listener.onLocationChanged(new Fix(null), TencentLocation.ERROR_OK, "");
            return;
        }
        try {
            List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            String city = found == null || found.isEmpty() ? null : found.get(0).getLocality();
            if (city == null) {
                listener.onLocationChanged(new Fix(null), TencentLocation.ERROR_UNKNOWN, "no city at this location");
            } else {
                listener.onLocationChanged(new Fix(city), TencentLocation.ERROR_OK, "");
            }
        } catch (IOException e) {
            listener.onLocationChanged(new Fix(null), TencentLocation.ERROR_NETWORK, String.valueOf(e.getMessage()));
        }
    }

    private static final class Fix implements TencentLocation {
        private final String city;

        Fix(String city) {
            this.city = city;
        }

        @Override
        public String getCity() {
            return city;
        }
    }
}
