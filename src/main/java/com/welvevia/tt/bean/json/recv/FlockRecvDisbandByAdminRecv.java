/*
 * Holds a notice that an admin disbanded a flock: the flock id and name plus the admin's id, show
 * id and display name, all decoded by Gson. Beside these it records its own creation time, and
 * toString prints all six values.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class FlockRecvDisbandByAdminRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName("FlockId")
    public int flockId;
    @SerializedName("FlockName")
    public String flockName;
    @SerializedName("AdminId")
    public int adminId;
    @SerializedName("AdminShowId")
    public int adminShowId;
    @SerializedName("AdminDisplayName")
    public String adminDisplayName;
    /**
     * Taken from the device clock in milliseconds since the epoch when the object is constructed.
     */
    public long time = new Date().getTime();

    @Override
    public String toString() {
        return "FlockRecvDisbandByAdminRecv [FlockId=" + flockId + ", FlockName=" + flockName + ", AdminId=" + adminId + ", AdminShowId=" + adminShowId + ", AdminDisplayName=" + adminDisplayName + ", time=" + time
                + "]";
    }
}
