/*
 * Keeps one cached Template and fetches the template list from the API for any number of waiting
 * callbacks. getTemplateList answers from the cache when it can. Otherwise it queues the callback
 * in mCallbacks and starts a request with the logged-in uid, and each finished request delivers
 * its outcome to every callback queued at that moment, then empties the queue. updateTemplate
 * replaces the cache from outside, and the updated flag stops a request already under way from
 * overwriting that replacement.
 */
package com.jalrodex.moku.rest;

import com.google.gson.Gson;
import com.jalrodex.moku.model.Template;
import com.jalrodex.moku.model.TemplateListIn;
import com.jalrodex.moku.util.SafeAsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;

public class TemplateBusiness {

    private static TemplateBusiness sBusiness;
    public static synchronized TemplateBusiness getInstance(){
        if (sBusiness == null){
            sBusiness = new TemplateBusiness();
        }
        return  sBusiness;
    }

    /**
     * Last template fetched or set; null until the first successful fetch or updateTemplate.
     */
    Template sTemplate;
    public Template getTemplateFromCache(){
        return sTemplate;
    }
    public void getTemplateList(final Callback<Template> callback){
        getTemplateList(callback,false);
    }

    /**
     * Every access synchronizes on the list itself.
     */
    List<Callback<Template>> mCallbacks = new ArrayList<>();
    /**
     * volatile, so a write from updateTemplate on one thread is seen by onSuccess on another.
     */
    volatile boolean updated = false;
    public void updateTemplate(Template t){
        sTemplate = t;
        updated = true;
    }
    public void getTemplateList(final Callback<Template> callback,boolean forceRefresh){
        // A fetch starts when nothing is cached, when no callback is given (a prefetch that only
        // fills the cache) or when forced; with a cached template, a callback and forceRefresh
        // false, the request is skipped.
        if (sTemplate==null || callback == null || forceRefresh){
            // Cleared before the request, so only an updateTemplate call made while a request runs
            // keeps the fetched result out of the cache.
            updated = false;
            if (callback!=null){
                synchronized (mCallbacks){
                    mCallbacks.add(callback);
                }
            }

            SafeAsyncTask<Template> remoteTask = new SafeAsyncTask<Template>() {

                @Override
                public Template call() throws Exception {
                    TemplateListIn templateListIn = new TemplateListIn();
                    // The uid is "0" when nobody is logged in, since getData returns "0" for an
                    // absent key.
                    templateListIn.uid = LoginSessionClient.getInstance().getLoginUid();
                    final Gson lGson = new Gson( ); // 在这里把对象转换为json
                    String stikerStr = lGson.toJson(templateListIn);
                    return RestClient.getInstance().getApiService().getTemplateList(stikerStr);

                }

                @Override
                public void onSuccess(Template t) {
                    // A null body reaches each queued callback as a network error wrapping an
                    // IOException, and the cache is left as it was.
                    if (t==null){//列表是空的
                        synchronized (mCallbacks){
                            for (Callback<Template> templateCallback : mCallbacks) {
                                if (templateCallback!=null){
                                    RetrofitError notFoundError = RetrofitError.networkError("",new IOException("列表是空的"));
                                    templateCallback.failure(notFoundError);
                                }
                            }
                            mCallbacks.clear();
                        }
                    }else {
                        // When updated is set, the fetched template is discarded and the callbacks
                        // get the replacement from updateTemplate instead.
                        if (!updated)
                            sTemplate = t;

                        synchronized (mCallbacks){
                            for (Callback<Template> templateCallback : mCallbacks) {
                                if (templateCallback!=null){
                                    // No raw Response is available here, so null goes in as the
                                    // second argument.
                                    templateCallback.success(sTemplate,null);
                                }
                            }
                            mCallbacks.clear();
                        }
                    }
                }

                @Override
                public void onException(Exception e) {
                    synchronized (mCallbacks){
                        for (Callback<Template> templateCallback : mCallbacks) {
                            if (templateCallback!=null){
                                // Any exception from the request is wrapped as an unexpected
                                // RetrofitError for every queued callback.
                                templateCallback.failure(RetrofitError.unexpectedError("",e));
                            }
                        }
                        mCallbacks.clear();
                    }
                }

                @Override
                public void onFinally() {

                }
            };
            remoteTask.execute();
        }else {
            // Cache hit: the callback runs at once on the caller's thread with a null Response.
            callback.success(sTemplate, null);
        }
    }

    /**
     * A removed callback is not called by a request still running; callbacks already notified have
     * left the list anyway.
     */
    public void removeCallback(Callback<Template> dataTaskCalllback) {
        if (dataTaskCalllback!=null){
            synchronized (mCallbacks){
                mCallbacks.remove(dataTaskCalllback);
            }
        }
    }
}
