// Stand-in for the bundled ad SDK (not served by any registry): the SDK's parameter suffix for
// click URLs.
package com.torvolia.expressad.params;

public class UrlSuffixBuilder {
    public static String getSuffix(String url) {
        return (url.contains("?") ? "&" : "?") + "sdk=1";
    }
}
