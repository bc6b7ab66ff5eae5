/*
 * Handles the reply to GuideApiImpl.fetchCategories: the Category list inside res_data is passed
 * to showCategories on the same TripCategoryCallback that also receives trips.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.Category;
import com.example.guide.model.entity.CategoryResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.TripCategoryCallback;

import java.util.ArrayList;

class CategoryCallback extends ResponseCallback<CategoryResult> {
    final GuideApiImpl api;
    final TripCategoryCallback callback;

    CategoryCallback(GuideApiImpl api, ErrorCallback listener, int requestId, TripCategoryCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    /**
     * No filtering or null check is done here, so whatever list the reply holds, empty or not,
     * reaches the view.
     */
    @Override
    public void onSuccess(CategoryResult result) {
        ArrayList<Category> list = result.getRes_data();
        this.callback.showCategories(list);
    }
}
