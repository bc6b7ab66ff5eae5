/*
 * Gson TypeToken subclass that captures the generic type List<String>; its getType() lets Gson
 * read a JSON string array.
 */
package com.example.guide.model.activity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ModelListTypeToken extends TypeToken<List<String>> {
	
	final ModelActivity modelActivity;

	ModelListTypeToken(ModelActivity activity) {
		super();
		modelActivity = activity;
	}
}
