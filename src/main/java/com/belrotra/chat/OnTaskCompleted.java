/*
 * Callback through which JSONDownloader hands a successfully parsed response to its caller from
 * onPostExecute.
 */
package com.belrotra.chat;

import org.json.JSONObject;

public interface OnTaskCompleted{
    void onTaskCompleted(JSONObject result);
}
