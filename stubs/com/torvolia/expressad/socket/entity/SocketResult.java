// Stand-in for the bundled ad SDK (not served by any registry): what a click URL resolved to.
package com.torvolia.expressad.socket.entity;

public class SocketResult {
    private String url;
    private boolean success;
    private boolean needLoad;
    private String errorMessage;
    private String content;
    private int code;
    private int requestType;
    private int redirectCount;

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public boolean isSuccess() { return success; }

    public void setSuccess(boolean success) { this.success = success; }

    public boolean isNeedLoad() { return needLoad; }

    public void setNeedLoad(boolean needLoad) { this.needLoad = needLoad; }

    public String getErrorMessage() { return errorMessage; }

    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public int getRequestType() { return requestType; }

    public void setRequestType(int requestType) { this.requestType = requestType; }

    public int getRedirectCount() { return redirectCount; }

    public void increaseRedirectCount() { redirectCount++; }
}
