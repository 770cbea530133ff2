/*
 * Pairs a user id with a FaceFile string, both filled by Gson; the string stays null when its key
 * is absent.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class FaceFileRecv extends BaseJsonRecv {
    @SerializedName("UserId")
    public int userId;
    @SerializedName("FaceFile")
    public String faceFile;
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "GetFaceFilesObj [UserId=" + userId + ", FaceFile=" + faceFile + "]";
    }
}
