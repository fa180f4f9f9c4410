package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the APICloud engine's UZModuleContext, which can't be had here: one JavaScript
 * call, with its params (read through JSONObject's opt* members) and its callback.
 */
public class UZModuleContext extends JSONObject {
    private final Context context;
    private Consumer<JSONObject> callback;

    public UZModuleContext(String params, Context context, Consumer<JSONObject> callback) throws JSONException {
        super(params);
        this.context = context;
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    /** Hands ret to the callback; once deleteJsFunction was true, later replies are dropped. */
    public void success(JSONObject ret, boolean deleteJsFunction) {
        if (callback != null) {
            callback.accept(ret);
            if (deleteJsFunction) {
                callback = null;
            }
        }
    }
}
