/*
 * Holds a flock id and a user id read from the FlockId and dwUserId keys, each 0 when missing;
 * toString prints both.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class FlockMeLeaveFlockReturn extends BaseJsonRecv {
    @SerializedName("FlockId")
    public int flockId;
    @SerializedName("dwUserId")
    public int dwUserId;
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "FlockMeLeaveFlockReturn [FlockId=" + flockId + ", dwUserId=" + dwUserId + "]";
    }
}
