// Stand-in for the map SDK's native renderer (txmapengine), which can't load on the JVM: the view lays
// out as the plain FrameLayout it is, and its map records what the app asks of it. Like the real map,
// it activates the location source while the my-location layer is on and shows the fixes it is handed.
package com.gardeno.host;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {
    public final List<CameraPosition> cameraMoves = new ArrayList<>();
    public final Map<String, Object> uiSettings = new HashMap<>();
    public LocationSource locationSource;
    public MyLocationStyle myLocationStyle;
    public boolean myLocationEnabled;
    public boolean resumed;
    /** The fix the my-location dot shows; null while the source is inactive. */
    public Location shownLocation;
    private boolean active;
    private TencentMap map;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs, int defStyle, TencentMapOptions options) {
    }

    @Implementation
    protected TencentMap getMap() {
        if (map != null) return map;
        UiSettings settings = (UiSettings) Proxy.newProxyInstance(UiSettings.class.getClassLoader(),
                new Class<?>[]{UiSettings.class}, (proxy, method, args) -> {
                    uiSettings.put(method.getName(), args[0]);
                    return null;
                });
        map = (TencentMap) Proxy.newProxyInstance(TencentMap.class.getClassLoader(), new Class<?>[]{TencentMap.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "moveCamera":
                            cameraMoves.add(((CameraUpdate) args[0]).getParams().newCameraPosition_cameraPosition);
                            return null;
                        case "getUiSettings":
                            return settings;
                        case "setMyLocationStyle":
                            myLocationStyle = (MyLocationStyle) args[0];
                            return null;
                        case "setBuildingEnable":
                            // The building layer is accepted and dropped here: nothing records it,
                            // where the SDK's map shows or hides its buildings.
                            return null;
                        case "setLocationSource":
                            setLocationLayer((LocationSource) args[0], myLocationEnabled);
                            return null;
                        case "setMyLocationEnabled":
                            setLocationLayer(locationSource, (Boolean) args[0]);
                            return null;
                        // Any other map call throws here, where the SDK's map carries it out, so
                        // code that, for example, adds markers or reads the camera fails under
                        // this stub.
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
        return map;
    }

    private void setLocationLayer(LocationSource source, boolean enabled) {
        if (active && (source != locationSource || !enabled)) {
            active = false;
            shownLocation = null;
            locationSource.deactivate();
        }
        locationSource = source;
        myLocationEnabled = enabled;
        if (!active && enabled && source != null) {
            active = true;
            source.activate(location -> shownLocation = location);
        }
    }

    public CameraPosition lastCamera() {
        return cameraMoves.get(cameraMoves.size() - 1);
    }

    @Implementation
    protected void onStart() {
    }

    @Implementation
    protected void onResume() {
        resumed = true;
    }

    @Implementation
    protected void onPause() {
        resumed = false;
    }

    @Implementation
    protected void onStop() {
    }

    @Implementation
    protected void onDestroy() {
        setLocationLayer(null, false);
    }
}
