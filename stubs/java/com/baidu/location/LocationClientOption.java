// Stand-in for the Baidu location SDK's LocationClientOption: location settings (the stand-in client
// reports the set location as it is, whatever the coordinate type).
package com.baidu.location;

public class LocationClientOption {
    public void setCoorType(String coorType) {
    }
}
