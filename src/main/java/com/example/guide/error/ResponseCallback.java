/*
 * Base OkHttp callback that turns each response into one task posted to the main thread: success
 * with the parsed bean, or one of several error tasks. A subclass fixes the bean type through its
 * type argument, which getBeanClass reads at runtime, and implements onSuccess, which SuccessTask
 * calls.
 */
package com.example.guide.error;

import android.util.Log;

import com.example.guide.model.entity.BaseBean;
import com.example.guide.model.showInter.ErrorCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseCallback<T extends BaseBean> implements Callback {

    protected MainHandler handler;
    protected int requestId;
    /**
     * A soft reference, so the listener may be collected before a late response arrives.
     */
    SoftReference<ErrorCallback> listenerRef;

    public ResponseCallback(ErrorCallback listener, int requestId) {
        listenerRef = new SoftReference<>(listener);
        this.requestId = requestId;
        // Created on the constructing thread, but bound to the main looper regardless.
        handler = new MainHandler();
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // Failures arrive on an OkHttp worker thread; posting moves reporting to the main thread.
        handler.post(new FailureTask(this, e));
    }

    @Override
    public void onResponse(Response response) throws IOException {
        Log.d("ws", "response.code()========" +response.code());
        // Only 200 responses have their body parsed; 404, 500 and all other codes are posted as
        // separate tasks, their body closed unread.
        if (200 == response.code()) {
            String body = response.body().string();
            Log.d("ws", "body========" + body);
            BaseBean responseBean = null;
            try{
                // Gson throws JsonSyntaxException (a JsonParseException) on a body of the wrong
                // shape; the bean stays null and the error is reported below, on the main thread.
                responseBean = (BaseBean) new Gson().fromJson(body, getBeanClass());
            }catch (JsonParseException e){
                e.printStackTrace();
            }
            // A bean with error_code 0 is success; any other code, or no bean, falls to the raw
            // JSON check.
            if(responseBean!=null && responseBean.getError_code() == 0){
                handler.post(new SuccessTask(this, responseBean));
            }else{
                    try {
                        JSONObject obj = new JSONObject(body);
                        // optInt and optString give 0 and "" when the fields are missing, so an
                        // object without them still posts an ErrorCodeTask with code 0.
                        int errCode = obj.optInt("error_code");
                        String errMsg = obj.optString("error_msg");
                        handler.post(new ErrorCodeTask(this, response, errCode, errMsg));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Reached when the body is not a JSON object, e.g. an array or plain text.
                        handler.post(new InvalidBodyTask(this, response));
                    }
            }
        } else if (404 == response.code()) {
            response.body().close();
            handler.post(new NotFoundTask(this));
        }else if (500 == response.code()) {
            response.body().close();
            handler.post(new ServerErrorTask(this));
        }else {
            response.body().close();
            handler.post(new OtherErrorTask(this));
        }
    }

    public abstract void onSuccess(T result);

    // Bean class taken from the subclass's generic type argument
    private Class getBeanClass() {
        // Works only on a direct subclass with a concrete type argument, such as new
        // ResponseCallback<Foo>(l, 1) {}; otherwise a cast to ParameterizedType or Class throws
        // ClassCastException.
        Type superClass = getClass().getGenericSuperclass();
        Type entityType = ((ParameterizedType) superClass)
                .getActualTypeArguments()[0];
        return (Class) entityType;
    }
}
