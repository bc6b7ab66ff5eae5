package com.example.guide.model.entity;

import java.util.ArrayList;

/**
 * Reply of the weather service: status "success" with one WeatherInfo per city asked; any other
 * status carries no results.
 */
public class WeatherResult extends BaseBean {

    private String status;
    private ArrayList<WeatherInfo> results;

    public String getStatus() {
        return status;
    }

    /**
     * Read only when getStatus() is "success"; other replies carry no results.
     */
    public ArrayList<WeatherInfo> getResults() {
        return results;
    }
}
