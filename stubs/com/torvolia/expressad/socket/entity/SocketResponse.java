// Stand-in for the bundled ad SDK (not served by any registry): one response, redirects not
// followed. errorMessage is set when the request failed.
package com.torvolia.expressad.socket.entity;

public class SocketResponse {
    public int statusCode;
    public String errorMessage;
    public String content;
    public String location;

    public int getErrorCode() {
        return statusCode;
    }
}
