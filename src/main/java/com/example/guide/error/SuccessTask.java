/*
 * Runnable that hands a parsed bean to its callback's onSuccess; raw types skip the generic check,
 * hence the suppressed warning.
 */
package com.example.guide.error;

import com.example.guide.model.entity.BaseBean;

class SuccessTask implements Runnable {

    final ResponseCallback callback;

    final BaseBean bean;

    SuccessTask(ResponseCallback callback, BaseBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        callback.onSuccess(bean);
    }
}
