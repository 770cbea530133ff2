/*
 * Holds a single boolean from the BMicMode key, which is false when the key is missing; toString
 * prints it.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class CurSubChannelDetailInfoRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName("BMicMode")
    public boolean bMicMode;

    @Override
    public String toString() {
        return "CurSubChannelDetailInfoRecv [BMicMode=" + bMicMode + "]";
    }
}
