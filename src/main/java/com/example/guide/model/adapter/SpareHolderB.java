/*
 * Empty class holding no state, with only a constructor that does nothing.
 */
package com.example.guide.model.adapter;

class SpareHolderB {

    SpareHolderB() {
    }
}
