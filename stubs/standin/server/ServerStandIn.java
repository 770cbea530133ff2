// Stand-in for the room/IM server that the native network library (libTTNet) talks to. Not a
// rebuild: a small world (accounts, friends, flocks, channels, mic, gifts, coins, VIP) seeded from
// standin/server/world.json. The TTNet stand-in hands it each command as the bytes JniHelper sends
// and delivers the answers it returns: a reply carries the request's UserParam, a push an empty
// one. Requests change the world, so later answers show the change.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one session in static fields: exchange reloads the world on first use, reads MajorCmd and
 * MinorCmd from an ISO-8859-1 decoding of the bytes, decodes the whole request again as UTF-8 or
 * GB2312 by the SEND_UTF8 table, and dispatches on major * 100 + minor through handle to the
 * login, channel, IM and VIP code. Those handlers add answers to out through reply, ok and push,
 * which encode each one by the RECV_UTF8 table; an exception is printed, and the answers added
 * before it are still returned. Before a login sets me, handle gives a failed reply to every
 * command except 10000, the 102 commands other than 10202, 10101, 10108 and 10115 to 10117, and
 * 103 commands without their own case need a channel entered through 10202 first. The readers i, s
 * and b give 0, empty or false for a missing key, while a and obj add a missing array or object to
 * the world, so reading can grow it.
 */
public final class ServerStandIn {

    static final Charset UTF8 = Charset.forName("UTF-8"), GB = Charset.forName("GB2312");
    /** Commands the app sends / decodes as UTF-8; all others are GB2312 (as in JniHelper). */
    static final String SEND_UTF8 = " 101/3 103/2 103/5 103/15 103/34 103/35 103/43 104/3 104/4 104/30 ";
    static final String RECV_UTF8 = " 101/0 101/3 101/4 101/10 101/16 101/21 101/23 102/0 102/4 103/2 103/4 103/6 103/9"
            + " 103/24 103/28 103/30 103/31 103/33 103/34 103/36 103/41 103/42 104/2 104/3 104/4 104/8 104/12 104/15"
            + " 104/17 104/21 104/26 104/31 ";
    /** Seconds until an emptied flower basket is full again, and its size. */
    static final int BASKET_CD = 300, BASKET = 10;

    static JsonObject world;
    static Map<Integer, JsonObject> users, flocks, channels;
    static Map<String, byte[]> heads;
    static JsonObject me, chan;
    static int sub, guestSeq;

    static int major, minor;
    static String param;
    static List<byte[]> out;

    private ServerStandIn() {
    }

    /** Takes one command as JniHelper sends it and returns the answers, in delivery order. */
    public static synchronized byte[][] exchange(byte[] request) {
        if (world == null) {
            reset();
        }
        out = new ArrayList<byte[]>();
        try {
            JsonObject head = JsonParser.parseString(new String(request, "ISO-8859-1")).getAsJsonObject();
            major = i(head, "MajorCmd");
            minor = i(head, "MinorCmd");
            String text = new String(request, in(SEND_UTF8, major, minor) ? UTF8 : GB);
            JsonObject req = JsonParser.parseString(text).getAsJsonObject();
            param = s(req, "UserParam");
            JsonObject d = req.has("Data") && req.get("Data").isJsonObject() ? req.getAsJsonObject("Data") : new JsonObject();
            handle(major * 100 + minor, d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out.toArray(new byte[out.size()][]);
    }

    /** Reloads the world from the data file and forgets the session. */
    public static synchronized void reset() {
        try {
            InputStream in = ServerStandIn.class.getClassLoader().getResourceAsStream("standin/server/world.json");
            try {
                world = JsonParser.parseReader(new InputStreamReader(in, UTF8)).getAsJsonObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException("server stand-in cannot read standin/server/world.json", e);
        }
        users = index("users");
        flocks = index("flocks");
        channels = index("channels");
        heads = new HashMap<String, byte[]>();
        me = chan = null;
        sub = 0;
        guestSeq = i(world.getAsJsonObject("guest"), "firstId");
    }

    /** Used by the web stand-in's register: true when the account name is taken. */
    public static synchronized boolean hasAccount(String account) {
        if (world == null) {
            reset();
        }
        return account(account) != null;
    }

    /** Used by the web stand-in's register: makes an account. */
    public static synchronized void addAccount(String account, String password) {
        if (world == null) {
            reset();
        }
        int id = 0, show = 0;
        for (JsonObject u : users.values()) {
            id = b(u, "guest") ? id : Math.max(id, i(u, "id"));
            show = b(u, "guest") ? show : Math.max(show, i(u, "showId"));
        }
        JsonObject u = o("id", id + 1, "showId", show + 1, "account", account, "password", password, "nick", "",
                "level", 1, "online", true, "verify", 2, "accept", true, "basket", BASKET);
        a(u, "groups").add(o("id", 1, "name", "我的好友", "friends", new JsonArray()));
        world.getAsJsonArray("users").add(u);
        users.put(id + 1, u);
    }

    static void handle(int cmd, JsonObject d) throws Exception {
        if (cmd == 10000) {
            login(d);
            return;
        }
        if (me == null && (cmd / 100 != 102 || cmd == 10202) && cmd != 10101 && cmd != 10108 && (cmd < 10115 || cmd > 10117)) {
            reply(minor, 1, null);
            return;
        }
        switch (cmd) {
        case 10003: // re-login after a lost connection
            loginPushes();
            if (chan != null) {
                push(103, 40, new JsonObject());
            }
            break;
        case 10100:
            ok(mainChar(me));
            break;
        case 10101: {
            JsonObject f = d.getAsJsonArray("List").get(0).getAsJsonObject();
            byte[] img = heads.get(s(user(i(f, "UserId")), "faceFile"));
            if (img == null) {
                reply(minor, 1, null);
                break;
            }
            File file = new File(System.getProperty("java.io.tmpdir"), "standin-faces/" + s(user(i(f, "UserId")), "faceFile"));
            file.getParentFile().mkdirs();
            FileOutputStream fo = new FileOutputStream(file);
            fo.write(img);
            fo.close();
            ok(o("UserId", i(f, "UserId"), "FaceFile", file.getAbsolutePath()));
            break;
        }
        case 10103:
            me.addProperty(b(d, "IsMood") ? "mood" : "nick", s(d, "Text"));
            break;
        case 10104: {
            JsonArray list = new JsonArray();
            for (int id : ids(a(me, "follows"))) {
                JsonObject u = user(id);
                JsonObject c = channelOf(id);
                list.add(o("ChannelId", c == null ? 0 : i(c, "id"), "MicPicName", s(u, "micPic"), "NickName", s(u, "nick"),
                        "SingerId", id));
            }
            ok(o("FollowList", list));
            break;
        }
        case 10108: {
            JsonArray list = new JsonArray();
            for (int id : ids(d.getAsJsonArray("UserIdList"))) {
                JsonObject u = user(id);
                if (u != null) {
                    list.add(o("UserId", id, "FaceType", i(u, "faceType"), "FaceId", i(u, "face"), "FaceFile", s(u, "faceFile")));
                }
            }
            reply(minor, list.size() == 0 ? 1 : 0, o("List", list));
            break;
        }
        case 10109:
            me.addProperty("micPic", s(d, "FilePath"));
            ok(null);
            break;
        case 10111: {
            File f = new File(s(d, "FilePath"));
            if (!f.isFile()) {
                reply(minor, 1, o("FilePath", ""));
                break;
            }
            String name = "head_" + i(me, "id") + "_" + (heads.size() + 1) + ".jpg";
            heads.put(name, Files.readAllBytes(f.toPath()));
            me.addProperty("faceType", 1);
            me.addProperty("faceFile", name);
            ok(o("FilePath", name));
            break;
        }
        case 10112:
            me.addProperty("sex", i(d, "Sex"));
            break;
        case 10113:
            me.addProperty("online", b(d, "BOnline"));
            break;
        case 10114: {
            JsonArray list = new JsonArray();
            for (JsonObject c : channels.values()) {
                if (role(c, me) != 0) {
                    list.add(o("ChannelId", i(c, "id"), "Flag", role(c, me)));
                }
            }
            ok(o(" Size", list.size(), "List", list));
            break;
        }
        case 10115:
        case 10116:
        case 10117: {
            JsonArray list = new JsonArray();
            for (int id : ids(d.getAsJsonArray("ChannelIdList"))) {
                JsonObject c = channels.get(id);
                if (c != null) {
                    list.add(minor == 15 ? o("ChannelId", id, "FaceType", 0, "FaceNum", i(c, "face"), "FaceName", "")
                            : minor == 16 ? o("ChannelId", id, "Name", s(c, "name")) : o("ChannelId", id, "ShowId", i(c, "showId")));
                }
            }
            ok(o(" Size", list.size(), "List", list));
            break;
        }
        case 10118: // friend verify mode, the one an add-friend request meets (104/24..26)
            me.addProperty("verify", i(d, "Status"));
            break;
        case 10200: {
            int g = i(d, "GroupId");
            List<Integer> list = ids(a(me, g == 3 ? "collects" : "history"));
            Collections.reverse(list);
            JsonArray arr = new JsonArray();
            for (int id : list) {
                arr.add(o("ChannelId", id));
            }
            ok(o(" GroupId", g, " Size", arr.size(), "ChannelList", arr));
            break;
        }
        case 10202:
            enter(d);
            break;
        case 10204: {
            JsonArray list = new JsonArray();
            String name = s(d, "Name");
            for (JsonObject c : channels.values()) {
                if (b(d, "BId") ? i(d, "Id") == i(c, "id") || i(d, "Id") == i(c, "showId")
                        : !name.isEmpty() && s(c, "name").contains(name)) {
                    list.add(o("ChannelId", i(c, "id"), "name", s(c, "name")));
                }
            }
            // no match is an error: the app shows its "no channel" toast only for a failed reply
            reply(minor, list.size() == 0 ? 1 : 0, o("Size", list.size(), "ChannelList", list));
            break;
        }
        case 10205:
        case 10206: {
            JsonArray list = new JsonArray();
            for (int id : ids(d.getAsJsonArray("ChannelList"))) {
                JsonObject c = channels.get(id);
                if (c != null) {
                    list.add(minor == 5 ? o("ChannelId", id, "Num", i(c, "online"))
                            : o("ChannelId", id, "Stage", user(i(c, "singer")) != null ? 1 : 2));
                }
            }
            ok(o("List", list));
            break;
        }
        case 10339:
            pushCoins();
            break;
        default:
            if (cmd / 100 == 103) {
                if (chan == null) {
                    reply(minor, 1, null);
                } else {
                    inChannel(cmd % 100, d);
                }
            } else if (cmd / 100 == 104) {
                im(cmd % 100, d);
            } else if (cmd / 100 == 105) {
                vip(cmd % 100, d);
            }
        }
    }

    // ---- login ----

    static void login(JsonObject d) {
        int type = i(d, "nLoginType"), err = 0;
        String acc = s(d, "szAccount"), pw = s(d, "szPassWord");
        JsonObject u;
        if (type == 4) {
            u = o("id", guestSeq, "showId", guestSeq, "nick", "游客" + guestSeq, "guest", true, "face", 1, "coins",
                    i(world.getAsJsonObject("guest"), "coins"), "basket", i(world.getAsJsonObject("guest"), "basket"));
            a(u, "groups").add(o("id", 1, "name", "我的好友", "friends", new JsonArray()));
            users.put(guestSeq++, u);
        } else {
            u = type == 0 ? account(acc) : user(num(acc));
            if (u == null || b(u, "guest")) {
                err = 13;
            } else if (type == 3 ? !token(u).equals(pw) : pw.isEmpty() || !pw.equals(s(u, "password"))) {
                err = type == 3 ? 21 : 4;
            }
        }
        if (err != 0) {
            reply(2, err, o("ServerRetCode", err));
            return;
        }
        if (me != null && me != u) {
            leaveChannel();
            me.addProperty("online", false);
        }
        me = u;
        me.addProperty("online", b(d, "bOnline"));
        reply(4, 0, o("UserId", i(u, "id")));
        loginPushes();
    }

    static void loginPushes() {
        int id = i(me, "id");
        push(101, 22, o("UserId", id));
        push(101, 20, o("dwUserId", id, "dwUserShowId", i(me, "showId")));
        push(101, 0, mainChar(me));
        push(101, 7, o("HaveTime", BASKET_CD)); // the flower basket's refill period
        if (!b(me, "guest")) {
            push(101, 2, o("UserID", id, "Account", s(me, "account"), "Token", token(me), "BOnline", b(me, "online"),
                    "userShowID", i(me, "showId"), "FaceId", i(me, "face"), "FaceType", i(me, "faceType"),
                    "FaceName", s(me, "faceFile")));
        }
        for (JsonElement e : a(me, "pending")) { // notices that waited for this user, delivered once
            JsonObject p = e.getAsJsonObject(), from = user(i(p, "from")), f = flocks.get(i(p, "flock"));
            if (from != null) {
                JsonObject n = person(from, "Message", s(p, "text"));
                if (f != null) {
                    n.addProperty("FlockId", i(f, "id"));
                    n.addProperty("FlockName", s(f, "name"));
                }
                push(104, i(p, "type"), n);
            }
        }
        me.remove("pending");
        pushFriends();
        for (JsonObject f : flocks.values()) {
            if (has(a(f, "members"), id)) {
                pushFlock(f);
            }
        }
        pushCoins();
    }

    static String token(JsonObject u) {
        return "T" + i(u, "id") + "-" + Integer.toHexString((i(u, "id") + ":" + s(u, "password")).hashCode());
    }

    static JsonObject mainChar(JsonObject u) {
        return o("UserId", i(u, "id"), "ShowId", i(u, "showId"), "NickName", s(u, "nick"), "Mood", s(u, "mood"),
                "Face", i(u, "face"), "FaceFile", s(u, "faceFile"), "FaceType", i(u, "faceType"), "Level", i(u, "level"),
                "Sex", i(u, "sex"), "IsGuest", b(u, "guest"), "Flower", i(u, "flower"), "Coins", i(u, "coins"),
                "Points", i(u, "points"), "BOnline", b(u, "online"), "ActionStatus", i(u, "verify"));
    }

    static void pushFriends() {
        JsonArray groups = new JsonArray(), states = new JsonArray();
        for (JsonElement e : a(me, "groups")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            int online = 0;
            for (int id : ids(a(g, "friends"))) {
                JsonObject f = user(id);
                if (f != null) {
                    list.add(o("UserId", id, "ShowId", i(f, "showId"), "NickName", s(f, "nick"), "RemarkName", "",
                            "Mood", s(f, "mood"), "Face", i(f, "face"), "FaceFile", s(f, "faceFile"), "FaceType",
                            i(f, "faceType"), "wdVipState", i(f, "vipState"), "dwVipLevel", i(f, "vipLevel"),
                            "BOnline", b(f, "online")));
                    states.add(o("dwUserId", id, "BOnline", b(f, "online")));
                    online += b(f, "online") ? 1 : 0;
                }
            }
            groups.add(o("GroupId", i(g, "id"), "Name", s(g, "name"), "OnlineNum", online, "UserList", list));
        }
        push(101, 21, o("GroupList", groups));
        push(101, 25, o("list", states));
    }

    static void pushFlock(JsonObject f) {
        JsonArray list = new JsonArray();
        for (int id : ids(a(f, "members"))) {
            JsonObject u = user(id);
            list.add(o("UserId", id, "Name", s(u, "nick"), "FaceId", i(u, "face"), "State", b(u, "online") ? 1 : 0));
        }
        push(101, 19, o("GroupId", i(f, "id"), "Name", s(f, "name")));
        push(101, 23, o("GroupId", i(f, "id"), "List", list));
    }

    static void pushCoins() {
        push(103, 21, o("Coins", i(me, "coins")));
    }

    // ---- channels ----

    static void enter(JsonObject d) {
        JsonObject c = channels.get(i(d, "ChannelId"));
        String pw = s(c, "password");
        int r = c == null ? 5 : !pw.isEmpty() && s(d, "Pw").isEmpty() ? 7 : !pw.isEmpty() && !pw.equals(s(d, "Pw")) ? 4
                : i(c, "max") > 0 && i(c, "online") >= i(c, "max") ? 2
                // already in it from another client: 30, unless the request takes it over
                : c != chan && has(a(c, "members"), i(me, "id")) && !b(d, "ForceEnter") ? 30 : 1;
        if (r != 1) {
            ok(o("Retcode", r, "IsVideo", false));
            return;
        }
        leaveChannel();
        chan = c;
        c.addProperty("online", i(c, "online") + (has(a(c, "members"), i(me, "id")) ? 0 : 1));
        add(a(c, "members"), i(me, "id"));
        remove(a(me, "history"), i(c, "id"));
        add(a(me, "history"), i(c, "id"));
        ok(o("Retcode", 1, "IsVideo", b(c, "video")));
        push(103, 28, o("ShowId", i(c, "showId"), "Name", s(c, "name")));
        push(103, 18, o("BMicMode", true));
        push(103, 1, o("OnlineNum", i(c, "online")));
        push(103, 14, o("IsCollect", has(a(me, "collects"), i(c, "id"))));
        JsonObject singer = user(i(c, "singer"));
        if (singer != null) {
            push(103, 2, o("NickName", s(singer, "nick"), "UserId", i(singer, "id"), "UserShowId", i(singer, "showId"),
                    "Follow", has(a(me, "follows"), i(singer, "id")), "IsSinger", true));
            push(103, 3, o("FlowerNum", i(c, "flowers"), "Level", i(c, "flowers") / 100 + 1));
            push(103, 8, o("HaveTime", i(c, "micTime")));
            if (!s(singer, "micPic").isEmpty()) {
                push(103, 16, o("SingerId", i(singer, "id"), "MicPicFilePath", s(singer, "micPic")));
            }
            pushConsume();
        }
        JsonArray bills = new JsonArray();
        for (JsonElement e : world.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            bills.add(o("ItemName", s(g, "name"), "ItemId", i(g, "id"), "Price", i(g, "price"), "BaseGold", i(g, "price"),
                    "StartTime", 0, "EndTime", 0));
        }
        push(103, 20, o("BillList", bills));
        pushCoins();
        push(103, 26, o("Nums", basket()));
        if (!s(c, "tips").isEmpty()) {
            push(103, 41, o("Text", s(c, "tips")));
        }
    }

    static void leaveChannel() {
        if (chan != null) {
            remove(a(chan, "members"), i(me, "id"));
            chan.addProperty("online", i(chan, "online") - 1);
            chan = null;
            sub = 0;
        }
    }

    static void inChannel(int cmd, JsonObject d) {
        int myId = i(me, "id");
        JsonObject singer = user(i(chan, "singer"));
        switch (cmd) {
        case 0:
            leaveChannel();
            break;
        case 5:
            push(103, 4, o("SrcName", s(me, "nick"), "SrcShowID", i(me, "showId"), "Text", s(d, "Text"), "Timestamp", now(),
                    "WealthLevel", i(me, "wealth"), "WealthStar", i(me, "star")));
            break;
        case 6: {
            JsonArray list = new JsonArray();
            for (JsonElement e : a(chan, "subs")) {
                JsonObject s1 = subInfo(e.getAsJsonObject());
                JsonArray list2 = new JsonArray();
                for (JsonElement e2 : a(e.getAsJsonObject(), "subs")) {
                    list2.add(subInfo(e2.getAsJsonObject()));
                }
                s1.add("SubChannelList2", list2);
                list.add(s1);
            }
            ok(o("CurrentChannleID", sub, "SubChannelList1", list));
            break;
        }
        case 7: {
            JsonObject found = null;
            for (JsonElement e : a(chan, "subs")) {
                for (JsonElement e2 : a(e.getAsJsonObject(), "subs")) {
                    found = i(e2.getAsJsonObject(), "id") == i(d, "SubChannelId") ? e2.getAsJsonObject() : found;
                }
                found = i(e.getAsJsonObject(), "id") == i(d, "SubChannelId") ? e.getAsJsonObject() : found;
            }
            String pw = s(found, "password");
            int r = found == null ? 100 : !pw.isEmpty() && !pw.equals(s(d, "Password")) ? 4 : 1;
            ok(o("Retcode", r, "SubChannelId", i(d, "SubChannelId")));
            if (r == 1) {
                sub = i(found, "id");
                push(103, 18, o("BMicMode", true));
            }
            break;
        }
        case 11: {
            int n = i(d, "FlowerNum"), left = basket();
            if (singer == null || n <= 0) {
                break;
            }
            if (left < n) {
                push(103, 27, o("HaveTime", BASKET_CD - (now() - i(me, "basketTime"))));
                break;
            }
            if (i(me, "basketTime") == 0) {
                me.addProperty("basketTime", now());
            }
            me.addProperty("basket", left - n);
            chan.addProperty("flowers", i(chan, "flowers") + n);
            singer.addProperty("flower", i(singer, "flower") + n);
            push(103, 9, o("FlowerNum", n, "PresenterDisplayName", s(me, "nick"), "PresenterId", myId, "SingerDisplayName",
                    s(singer, "nick"), "SingerId", i(singer, "id"), "WealthLevel", i(me, "wealth"), "WealthStar",
                    i(me, "star"), "wdVipState", i(me, "vipState"), "dwVipLevel", i(me, "vipLevel")));
            push(103, 26, o("Nums", left - n));
            if (left == n) { // emptied: the countdown to the refill
                push(103, 27, o("HaveTime", BASKET_CD - (now() - i(me, "basketTime"))));
            }
            break;
        }
        case 13: {
            JsonArray list = new JsonArray();
            for (int id : ids(a(chan, "micQueue"))) {
                list.add(o("SingerId", id, "SingerDisplayName", s(user(id), "nick")));
            }
            ok(o("List", list));
            break;
        }
        case 15: {
            JsonArray col = a(me, "collects");
            if (b(d, "IsCollect")) {
                add(col, i(d, "ChannelId"));
            } else {
                remove(col, i(d, "ChannelId"));
            }
            push(103, 29, o("IsCollect", has(col, i(chan, "id"))));
            push(103, 14, o("IsCollect", has(col, i(chan, "id"))));
            break;
        }
        case 17: {
            // The app sends the state it shows now: a follow request turns it over.
            boolean follow = !b(d, "BFollow");
            if (follow) {
                add(a(me, "follows"), i(d, "SingerId"));
            } else {
                remove(a(me, "follows"), i(d, "SingerId"));
            }
            push(103, 17, o("BFollow", follow, "SingerId", i(d, "SingerId")));
            break;
        }
        case 22: {
            JsonObject gift = null;
            for (JsonElement e : world.getAsJsonArray("gifts")) {
                gift = i(e.getAsJsonObject(), "id") == i(d, "SceneId") ? e.getAsJsonObject() : gift;
            }
            int cost = gift == null ? 0 : i(gift, "price") * i(d, "SceneNum");
            String err = singer == null ? "麦上没有主播" : gift == null || i(d, "SceneNum") <= 0 ? "礼物不存在"
                    : cost > i(me, "coins") ? "T币不足，请先充值" : null;
            if (err != null) {
                push(103, 23, o("Error", err));
                break;
            }
            me.addProperty("coins", i(me, "coins") - cost);
            for (String k : new String[] {"consume", "consumeTotal"}) {
                JsonObject m = obj(chan, k);
                m.addProperty("" + myId, i(m, "" + myId) + cost);
            }
            pushCoins();
            push(103, 24, o("SendName", s(me, "nick"), "PerformerName", s(singer, "nick"), "ItemId", i(gift, "id"),
                    "ItemNums", i(d, "SceneNum"), "WealthLevel", i(me, "wealth"), "WealthStar", i(me, "star")));
            if (i(obj(chan, "consume"), "" + myId) > cost) { // already in both lists: only the change
                push(103, 32, o("UserID", myId, "Contribute", cost, "WeathLevel", i(me, "wealth"), "WeathStar", i(me, "star")));
            } else {
                pushConsume();
            }
            break;
        }
        case 33: {
            JsonArray list = new JsonArray();
            for (int id : ids(a(chan, "members"))) {
                JsonObject u = user(id);
                list.add(o("UserId", id, "ShowId", i(u, "showId"), "ChannelName", s(u, "nick"), "Sex", i(u, "sex"),
                        "Flag", role(chan, u), "SuperFlag", 0, "WeathLevel", i(u, "wealth"), "WeathStar", i(u, "star"),
                        "wdVipState", i(u, "vipState"), "dwVipLevel", i(u, "vipLevel")));
            }
            ok(o(" Size", list.size(), "MemberList", list));
            break;
        }
        case 34:
            ok(o("Flag", role(chan, me), "SuperFlag", 0, "Comment", s(chan, "notice")));
            break;
        case 35:
            if (role(chan, me) == 1) {
                chan.addProperty("notice", s(d, "Comment"));
                push(103, 36, o("Comment", s(d, "Comment")));
            }
            break;
        case 43: {
            JsonObject to = user(i(d, "UserId"));
            int r = to == null || !has(a(chan, "members"), i(to, "id")) ? 2
                    : to == singer && i(me, "vipState") == 0 ? 1 : 0;
            reply(44, 0, o("RetCode", r));
            if (r == 0) {
                push(103, 42, o("SrcName", s(me, "nick"), "SrcShowID", myId, "DesName", s(to, "nick"), "DesShowID",
                        i(to, "id"), "Text", s(d, "Text"), "Timestamp", now(), "WealthLevel", i(me, "wealth"),
                        "WealthStar", i(me, "star")));
            }
            break;
        }
        default:
            break;
        }
    }

    static JsonObject subInfo(JsonObject x) {
        return o("MemberSize", i(x, "members") + (i(x, "id") == sub ? 1 : 0), "VerfiyType", s(x, "password").isEmpty() ? 0 : 1,
                "m_name", s(x, "name"), "m_wSelfChannelID", i(x, "id"));
    }

    /** Contribution lists of the current show (type 0) and in total (type 1), largest first. */
    static void pushConsume() {
        String[] keys = {"consume", "consumeTotal"};
        for (int t = 0; t < 2; t++) {
            final JsonObject m = obj(chan, keys[t]);
            List<String> ids = new ArrayList<String>(m.keySet());
            Collections.sort(ids, new Comparator<String>() {
                public int compare(String x, String y) {
                    return i(m, y) - i(m, x);
                }
            });
            JsonArray list = new JsonArray();
            for (String id : ids) {
                JsonObject u = user(num(id));
                list.add(o("UserID", num(id), "NickName", s(u, "nick"), "WeathLevel", i(u, "wealth"), "WeathStar",
                        i(u, "star"), "Contribute", i(m, id)));
            }
            push(103, 30, o("List", list, "Type", t, "PerformId", i(chan, "singer")));
        }
    }

    /** 1 owner, otherwise the role the channel gives the user (0 none). */
    static int role(JsonObject c, JsonObject u) {
        return i(c, "owner") == i(u, "id") ? 1 : i(obj(c, "roles"), "" + i(u, "id"));
    }

    static JsonObject channelOf(int userId) {
        for (JsonObject c : channels.values()) {
            if (i(c, "singer") == userId) {
                return c;
            }
        }
        for (JsonObject c : channels.values()) {
            if (has(a(c, "members"), userId)) {
                return c;
            }
        }
        return null;
    }

    static int basket() {
        if (i(me, "basketTime") > 0 && now() - i(me, "basketTime") >= BASKET_CD) {
            me.addProperty("basket", BASKET);
            me.addProperty("basketTime", 0);
        }
        return i(me, "basket");
    }

    // ---- IM: friends and flocks ----

    /** The font header the app puts before chat text (font, size, charset, style, colour); answers quote the text only. */
    static final String FONT = "^ *\\S+ +\\d+ +\\d+ +\\d+ +\\d-?\\d{9}";

    static void im(int cmd, JsonObject d) {
        int myId = i(me, "id");
        JsonObject u = user(d.has("dwUserId") ? i(d, "dwUserId") : i(d, "UserId"));
        JsonObject f = flocks.get(d.has("FlockId") ? i(d, "FlockId") : i(d, "GroupId"));
        switch (cmd) {
        case 1: {
            JsonArray list = new JsonArray();
            for (JsonObject g : flocks.values()) {
                if (has(a(g, "members"), myId)) {
                    list.add(o("GroupId", i(g, "id"), "Name", s(g, "name"), "FaceId", i(g, "face")));
                }
            }
            ok(o("List", list));
            break;
        }
        case 3: // the friend answers with a message built from the one received, a second later (times are
                // whole seconds and the app stamps its own message in milliseconds: the answer sorts after it)
            reply(28, u == null ? 1 : 0, null);
            if (u != null) {
                push(104, 3, person(u, "IsStranger", !friends(me, u), "Timestamp", now() + 1, "Message",
                        "收到你的消息：" + s(d, "Msg").replaceFirst(FONT, ""), "FaceType", i(u, "faceType"), "UserId", i(u, "id")));
            }
            break;
        case 4: {
            boolean in = f != null && has(a(f, "members"), myId);
            reply(29, in ? 0 : 1, null);
            for (int id : in ? ids(a(f, "members")) : Collections.<Integer>emptyList()) {
                if (id != myId) { // the first other member answers in the flock
                    JsonObject m = user(id);
                    push(104, 4, person(m, "GroupName", s(f, "name"), "GroupId", i(f, "id"), "Message",
                            s(me, "nick") + "说得对：" + s(d, "Msg").replaceFirst(FONT, ""), "FaceType", i(m, "faceType"), "UserId", id,
                            "Timestamp", now() + 1));
                    break;
                }
            }
            break;
        }
        case 5:
            ok(f == null ? o("Size", 0) : o("FlockName", s(f, "name"), "FlockId", i(f, "id"), "OwnerId", i(f, "owner"),
                    "IsAreadyIn", has(a(f, "members"), myId) ? 1 : 0, "Size", 1));
            break;
        case 6:
            ok(o("VerifyType", f == null ? 4 : i(f, "verify"), "FlockFull", f != null && a(f, "members").size() >= i(f, "max") ? 2 : 1));
            break;
        case 7: // the owner answers the join request
            if (f != null) {
                JsonObject owner = user(i(f, "owner"));
                boolean yes = b(f, "accept") && a(f, "members").size() < i(f, "max");
                push(104, 8, person(owner, "FlockId", i(f, "id"), "FlockName", s(f, "name"), "IsAccept", yes ? 1 : 0,
                        "Message", ""));
                join(f, me, yes);
            }
            break;
        case 9:
            join(f, me, b(d, "IsAccept") && f != null);
            break;
        case 10:
            join(f, u, b(d, "IsAllow") && f != null && u != null && i(f, "owner") == myId);
            break;
        case 18:
            join(f, me, f != null && i(f, "verify") == 3 && a(f, "members").size() < i(f, "max"));
            break;
        case 19: {
            JsonObject found = u;
            for (JsonObject x : users.values()) {
                found = found == null && !b(x, "guest") && i(x, "showId") == i(d, "dwUserId") ? x : found;
            }
            reply(20, 0, o("dwUserId", found == null ? 0 : i(found, "id"), "Size", found == null ? 0 : 1));
            break;
        }
        case 21: {
            reply(22, u == null ? 1 : 0, u == null ? null : person(u, "FaceType", i(u, "faceType"), "Level", i(u, "level"),
                    "Mood", s(u, "mood"), "FlowerNum", i(u, "flower"), "VIPLevel", i(u, "vipLevel"), "VIPState", i(u, "vipState"),
                    "IsFriend", friends(me, u) ? 1 : 0));
            break;
        }
        case 23:
            if (f != null) {
                remove(a(f, "members"), myId);
            }
            ok(o("FlockId", i(d, "FlockId"), "dwUserId", myId));
            break;
        case 24:
            reply(minor, u == null ? 1 : 0, u == null ? null
                    : o("VerifyType", i(u, "verify"), "dwUserId", i(u, "id"), "dwUserShowId", i(u, "showId")));
            break;
        case 25: {
            boolean yes = u != null && i(u, "verify") == 1;
            reply(minor, yes ? 0 : 1, null);
            if (yes) {
                befriend(me, u);
                pushFriends();
            }
            break;
        }
        case 26: // the other user answers the friend request at once, or finds it waiting at the next login
            if (u != null && i(u, "verify") == 2 && b(u, "accept")) {
                push(104, 26, person(u, "Message", "", "IsAccept", 1));
                befriend(me, u);
                pushFriends();
            } else if (u != null && i(u, "verify") == 2) {
                a(u, "pending").add(o("type", 31, "from", myId, "text", s(d, "VerifyText")));
            }
            break;
        case 30:
            if (u != null && b(d, "IsAccept")) {
                befriend(me, u);
                pushFriends();
            }
            break;
        default:
            break;
        }
    }

    static void join(JsonObject f, JsonObject u, boolean yes) {
        if (yes && !has(a(f, "members"), i(u, "id"))) {
            add(a(f, "members"), i(u, "id"));
            pushFlock(f);
        }
    }

    static JsonObject person(JsonObject u, Object... more) {
        JsonObject r = o("dwUserId", i(u, "id"), "dwUserShowId", i(u, "showId"), "DisplayName", s(u, "nick"),
                "FaceFile", s(u, "faceFile"), "Face", i(u, "face"));
        for (Map.Entry<String, JsonElement> e : o(more).entrySet()) {
            r.add(e.getKey(), e.getValue());
        }
        return r;
    }

    static boolean friends(JsonObject u, JsonObject v) {
        for (JsonElement g : a(u, "groups")) {
            if (has(a(g.getAsJsonObject(), "friends"), i(v, "id"))) {
                return true;
            }
        }
        return false;
    }

    static void befriend(JsonObject u, JsonObject v) {
        for (JsonObject[] p : new JsonObject[][] {{u, v}, {v, u}}) {
            if (!friends(p[0], p[1])) {
                if (a(p[0], "groups").size() == 0) {
                    a(p[0], "groups").add(o("id", 1, "name", "我的好友", "friends", new JsonArray()));
                }
                add(a(a(p[0], "groups").get(0).getAsJsonObject(), "friends"), i(p[1], "id"));
            }
        }
    }

    // ---- VIP, paid in coins ----

    static void vip(int cmd, JsonObject d) {
        JsonArray levels = world.getAsJsonArray("vipLevels");
        int exp = i(me, "vipExp"), level = 0;
        while (level + 1 < levels.size() && exp >= levels.get(level + 1).getAsInt()) {
            level++;
        }
        me.addProperty("vipLevel", i(me, "vipState") == 0 ? 0 : level + 1);
        switch (cmd) {
        case 1: {
            JsonArray list = new JsonArray();
            for (JsonElement e : world.getAsJsonArray("vipPrices")) {
                JsonObject p = e.getAsJsonObject();
                list.add(o("dwConsumeCoin", i(p, "coin"), "wdPayMethod", i(p, "method")));
            }
            ok(o("standards", list));
            break;
        }
        case 2:
            ok(o("state", i(me, "vipState"), "dwVipLevel", i(me, "vipLevel")));
            break;
        case 3:
            ok(o("state", i(me, "vipState"), "dwTotalSurplus", i(me, "vipDays"), "dwYearSurplus", i(me, "vipYearDays")));
            break;
        case 4: {
            int next = level + 1 < levels.size() ? levels.get(level + 1).getAsInt() : exp;
            ok(o("state", i(me, "vipState"), "dwVipLevel", i(me, "vipLevel"), "dwCurrentExp", exp, "dwLastLevelExp",
                    levels.get(level).getAsInt(), "dwNextLevelExp", next, "dwNeedDays", (next - exp + 9) / 10));
            break;
        }
        case 5: {
            int model = i(d, "payModel"), time = i(d, "dwDredgeTime"), price = 0, state = i(me, "vipState");
            for (JsonElement e : world.getAsJsonArray("vipPrices")) {
                price = i(e.getAsJsonObject(), "method") == model ? i(e.getAsJsonObject(), "coin") : price;
            }
            int cost = price * time, days = (model == 2 ? 365 : 30) * time;
            int ret = i(d, "dwDredgeUserId") != i(me, "id") ? 2 : price == 0 || time <= 0 ? 5 : cost > i(me, "coins") ? 6 : 0;
            if (ret == 0) {
                me.addProperty("coins", i(me, "coins") - cost);
                me.addProperty("vipState", model == 2 ? 2 : Math.max(state, 1));
                me.addProperty("vipDays", i(me, "vipDays") + days);
                me.addProperty("vipYearDays", i(me, "vipYearDays") + (model == 2 ? days : 0));
                me.addProperty("vipExp", exp + days * 10);
            }
            ok(o("payModel", model, "dwDredgeTime", time, "byRet", ret, "openType", state == 0 ? 1 : 2, "rechargeway",
                    i(d, "payway")));
            if (ret == 0) {
                pushCoins();
            }
            break;
        }
        default:
            break;
        }
    }

    // ---- wire ----

    static boolean in(String table, int ma, int mi) {
        return table.contains(" " + ma + "/" + mi + " ");
    }

    static void send(int ma, int mi, String userParam, int ret, JsonObject data) {
        JsonObject m = o("MajorCmd", ma, "MinorCmd", mi, "UserParam", userParam, "Retcode", ret);
        if (data != null) {
            m.add("Data", data);
        }
        out.add(m.toString().getBytes(in(RECV_UTF8, ma, mi) ? UTF8 : GB));
    }

    static void reply(int mi, int ret, JsonObject data) {
        send(major, mi, param, ret, data);
    }

    static void ok(JsonObject data) {
        reply(minor, 0, data);
    }

    static void push(int ma, int mi, JsonObject data) {
        send(ma, mi, "", 0, data);
    }

    // ---- JSON helpers ----

    static Map<Integer, JsonObject> index(String key) {
        Map<Integer, JsonObject> m = new LinkedHashMap<Integer, JsonObject>();
        for (JsonElement e : world.getAsJsonArray(key)) {
            m.put(i(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        return m;
    }

    static JsonObject user(int id) {
        return users.get(id);
    }

    static JsonObject account(String name) {
        for (JsonObject u : users.values()) {
            if (!b(u, "guest") && !name.isEmpty() && (name.equals(s(u, "account")) || name.equals("" + i(u, "showId")))) {
                return u;
            }
        }
        return null;
    }

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            r.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return r;
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsInt();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isNumber() ? e.getAsInt() != 0 : e.getAsBoolean());
    }

    static JsonArray a(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonArray)) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonObject)) {
            o.add(k, new JsonObject());
        }
        return o.getAsJsonObject(k);
    }

    static List<Integer> ids(JsonArray arr) {
        List<Integer> r = new ArrayList<Integer>();
        for (JsonElement e : arr == null ? new JsonArray() : arr) {
            r.add(e.getAsInt());
        }
        return r;
    }

    static boolean has(JsonArray arr, int id) {
        return ids(arr).contains(id);
    }

    static void add(JsonArray arr, int id) {
        if (!has(arr, id)) {
            arr.add(id);
        }
    }

    static void remove(JsonArray arr, int id) {
        for (int k = arr.size() - 1; k >= 0; k--) {
            if (arr.get(k).getAsInt() == id) {
                arr.remove(k);
            }
        }
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
