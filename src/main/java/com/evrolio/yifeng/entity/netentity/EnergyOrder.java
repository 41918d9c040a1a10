/*
 * Holds one battery-swap order: order identifiers, vehicle plate and model, the person doing the
 * swap, fee and price amounts, the battery numbers and charge levels going on and coming off,
 * payment state and order status. Amounts are doubles and times are strings, stored exactly as set
 * with no validation. The static getOrderString turns the orderstatus and ispay pair into a
 * display label for the order.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

public class EnergyOrder implements Serializable {
	String workorderid;
	String workorderno;
	String license;
	String carmodel;
	String changer;
	double electricfee;
	double supplyelectric;
	double servicefee;
	double price;
	double totalprice;
	double totalfee;
	String upbatteryno;
	String downbatteryno;
	double upelectric;
	double downelectric;
	String paystatus;
	/**
	 * Payment flag read by getOrderString: 0 means unpaid and any other value counts as paid.
	 */
	int ispay;
	String stationname;
	double beforedl;
	String createtime;
	/**
	 * Status code in the range 1 to 4 understood by getOrderString; any other value gets an empty
	 * label.
	 */
	int orderstatus;

	public String getChanger() {
		return changer;
	}

	public void setChanger(String changer) {
		this.changer = changer;
	}

	public double getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(double totalprice) {
		this.totalprice = totalprice;
	}

	public String getCarmodel() {
		return carmodel;
	}

	public void setCarmodel(String carmodel) {
		this.carmodel = carmodel;
	}

	public String getDownbatteryno() {
		return downbatteryno;
	}

	public void setDownbatteryno(String downbatteryno) {
		this.downbatteryno = downbatteryno;
	}

	public double getDownelectric() {
		return downelectric;
	}

	public void setDownelectric(double downelectric) {
		this.downelectric = downelectric;
	}

	public double getElectricfee() {
		return electricfee;
	}

	public void setElectricfee(double electricfee) {
		this.electricfee = electricfee;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public int getOrderstatus() {
		return orderstatus;
	}

	public void setOrderstatus(int orderstatus) {
		this.orderstatus = orderstatus;
	}

	public String getPaystatus() {
		return paystatus;
	}

	public void setPaystatus(String paystatus) {
		this.paystatus = paystatus;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getServicefee() {
		return servicefee;
	}

	public void setServicefee(double servicefee) {
		this.servicefee = servicefee;
	}

	public double getSupplyelectric() {
		return supplyelectric;
	}

	public void setSupplyelectric(double supplyelectric) {
		this.supplyelectric = supplyelectric;
	}

	public double getTotalfee() {
		return totalfee;
	}

	public void setTotalfee(double totalfee) {
		this.totalfee = totalfee;
	}

	public String getUpbatteryno() {
		return upbatteryno;
	}

	public void setUpbatteryno(String upbatteryno) {
		this.upbatteryno = upbatteryno;
	}

	public double getUpelectric() {
		return upelectric;
	}

	public void setUpelectric(double upelectric) {
		this.upelectric = upelectric;
	}

	public int getIspay() {
		return ispay;
	}

	public void setIspay(int ispay) {
		this.ispay = ispay;
	}

	public String getWorkorderid() {
		return workorderid;
	}

	public void setWorkorderid(String workorderid) {
		this.workorderid = workorderid;
	}

	public String getWorkorderno() {
		return workorderno;
	}

	public void setWorkorderno(String workorderno) {
		this.workorderno = workorderno;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public double getBeforedl() {
		return beforedl;
	}

	public String getStationname() {
		return stationname;
	}

	public void setStationname(String stationname) {
		this.stationname = stationname;
	}

	public void setBeforedl(double beforedl) {
		this.beforedl = beforedl;
	}

	/**
	 * Maps the status code to a label, and status 3 splits on ispay. For example, (3, 0) gives 待支付
	 * (awaiting payment) while (3, 1) gives 完成 (complete). Status 1 gives 待换电, and statuses 2 and
	 * 4 share the label 换电中.
	 */
	public static String getOrderString(int orderstatus,int ispay){
		// Stays empty for any status outside 1 to 4, so callers get "" rather than null or an
		// exception.
		String str="";
		switch (orderstatus){
			case 1:
				str = "待换电";
				break;
			case  2:
				str="换电中";
				break;
			case 3:
				// Only an exact 0 counts as unpaid; a negative or any other nonzero flag falls
				// through to complete.
				if (ispay == 0) {
					str = "待支付";
				} else {
					str = "完成";
				}
				break;
			case 4:
				str="换电中";
				break;
		}
		return str;
	}
}
