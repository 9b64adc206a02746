/*
 * Sends requests to the hack server with Volley and passes each successful response body to a
 * VolleyCallback. Both requests share one static RequestQueue, created on first use, and take the
 * base URL from the server_url preference, falling back to SERVER_URL. Failures are only logged,
 * so the callback runs only on success.
 */
package com.cynedor.lifehaker.requests;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pixplicity.easyprefs.library.Prefs;
import com.thefinestartist.Base;
import com.cynedor.lifehaker.Global;
import com.cynedor.lifehaker.activities.MainActivity;
import com.cynedor.lifehaker.interfaces.VolleyCallback;
import com.cynedor.lifehaker.pojo.DaoSession;

import java.util.HashMap;
import java.util.Map;

public class GetHacksServer {

    private final static String TAG = MainActivity.class.getName();
    /**
     * Default base URL used when no server_url preference is saved; paths such as /get_hacks are
     * appended to it.
     */
    private final static String SERVER_URL = "http://203.0.113.10:8080";
    private long hackCount;
    /**
     * Static so every instance reuses the same queue.
     */
    private static RequestQueue volley;

    public GetHacksServer() {
        // Counts the rows in the local NewHack table once, at construction, so the application's
        // DaoSession must already be available.
        this.hackCount = getAppDaoSession().getNewHackDao().queryBuilder().count();
    }

    public  void  getHacksFromServer(final VolleyCallback callback){
        // Builds the queue on first use from the context returned by Base.getContext().
        if (volley == null) volley = Volley.newRequestQueue(Base.getContext());

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onSuccessResponse(response);

            }
        };

        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e(TAG,"Error in sending user response"+error.getMessage());
            }
        };

        // POST to the base URL plus /get_hacks; Volley form-encodes the map returned by
        // getParams() as the request body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,Prefs.getString("server_url",SERVER_URL)+"/get_hacks",listener,error){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError{
                HashMap<String,String> param = new HashMap<>();
                Log.d("number",""+ Prefs.getInt("count_hack_rec",0));
                // Sends the count_hack_rec preference as the number parameter, or 0 when it is
                // unset; for example, a saved value of 12 posts number=12.
                param.put("number",""+Prefs.getInt("count_hack_rec",0));
                return param;
            }
        };

        volley.add(stringRequest);
    }

    public  void increaseCount(final VolleyCallback callback){
        if (volley == null) volley = Volley.newRequestQueue(Base.getContext());
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onSuccessResponse(response);
                // The sent preference is set only after the callback has handled a successful
                // response.
                Prefs.putBoolean("sent",true);
            }
        };

        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG,"Error in sending user response"+error.getMessage());
            }
        };

        // Plain GET to the base URL plus /count, with no parameters.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,Prefs.getString("server_url",SERVER_URL)+"/count",listener,error);
        volley.add(stringRequest);


    }

    /**
     * Casts the context from Base.getContext() to Global, so that context must be the Global
     * application.
     */
    private DaoSession getAppDaoSession() {
        return ((Global) Base.getContext()).getSession();
    }

}
