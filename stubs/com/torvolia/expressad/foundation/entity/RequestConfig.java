// Stand-in for the bundled ad SDK (not served by any registry): the ad server's request settings,
// only passed through.
package com.torvolia.expressad.foundation.entity;

public class RequestConfig {
}
