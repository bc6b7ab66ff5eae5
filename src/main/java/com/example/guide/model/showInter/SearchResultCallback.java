/*
 * Screen callback that receives a SearchResult, with errors going through ErrorCallback.
 */
package com.example.guide.model.showInter;

import com.example.guide.model.entity.SearchResult;

public interface SearchResultCallback extends ErrorCallback {
    void showSearchResult(SearchResult result);
}
