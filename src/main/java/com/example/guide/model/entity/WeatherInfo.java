package com.example.guide.model.entity;

import java.util.ArrayList;

/**
 * The weather of one city: its forecast days, today first.
 */
public class WeatherInfo {

    private ArrayList<WeatherData> weather_data;

    /**
     * Index 0 is today, the entry whose date carries the current temperature.
     */
    public ArrayList<WeatherData> getWeather_data() {
        return weather_data;
    }
}
