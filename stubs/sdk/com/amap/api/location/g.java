// Stand-in for the AMap location SDK (its listener, under the short name the app calls it).
package com.amap.api.location;

import android.location.LocationListener;

public interface g extends LocationListener {
	void onLocationChanged(AMapLocation location);
}
