/*
 * Bridges Java and the native libraries. Outgoing command JSON is encoded as UTF-8 or GB2312
 * according to its MajorCmd and MinorCmd before the native send, and incoming bytes are decoded
 * the same way and handed to CppToJava. The public callback methods forward engine start and stop
 * requests to the VideoEngine and VoiceEngine singletons. The libraries are loaded once in the
 * static block, before any instance is created or any native method is used.
 */
package com.welvevia.tt.bean.json.parser;

import android.util.Log;

import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.engine.VideoEngine;
import com.welvevia.tt.engine.VoiceEngine;

import org.json.JSONObject;
import org.liushui.mycommons.android.log.McLog;

public class JniHelper {

    static {
        // Loaded when the class is initialized, so the native methods below can be linked before
        // JavaToCpp's constructor calls Regist; a library that cannot be found makes
        // System.loadLibrary throw UnsatisfiedLinkError.
        System.loadLibrary("iconv");
        System.loadLibrary("android_voice");
        System.loadLibrary("android_video");
        System.loadLibrary("bspatch");
        System.loadLibrary("TTNet");
    }

    /**
     * Native instance method, called once from JavaToCpp's constructor on its own JniHelper.
     */
    public native void Regist();

    /**
     * Native entry point that takes the already-encoded command bytes; Java callers go through the
     * String overload below.
     */
    public static native void sendCmdFromJavaToCpp(byte[] cJSONString_p);

    public JniHelper() {

    }

    // 按指令选择编码（部分指令用UTF-8，其余用GB2312）后传给jni
    protected static void sendCmdFromJavaToCpp(String cJSONString) {
        try {
            // Both ids are read before the switch, so a command missing either key throws
            // JSONException, is logged by the catch and is never sent. Only the listed minor
            // commands of the user, channel-inner and IM groups go out as UTF-8; everything else
            // goes as GB2312. For example, MAJORCMD_IM with CMD_IM_GROUP_CHAT_MSG is sent as
            // UTF-8, and any other IM command as GB2312.
            int MajorCmd = new JSONObject(cJSONString).getInt("MajorCmd");
            int MinorCmd = new JSONObject(cJSONString).getInt("MinorCmd");
            switch (MajorCmd) {
            case JniCmdDefine.MajorCmds.MAJORCMD_USER:
                switch (MinorCmd) {
                case JniCmdDefine.MajorCmdUser.CMD_USER_CHANGE_NICKNAME_MOOD:
                    sendCmdFromJavaToCpp(cJSONString.getBytes("UTF-8"));
                    break;
                default:
                    sendCmdFromJavaToCpp(cJSONString.getBytes("GB2312"));
                    break;
                }
                break;
            case JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER:
                switch (MinorCmd) {
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SINGER_INFO:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SEND_PUBLIC_CHAT:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_ADD_DELETE_FAV:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_CHANNEL_COMMENT:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MODIFY_CHANNEL_COMMENT:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SEND_PRIVATE_CHAT:
                    sendCmdFromJavaToCpp(cJSONString.getBytes("UTF-8"));
                    break;
                default:
                    sendCmdFromJavaToCpp(cJSONString.getBytes("GB2312"));
                    break;
                }
                break;
            case JniCmdDefine.MajorCmds.MAJORCMD_IM:
                switch (MinorCmd) {
                case JniCmdDefine.MajorCmdIm.CMD_IM_FRIEND_CHAT_MSG:
                case JniCmdDefine.MajorCmdIm.CMD_IM_GROUP_CHAT_MSG:
                case JniCmdDefine.MajorCmdIm.CMD_IM_SendIsAcceptAddMe:
                    sendCmdFromJavaToCpp(cJSONString.getBytes("UTF-8"));
                    break;
                default:
                    sendCmdFromJavaToCpp(cJSONString.getBytes("GB2312"));
                    break;
                }
                break;
            default:
                sendCmdFromJavaToCpp(cJSONString.getBytes("GB2312"));
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            McLog.e("", e);
        }
    }

    // 获取token回调 打开视频引擎
    public void callbackStartVideoEngine(int userId, byte[] szArrayIp, int port) {
        // The IP bytes are decoded with the platform default charset. The port is narrowed to
        // short, which keeps only its low 16 bits, so 40000 is passed on as -25536.
        Log.e("JniHelper", "callbackStartVideoEngine,userId :" + userId
                + ",szArrayIp:" + new String(szArrayIp) + ",port:" + port);
        VideoEngine.getInstance().startInit(new String(szArrayIp), (short) port, userId);
    }

    // 打开声音引擎
    public void callbackStartVoiceEngine(int AccountID, int VoicePort,
            int GroupId, byte[] szArrayIp) {
        Log.e("JniHelper", "callbackStartVoiceEngine,userId :" + AccountID
                + ",szArrayIp:" + new String(szArrayIp) + ",port:" + VoicePort);
        // Unlike the video callback, the voice engine gets the raw IP bytes rather than a decoded
        // String, and the arguments are reordered to IP, account, port and group.
        VoiceEngine.getInstance().StartVoiceEngine(szArrayIp, AccountID, VoicePort, GroupId);

    }

    // 断开视频
    public void callbackStopVideoEngine() {
        VideoEngine.getInstance().destory();
    }

    // 断开语音
    public void callbackStopVoiceEngine() {
        VoiceEngine.getInstance().StopVoiceEngine();
    }

    /**
     * Receives raw reply bytes, chooses their charset by command, and passes the resulting string
     * to CppToJava.accept on the calling thread.
     */
    protected void recvCmdFromCppToJava(byte[] cc) {
        try {
            // GB2312 is the default decoding; only the commands listed below are decoded again
            // from the same bytes as UTF-8, and that string replaces this one before logging and
            // dispatch.
            String currentString = new String(cc, "GB2312");
            int MajorCmd = new JSONObject(currentString).getInt("MajorCmd");
            int MinorCmd = new JSONObject(currentString).getInt("MinorCmd");
            // Each direction keeps its own list, so a command whose text must travel as UTF-8 both
            // ways needs an entry here and in sendCmdFromJavaToCpp.
            switch (MajorCmd) {
            case JniCmdDefine.MajorCmds.MAJORCMD_USER:
                switch (MinorCmd) {
                case JniCmdDefine.MajorCmdUser.CMD_USER_MAINCHARINFO:
                case JniCmdDefine.MajorCmdUser.CMD_USER_CHANGE_NICKNAME_MOOD:
                case JniCmdDefine.MajorCmdUser.CMD_USER_FOLLOWLIST:
                case JniCmdDefine.MajorCmdUser.CMD_USER_CHANNEL_NICKNAME:
                case JniCmdDefine.MajorCmdUser.CMD_CHANNEL_NAME_LIST:
                case JniCmdDefine.MajorCmdUser.CMD_USER_RETURN_FRIEND_LIST:
                case JniCmdDefine.MajorCmdUser.CMD_GROUP_USER_LIST:
                    currentString = new String(cc, "UTF-8");
                    break;
                default:
                    break;
                }
                break;
            case JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL:
                switch (MinorCmd) {
                case JniCmdDefine.MajorCmdChannel.CMD_CHANNEL_LIST:
                case JniCmdDefine.MajorCmdChannel.CMD_SEARCH_CHANNEL:
                    currentString = new String(cc, "UTF-8");
                    break;
                default:
                    break;
                }
                break;
            case JniCmdDefine.MajorCmds.MAJORCMD_CHANNEL_INNER:
                switch (MinorCmd) {
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SINGER_INFO:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_PUBLIC_CHAT:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_GET_SUBCHANNELLIST:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_PRESENT_SINGER_FLOWER_RECV:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_NOTIFY_SEND_GIFT:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MAINCHANNEL_INFO:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_CONSUME_LIST_RECV:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_USER_LIST_CHANNEL_NICKNAME:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_CHANNEL_MEMBER_LIST:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_CHANNEL_COMMENT:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_UPDATE_CHANNEL_COMMENT:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_CHANNEL_LIMIT_TEXT_TIPS:
                case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_PRIVATE_CHAT:
                    currentString = new String(cc, "UTF-8");
                    break;
                default:
                    break;
                }
                break;
            case JniCmdDefine.MajorCmds.MAJORCMD_IM:
                switch (MinorCmd) {
                case JniCmdDefine.MajorCmdIm.CMD_IM_FRIEND_NAME_MOOD_LIST:
                case JniCmdDefine.MajorCmdIm.CMD_IM_FRIEND_CHAT_MSG:
                case JniCmdDefine.MajorCmdIm.CMD_IM_GROUP_CHAT_MSG:
                case JniCmdDefine.MajorCmdIm.CMD_IM_RECV_FLOCK_VERIFY_RESULT:
                case JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvInviteMeToJoinFlock:
                case JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvLeaveFlockNotify:
                case JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvJoinFlockNotify:
                case JniCmdDefine.MajorCmdIm.CMD_IM_USER_ReqGetOtherInfo:
                case JniCmdDefine.MajorCmdIm.CMD_IM_AddOtherAsFriendNeedVerify:
                case JniCmdDefine.MajorCmdIm.CMD_IM_FriendMeAddedByOther:
                case JniCmdDefine.MajorCmdIm.CMD_IM_RequestAddFriendVerify:
                    currentString = new String(cc, "UTF-8");
                    break;
                default:
                    break;
                }
                break;
            default:
                break;
            }
            // Any exception, from an unsupported charset, a missing MajorCmd or MinorCmd, or a
            // runtime failure inside accept, lands in the catch below, so the message is logged
            // and dropped.
            Log.d("JniRecv", currentString);
            CppToJava.getInstance().accept(currentString);
        } catch (Exception e) {
            e.printStackTrace();
            McLog.e("", e);
        }
    }
}
