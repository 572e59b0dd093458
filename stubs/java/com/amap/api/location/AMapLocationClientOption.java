// Stand-in for AMap's location SDK: the options the app sets (no device here to apply them to).
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean need) {
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }
}
