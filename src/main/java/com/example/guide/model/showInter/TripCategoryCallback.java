package com.example.guide.model.showInter;

import com.example.guide.model.entity.Category;
import com.example.guide.model.entity.Trip;

import java.util.ArrayList;

/**
 * Callback for a screen that shows a category list and a single trip.
 */
public interface TripCategoryCallback extends ErrorCallback {
    void showCategories(ArrayList<Category> categories);
    void showTrip(Trip trip);
}
