// Stand-in for the bundled ad SDK (not served by any registry): the banner's refresh listener.
package com.torvolia.banner.o;

public interface n_2 {
    void timeUpRefreshView();
}
