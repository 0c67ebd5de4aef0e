// Stand-in for the location device behind TencentLocationManager (the SDK's own start fails the JVM's
// verifier, and there is no GPS here): it keeps the request the app registered, and deliver() hands the
// registered listener a fix on the registered looper, as the device does.
package com.gardeno.host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

@Implements(TencentLocationManager.class)
public class ShadowTencentLocationManager {
    public TencentLocationRequest request;
    private TencentLocationListener listener;
    private Looper looper;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        this.request = request;
        this.listener = listener;
        this.looper = looper;
        // Always 0, success; the real manager can return an error code.
        return 0;
    }

    @Implementation
    protected void removeUpdates(TencentLocationListener listener) {
        if (listener == this.listener) {
            this.listener = null;
            request = null;
        }
    }

    /** Sends a fix to the registered listener; false when no listener is registered. */
    public boolean deliver(double latitude, double longitude, String address) {
        TencentLocationListener target = listener;
        if (target == null) return false;
        TencentLocation fix = (TencentLocation) Proxy.newProxyInstance(TencentLocation.class.getClassLoader(),
                new Class<?>[]{TencentLocation.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getProvider": return TencentLocation.GPS_PROVIDER;
                        case "getLatitude": return latitude;
                        case "getLongitude": return longitude;
                        case "getAddress": return address;
                        case "getAccuracy":
                        case "getBearing": return 0f;
                        // Any other getter on this fix throws, where a real fix answers it.
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        new Handler(looper).post(() -> target.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK"));
        return true;
    }
}
