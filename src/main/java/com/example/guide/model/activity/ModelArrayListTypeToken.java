/*
 * Gson TypeToken subclass that captures the full generic type ArrayList<String>, so that its
 * getType() can tell Gson to read a JSON array of strings.
 */
package com.example.guide.model.activity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class ModelArrayListTypeToken extends TypeToken<ArrayList<String>> {
	
	final ModelActivity modelActivity;

	ModelArrayListTypeToken(ModelActivity activity) {
		super();
		modelActivity = activity;
	}
}
