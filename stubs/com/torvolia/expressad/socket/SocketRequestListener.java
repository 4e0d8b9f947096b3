// Stand-in for the bundled ad SDK (not served by any registry): receives a click URL's result.
package com.torvolia.expressad.socket;

import com.torvolia.expressad.socket.entity.SocketResult;

public interface SocketRequestListener {
    void onResult(SocketResult result);
}
