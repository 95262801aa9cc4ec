// Stands in for the Tencent Location SDK's TencentLocation (the SDK's native library and downloaded dex can't load here): one location fix and its city.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_BAD_JSON = 2;
    int ERROR_WGS84 = 4;
    int ERROR_UNKNOWN = 404;

    /** The city of the fix, or null when it could not be told. */
    String getCity();
}
