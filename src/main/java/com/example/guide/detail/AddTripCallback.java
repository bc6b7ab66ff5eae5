/*
 * Receives the reply to an event create or update request from GuideApiImpl.updateEvent and passes
 * only its res_data to showTrip on the view.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.AddTripResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.TripCategoryCallback;

class AddTripCallback extends ResponseCallback<AddTripResult> {
    final GuideApiImpl api;
    final TripCategoryCallback callback;

    AddTripCallback(GuideApiImpl api, ErrorCallback listener, int requestId, TripCategoryCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    /**
     * The requestId given to super is the updType from updateEvent, 1001 or 1002, not 0 as in the
     * other callbacks.
     */
    @Override
    public void onSuccess(AddTripResult result) {
        this.callback.showTrip(result.getRes_data());
    }
}
