/*
 * Gson target for a bill list reply, with value equality. Two replies are equal when their bill
 * arrays have the same length and match item by item in order, and two items are equal when all
 * six fields match.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/** 账单返回 */
public class BillListRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;

    @SerializedName("BillList")
    public BillInfo[] billList;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof BillListRecv)) {
            return false;
        }
        BillListRecv info = (BillListRecv) o;
        // Both arrays must be non-null, or this line throws NullPointerException. Order counts:
        // [A, B] and [B, A] differ at index 0.
        if (billList.length != info.billList.length) {
            return false;
        }
        for (int i = 0; i < billList.length; i++) {
            if (!billList[i].equals(info.billList[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * One element of billList; startTime and endTime are read as long values.
     */
    public static class BillInfo {
        @SerializedName("ItemName")
        public String itemName;

        @SerializedName("ItemId")
        public int itemId;

        @SerializedName("Price")
        public int price;

        @SerializedName("BaseGold")
        public int baseGold;

        @SerializedName("StartTime")
        public long startTime;

        @SerializedName("EndTime")
        public long endTime;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || !(o instanceof BillInfo)) {
                return false;
            }
            BillInfo info = (BillInfo) o;
            // itemName must be non-null on this side. The numeric fields are then compared one by
            // one, and the first mismatch returns false.
            if (!itemName.equals(info.itemName)) {
                return false;
            }
            if (itemId != info.itemId) {
                return false;
            }
            if (price != info.price) {
                return false;
            }
            if (baseGold != info.baseGold) {
                return false;
            }
            if (startTime != info.startTime) {
                return false;
            }
            if (endTime != info.endTime) {
                return false;
            }
            return true;
        }

    }
}
