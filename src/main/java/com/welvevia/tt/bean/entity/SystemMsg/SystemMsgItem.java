package com.welvevia.tt.bean.entity.SystemMsg;

public class SystemMsgItem implements Cloneable {
    public long created;
    public int id;
    public int msgType;
    public ItemObj obj;
    public boolean isExired = false;
    public boolean isRead = false;

    public String showMsg;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public String toString() {
        return "SystemMsgItem [created=" + created + ", id=" + id
                + ", msgType=" + msgType + ", obj=" + obj + ", isRead="
                + isRead + "]";
    }

    public static class ItemObj implements Cloneable {
        public String DisplayName;
        public int    dwUserId;
        public int    dwUserShowId;
        public String FaceFile;
        public int    Face;
        public int    FaceType;

        public int FlockId;
        public String FlockName;
        public String FlockNickName;

        public int OnlineState;
        public int IsAccept;
        public int IsAllow;

        public String Message;
        public String RefuseMsg;

        public int    AdminId;
        public int    AdminShowId;

        public int    MemberId;
        public int    MemberShowId;
        public String AdminDisplayName;

        public int    DiscussId;
        public String DiscussName;
        public String DiscussFaceFile;

        public int    OldOwnerId;
        public int    OldOwnerShowId;
        public String OldOwnerDisplayName;

        public int    InviterUserId;

        public long   FillInCoin;
        public long   Coin;

        public long   Time;

        public Object clone() {
            Object o = null;
            try {
                o = super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }

        @Override
        public String toString() {
            return "ItemObj [DisplayName=" + DisplayName + ", dwUserId=" + dwUserId
                    + ", dwUserShowId=" + dwUserShowId + ", FaceFile=" + FaceFile
                    + ", Face=" + Face + ", FaceType=" + FaceType + ", FlockId="
                    + FlockId + ", FlockName=" + FlockName + ", FlockNickName="
                    + FlockNickName + ", OnlineState=" + OnlineState
                    + ", IsAccept=" + IsAccept + ", IsAllow=" + IsAllow
                    + ", Message=" + Message + ", RefuseMsg=" + RefuseMsg
                    + ", AdminId=" + AdminId + ", AdminShowId=" + AdminShowId
                    + ", MemberId=" + MemberId + ", MemberShowId=" + MemberShowId
                    + ", AdminDisplayName=" + AdminDisplayName + ", DiscussId="
                    + DiscussId + ", DiscussName=" + DiscussName
                    + ", DiscussFaceFile=" + DiscussFaceFile + ", OldOwnerId="
                    + OldOwnerId + ", OldOwnerShowId=" + OldOwnerShowId
                    + ", OldOwnerDisplayName=" + OldOwnerDisplayName
                    + ", FillInCoin=" + FillInCoin + ", Coin=" + Coin + "]";
        }
    }

}
