/*
 * Wraps an AMap location client to request one fresh position fix, with address, and forwards the
 * result to a single registered listener. Callers get the shared instance from getInstance,
 * register a listener with setOnItemClickListener, then call startSingleLocation. The client is
 * created on the first start and reused after that. Each start replaces the client's options and
 * listener and begins a new request, with cached fixes turned off.
 */
package com.quaratra.fgreedy.locationInfo;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GmapLocation {

    public static GmapLocation instance = null;
    onAMapLocationListener MapLocListener;
    private AMapLocationClient locationClientSingle = null;
    //单次定位监听回调
    AMapLocationListener locationSingleListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A result that arrives while no listener is registered is dropped.
            if (MapLocListener != null) {
                MapLocListener.getAMapLocation(amapLocation);
            }
        }
    };

    public static GmapLocation getInstance() {
        if (instance == null) {
            synchronized (GmapLocation.class) {
                instance = new GmapLocation();
            }
        }
        return instance;
    }

    public GmapLocation startSingleLocation(Context mContext) {
        // Built from the application context, so the reused client keeps no reference to the
        // caller's own context.
        if (null == locationClientSingle) locationClientSingle = new AMapLocationClient(mContext.getApplicationContext());
        //初始化定位参数
        AMapLocationClientOption locationOptionSingle = new AMapLocationClientOption();
        //设置是否只定位一次,默认为false
        locationOptionSingle.setOnceLocation(true);
        //设置是否返回地址信息（默认返回地址信息）
        locationOptionSingle.setNeedAddress(true);
        //设置是否使用缓存定位
        locationOptionSingle.setLocationCacheEnable(false);
        locationClientSingle.setLocationOption(locationOptionSingle);
        locationClientSingle.setLocationListener(locationSingleListener);
        locationClientSingle.startLocation();
        // Returns the static instance, which is the same object as the receiver when it was
        // obtained through getInstance.
        return GmapLocation.instance;
    }

    public void setOnItemClickListener(onAMapLocationListener listener) {
        MapLocListener = listener;
    }

    public interface onAMapLocationListener {
        //单次定位返回地址信息
        public void getAMapLocation(AMapLocation bean);
    }
}
