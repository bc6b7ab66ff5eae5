package com.example.guide.model.entity;

/**
 * One day of a weather forecast, with the texts as the weather service writes them.
 */
public class WeatherData {

    /**
     * For today the date carries the current temperature, e.g. "周一 03月07日 (实时：12℃)".
     */
    private String date;
    private String weather;//天气，如"多云"
    private String temperature;//高低温，如"14 ~ 3℃"

    public String getDate() {
        return date;
    }

    public String getWeather() {
        return weather;
    }

    /**
     * The high comes first: "14 ~ 3℃" is a high of 14 and a low of 3.
     */
    public String getTemperature() {
        return temperature;
    }
}
