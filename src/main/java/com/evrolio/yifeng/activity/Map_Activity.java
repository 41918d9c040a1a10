/*
 * Shows a map with one car's marker and locates the device once, returning that position to the
 * calling screen. The static starter puts the car's coordinates and number in the intent and
 * starts this screen for a result. onCreate reads those extras, converts the car position from GPS
 * to Baidu coordinates, adds the marker and starts locating. The first location fix unregisters
 * the listener, stops the client, stores the fix as the result and centres the map there. The
 * locate button repeats that one-shot cycle.
 */
package com.evrolio.yifeng.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.baidumap.BaiduMapHandler;

/**
 * 定位地图页面
 */

public class Map_Activity extends Base_Activity implements View.OnClickListener {

    private MapView mapView;
    private BaiduMap baiduMap;

    /**
     * Intent extra keys that starMapActivity and initArg share; the result uses its own plain
     * "lat" and "lon" keys.
     */
    public static final String STATION_LAT = "STATION_LAT";
    public static final String STATION_LON = "STATION_LON";
    public static final String CAR_LAT = "CAR_LAT";
    public static final String CAR_LON = "CAR_LON";
    public static final String CAR_NO = "CAR_NO";

    private final String TAG = "Map_Activity";
    private double station_lat;
    private double station_lon;
    private LatLng station_latlng;
    private double car_lat;
    private double car_lon;
    private LatLng car_latlng;
    private String carNO;

    /**
     * Last located position, 0 until a fix arrives; activityResponse treats a latitude of 0 as no
     * fix.
     */
    private double lat =0;
    private double lon =0;

    public static void starMapActivity(Activity activity , double car_lat ,double car_lon ,String carNO){
        Intent intent =new Intent(activity,Map_Activity.class);
        Bundle bundle =new Bundle();
        bundle.putDouble(CAR_LAT,car_lat);
        bundle.putDouble(CAR_LON,car_lon);
        bundle.putString(CAR_NO,carNO);
        intent.putExtras(bundle);
        // Request code 100; this screen replies with result code 1000 once a fix is taken.
        activity.startActivityForResult(intent,100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.map_activity);
        Bundle bundle = getIntent().getExtras();
        initArg(bundle);
        initView();
        initdata();
    }

    private void initArg(Bundle bundle) {
        // starMapActivity writes no station keys, so these read Bundle's default 0.0 unless
        // another caller supplies them.
        station_lat = bundle.getDouble(STATION_LAT);
        station_lon = bundle.getDouble(STATION_LON);
        station_latlng = new LatLng(station_lat,station_lon);

        car_lat = bundle.getDouble(CAR_LAT);
        car_lon = bundle.getDouble(CAR_LON);
        CoordinateConverter converter =new CoordinateConverter();
        car_latlng = new LatLng(car_lat,car_lon);
        // The car coordinates arrive as GPS values and are converted to Baidu's coordinate system
        // before the marker is placed on the Baidu map.
        car_latlng =converter.from(CoordinateConverter.CoordType.GPS).coord(car_latlng).convert();
        carNO = bundle.getString(CAR_NO);

    }

    private void initView() {
        findViewById(R.id.im_back).setOnClickListener(this);
        findViewById(R.id.bt_dingwei).setOnClickListener(this);
        mapView = (MapView) findViewByid(R.id.map_view);
    }
    /**
     * Built during construction, before onCreate, so it is ready when initdata and startDingwei
     * use it.
     */
    private BaiduMapHandler baiduMapHandler =new BaiduMapHandler(this);

    private void initdata() {
        baiduMap=mapView.getMap();
        baiduMap.addOverlay(baiduMapHandler.createCarMarker(carNO,car_latlng.latitude,car_latlng.longitude));

        startDingwei();
    }
    LocationClient locationClient;

    @Override
    protected void onDestroy() {
        // The location client exists only after startDingwei has run, hence the null check before
        // stopping it.
        if (locationClient!=null)locationClient.stop();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must be forwarded the activity's lifecycle calls to resume, pause and release
        // its rendering.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    BDLocationListener locationLitener =new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
//定位成功
            Log.d(TAG, "onReceiveLocation() returned: 定位成功");
            // Unregistering and stopping on the first callback makes each locating cycle one-shot;
            // pressing the locate button registers the listener again.
            locationClient.unRegisterLocationListener(locationLitener);
            locationClient.stop();
            lat =bdLocation.getLatitude();
            lon =bdLocation.getLongitude();
            activityResponse();
            baiduMapHandler.setMapCenter(baiduMap,new LatLng(lat,lon));

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_dingwei:
                startDingwei();
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }

    private void activityResponse() {
        // Without a non-zero latitude no result is set, so the caller gets the default result with
        // no position.
        if (lat!=0){
            Intent intent =new Intent();
            Bundle bundle =new Bundle();
            bundle.putDouble("lat",lat);
            bundle.putDouble("lon",lon);
            intent.putExtras(bundle);
            setResult(1000,intent);

        }
    }

    private void startDingwei(){
        locationClient =  baiduMapHandler.getLoactionClient();
        locationClient.registerLocationListener(locationLitener);
        locationClient.start();
    }

}
