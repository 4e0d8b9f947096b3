// Stand-in for the bundled ad SDK (not served by any registry): URL rules for click resolution.
package com.torvolia.expressad.foundation.utils;

public class UrlChecker {
    public static class Rules {
        /** True for an app-store link, where resolution ends. */
        public static boolean isFinalUrl(String url) {
            return url != null && (url.startsWith("market://")
                    || url.matches("https?://play\\.google\\.com/store/apps/details.*"));
        }
    }
}
