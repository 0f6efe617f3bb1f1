// Stand-in for the AMap location SDK's fix: Android's own Location; the place names and area
// code that only AMap's service knows stay empty.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	public AMapLocation(Location location) {
		super(location);
	}

	public String getAdCode() {
		return "";
	}

	public String getProvince() {
		return "";
	}

	public String getCity() {
		return "";
	}
}
