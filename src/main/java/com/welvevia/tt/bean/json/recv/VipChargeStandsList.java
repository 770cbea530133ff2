/*
 * Gson-mapped table of VIP price standards; getPayStandardUnitByType scans it for the entry whose
 * pay method matches a month or year code and returns its coin cost.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class VipChargeStandsList extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Pay method codes matched against wdPayMethod.
	 */
	public static final int ePayModel_month = 1;//月
	public static final int ePayModel_year = 2;//年

	public @SerializedName("standards") VipChargeStandard[] standards;
	
	/**
	 * Returns the first match only; with standards null, empty or lacking the type it returns -1,
	 * so asking for 2 when only a month entry exists gives -1.
	 */
	public int getPayStandardUnitByType(int sType){
		int ret = -1;
		if(null!=standards && standards.length>0){
			for(int i = 0; i<standards.length; i++){
				if(standards[i].wdPayMethod == sType){
					ret = standards[i].dwConsumeCoin;
					break;
				}
			}
		}
		return ret;
	}
	
	@Override
	public String toString() {
		return "VipChargeStandsList [standards=" + Arrays.toString(standards)
				+ "]";
	}

	public static class VipChargeStandard implements IJson {
		private static final long serialVersionUID = 1L;

		public @SerializedName("dwConsumeCoin") int dwConsumeCoin; //消费虚拟币
		public @SerializedName("dwConsumePoint") int dwConsumePoint; // 获得经验
		public @SerializedName("wdPayMethod") int wdPayMethod; // 1月，2年
		
		@Override
		public String toString() {
			return "VipChargeStandard [dwConsumeCoin=" + dwConsumeCoin
					+ ", dwConsumePoint=" + dwConsumePoint + ", wdPayMethod="
					+ wdPayMethod + "]";
		}
	}
}
