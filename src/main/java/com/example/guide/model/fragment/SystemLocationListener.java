/*
 * Reports fixes from the Android framework location service to the server on behalf of the owning
 * TripFragment. Only onLocationChanged does any work: it sends the raw latitude and longitude as
 * strings and names the entity after the fragment's current route.
 */
package com.example.guide.model.fragment;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.example.guide.error.DataManager;
import com.example.guide.model.entity.LocationDetail;
import com.example.guide.model.entity.LocationEntity;

class SystemLocationListener implements LocationListener {
    final TripFragment fragment;

    SystemLocationListener(TripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // Unlike TripFragment.onLocationChanged, the coordinates are sent as received, with no
        // GCJ-02 to WGS-84 conversion. They are still tagged with the type "gaode", and the name
        // is null until the fragment's route has loaded.
        LocationDetail detail = new LocationDetail();
        detail.setLatitude("" + location.getLatitude());
        detail.setLongitude("" + location.getLongitude());
        LocationEntity entity = new LocationEntity();
        entity.setName(fragment.routeName);
        detail.setType("gaode");
        entity.setCoordinate(detail);
        DataManager.getInstance().updateLocation(fragment, entity);
    }
}
