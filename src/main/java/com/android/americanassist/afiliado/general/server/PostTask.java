package com.android.americanassist.afiliado.general.server;

import android.os.AsyncTask;

/**
 * Runs one POST through HttpController on a background thread and then, on the main thread, hands
 * the reply text to a PostTaskCallback. Status 200 or 201 calls onSuccess; any other code,
 * including 0 after a connection failure, calls onError.
 */
public class PostTask extends AsyncTask<Boolean, String, ServerResponse> {

    /**
     * Match the two success statuses that HttpController reads from the input stream.
     */
    static final int CODE_200 = 200;
    static final int CODE_201 = 201;

    private String url, query;

    // Helpers
    private HttpController httpController;

    // Listeners
    private ApiRestHelper.PostTaskCallback callback;

    // AsyncTask constructor
    PostTask(String url, HttpController httpController, String query, ApiRestHelper.PostTaskCallback callback) {

        // Stores everything the background step needs. Nothing here is checked for null, so each
        // value must be valid before execute is called.
        this.url = url;

        this.query = query;
        this.httpController = httpController;
        this.callback = callback;
    }

    @Override
    protected ServerResponse doInBackground(Boolean... booleans) {
        // The Boolean arguments passed to execute are ignored, and the request is always a POST
        // with query as the JSON body.
        return httpController.makeHttpRequest(url, HttpController.METHOD_POST, query);
    }

    @Override
    protected void onPostExecute(ServerResponse serverResponse) {
        super.onPostExecute(serverResponse);

        // For example, a 404 sends the server's error body to onError, while a failed connection
        // sends the text "Connection Failed".
        if (serverResponse.code == CODE_200 || serverResponse.code == CODE_201) {
            callback.onSuccess(serverResponse.response);
        } else {
            callback.onError(serverResponse.response);
        }
    }
}
