/*
 * Callback that receives a successful HTTP response body as a string.
 */
package com.cynedor.lifehaker.interfaces;

public interface VolleyCallback {
    void onSuccessResponse(String result);
}
