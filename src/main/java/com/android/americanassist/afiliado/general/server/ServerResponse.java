package com.android.americanassist.afiliado.general.server;

/**
 * Plain holder for the HTTP status code and body text from HttpController.
 */
public class ServerResponse {
    // JSON Server
    public String response;

    // Code Response
    public int code;
}
