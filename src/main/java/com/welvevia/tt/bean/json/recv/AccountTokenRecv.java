/*
 * Gson target for a token check reply: each JSON key named in @SerializedName is mapped onto a
 * public field, and the object records when it was created.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/** token验证返回 */
public class AccountTokenRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;

    @SerializedName("UserID")
    public int userID;
    @SerializedName("Account")
    public String account;
    @SerializedName("Token")
    public String token;
    @SerializedName("BOnline")
    public boolean bOnline;
    @SerializedName("userShowID")
    public int userShowID;

    @SerializedName("FaceId")
    public int FaceId;
    @SerializedName("FaceType")
    public int FaceType;
    @SerializedName("FaceName")
    public String FaceName;

    /**
     * Set at construction in epoch milliseconds, so an instance that Gson builds through the
     * default constructor holds its parse time; a JSON key named time would overwrite it.
     */
    public long time = new Date().getTime();

    @Override
    public String toString() {
        return "AccountListItem [UserID=" + userID + ", Account=" + account
                + ", Token=" + token + ", BOnline=" + bOnline
                + ", userShowID=" + userShowID + ", FaceId=" + FaceId
                + ", FaceType=" + FaceType + ", FaceName=" + FaceName + "]";
    }
}
