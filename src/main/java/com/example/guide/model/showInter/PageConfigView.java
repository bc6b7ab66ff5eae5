/*
 * Screen callback that receives a PageConfig, with errors going through ErrorCallback.
 */
package com.example.guide.model.showInter;

import com.example.guide.model.entity.PageConfig;

public interface PageConfigView extends ErrorCallback {
    void showPageConfig(PageConfig pageConfigData);
}
