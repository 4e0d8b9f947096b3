// Stand-in for the bundled ad SDK (not served by any registry): an ad network's banner adapter,
// handed in by the SDK's caller.
package com.torvolia.banner.unitgroup.api;

import com.torvolia.core.common.m0.o0m0;

public abstract class CustomBannerAdapter {
    public abstract o0m0 getUnitGroupInfo();
}
