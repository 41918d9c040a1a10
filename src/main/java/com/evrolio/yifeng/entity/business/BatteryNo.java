/*
 * Value object pairing a battery group number with an index, both Strings. equals and hashCode
 * both use the two fields and treat null as a comparable value, so instances can serve as HashSet
 * or HashMap keys. Changing either field after insertion changes the hash and strands the entry.
 */
package com.evrolio.yifeng.entity.business;

/*订单中组号*/
public class BatteryNo {
    String battery_no;
    String index;

    public BatteryNo(){}

    /**
     * Leaves index null; such an object equals only others whose index is also null.
     */
    public BatteryNo(String battery_no) {
        this.battery_no = battery_no;
    }

    public String getBattery_no() {
        return battery_no;
    }

    public void setBattery_no(String battery_no) {
        this.battery_no = battery_no;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "BatteryNo{" +
                "battery_no='" + battery_no + '\'' +
                ", index='" + index + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BatteryNo batteryNo = (BatteryNo) o;

        // Null-safe comparison: two null battery_no values count as equal, but a null and a
        // non-null do not.
        if (battery_no != null ? !battery_no.equals(batteryNo.battery_no) : batteryNo.battery_no != null)
            return false;
        return index != null ? index.equals(batteryNo.index) : batteryNo.index == null;

    }

    @Override
    public int hashCode() {
        // A null field adds 0, so with both fields null the hash is 31*0+0 = 0.
        int result = battery_no != null ? battery_no.hashCode() : 0;
        result = 31 * result + (index != null ? index.hashCode() : 0);
        return result;
    }
}
