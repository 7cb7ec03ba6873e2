package com.android.americanassist.afiliado.general.server;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * Performs one blocking HTTP request with HttpURLConnection and returns a ServerResponse holding
 * the status code and the body text. POST and PUT write the given JSON string as a UTF-8 body
 * before reading the reply; GET sends no body. Status 200 and 201 are read from the input stream,
 * and every other status from the error stream. Protocol and IO exceptions, or a method name other
 * than these three, fall through to a response whose code keeps its default 0 and whose text is
 * "Connection Failed".
 */
class HttpController {

    /**
     * Package-visible and non-final, and PostTask passes it as the method, so it must stay equal
     * to the literal "POST" tested below.
     */
    static String METHOD_POST = "POST";

    ServerResponse makeHttpRequest(String url, String method, String jsonString) {

        // Request
        ServerResponse serverResponse = new ServerResponse();

        // Method names are compared case-sensitively, so for example "post" matches no branch and
        // ends in the "Connection Failed" result.
        if (method.equals(METHOD_POST) || method.equals("PUT")) {

            try {
                URL u = new URL(url);
                HttpURLConnection http = (HttpURLConnection) u.openConnection();

                // Set POST vs PUT
                if (method.equals(METHOD_POST)) {
                    http.setRequestMethod(METHOD_POST);
                }
                else if (method.equals("PUT")) {
                    http.setRequestMethod("PUT");
                }

                // Configuration
                http.setDoOutput(true);
                // setDoOutput must be called before getOutputStream, otherwise the body cannot be
                // written.
                http.setDoInput(true);

                // Write json body
                OutputStream os = http.getOutputStream();
                // Encodes the JSON as UTF-8 to match the charset used to read the reply.
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(jsonString);
                writer.flush();
                // Closing the writer flushes and closes the wrapped stream as well.
                // getResponseCode then sends the request and blocks until the status line arrives.
                writer.close();
                os.close();

                // Response
                serverResponse.code = http.getResponseCode();
                InputStream is;

                // Only 200 and 201 count as success. For example, a 204 or 404 reply is read from
                // the error stream, which matches PostTask's own test for success.
                if (serverResponse.code != 200 && serverResponse.code != 201) {
                    is = http.getErrorStream();
                } else {
                    is = new BufferedInputStream(http.getInputStream());
                }

                // Set response
                try {
                    serverResponse.response = is == null ? "" : IOUtils.toString(is, "UTF-8");
                } finally {
                    IOUtils.closeQuietly(is);
                    http.disconnect();
                }

                // On a normal return the code is the real HTTP status, even when that status is
                // not a success.
                return serverResponse;

            } catch (ProtocolException e) {
                // Both catch blocks only log and then fall out of the branch, so the caller sees
                // the connection-failure result and not an exception.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        else if (method.equals("GET")) {

            // Sets no request body and no output flag, so only the status and the reply text are
            // read.
            try {
                URL u = new URL(url);
                HttpURLConnection http = (HttpURLConnection) u.openConnection();

                http.setRequestMethod("GET");

                http.setDoInput(true);

                // Response
                serverResponse.code = http.getResponseCode();
                InputStream is;

                if (serverResponse.code != 200 && serverResponse.code != 201) {
                    is = http.getErrorStream();
                } else {
                    is = new BufferedInputStream(http.getInputStream());
                }

                // Set response
                try {
                    serverResponse.response = is == null ? "" : IOUtils.toString(is, "UTF-8");
                } finally {
                    IOUtils.closeQuietly(is);
                    http.disconnect();
                }

                return serverResponse;

            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Connection Failure
        serverResponse.response = "Connection Failed";

        // Reached after an exception or for an unknown method. The code stays 0 because it was
        // never assigned, and PostTask treats that as an error.
        return serverResponse;
    }
}
