/*
 * Response wrapper carrying one SearchData in res_data plus the status fields inherited from
 * BaseBean.
 */
package com.example.guide.model.entity;

public class SearchResult extends BaseBean{
    private SearchData res_data;

    public SearchData getRes_data() {
        return res_data;
    }

    public void setRes_data(SearchData res_data) {
        this.res_data = res_data;
    }
}
