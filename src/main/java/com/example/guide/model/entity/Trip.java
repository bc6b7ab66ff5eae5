package com.example.guide.model.entity;

/**
 * res_data of an event create or update; the screens are only told that it was saved, so no
 * field of it is read.
 */
public class Trip {
}
