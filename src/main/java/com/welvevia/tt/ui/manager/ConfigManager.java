/*
 * Prepares local configuration and native libraries, and answers path, setting and device queries.
 * Loading the class loads four native libraries. OnInit creates the external app directory, copies
 * the bundled imsetup.ini into the internal files directory once, and registers the Java-to-native
 * bridge. Settings are read from that ini by "[domain]name" keys, and cached login info overrides
 * some server values. LogToFile appends timestamped lines to any given file.
 */
package com.welvevia.tt.ui.manager;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.welvevia.tt.model.LoginInfo;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.app.StoragePaths;
import com.welvevia.tt.utils.CacheDataHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.util.Properties;

public class ConfigManager {
    /**
     * Only the Context constructor sets this field, so any method that uses it throws
     * NullPointerException on an instance built with the no-argument constructor.
     */
    Context mContext;

    public ConfigManager() {

    }

    public ConfigManager(Context context) {
        super();
        this.mContext = context;
    }

    public void CheckConfig() {

    }

    public void CopyAssetsFile(String assetFile, String filePath) {

        File file = new File(filePath);
        // An existing target is never overwritten, so edits to the copied file survive and newer
        // asset contents are not picked up.
        if (file.exists()) {
            return;
        }

        File fileDir = file.getParentFile();
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        InputStream myInput;

        FileOutputStream myOutput;
        try {
            myInput = mContext.getAssets().open(assetFile);
            myOutput = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myInput.close();
            myOutput.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void OnInit() {
        mkdir(Environment.getExternalStorageDirectory().getPath() + "/welvevia/tt/");
        // Copies the ini to the same internal path that GetImSetupString reads, before the native
        // bridge is registered.
        CopyAssetsFile("imsetup.ini", mContext.getFilesDir().getPath() + "/imsetup.ini");
        RegistJNI();
    }

    /**
     * Returns null, not an empty Properties, when the file is missing or unreadable, so callers
     * must check for null.
     */
    public Properties LoadConfig(String file) {
        Properties properties = new Properties();
        FileInputStream s = null;
        try {
            s = new FileInputStream(file);
            properties.load(s);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            properties = null;
        } catch (IOException e) {
            e.printStackTrace();
            properties = null;
        } finally {
            if (s != null) {
                try {
                    s.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return properties;
    }

    private void RegistJNI() {
        RegistJavaToJni();
    }

    /**
     * 以下为加载的JNI函数及动态库
     */
    native public void RegistJavaToJni();

    static {
        // Runs once when the class is initialized, so these libraries are loaded before any native
        // method such as RegistJavaToJni is called.
        System.loadLibrary("android_video");
        System.loadLibrary("android_voice");
        System.loadLibrary("bspatch");
        System.loadLibrary("TTNet");
    }

    public void mkdir(String strDir) {
        try {
            File file = new File(strDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a case-insensitive type to a directory: "faces", "files", "log" or "callback". The last
     * two also create the parent directory of their log file. Any other type returns an empty
     * string.
     */
    public String GetFilePath(String fileType) {
        String dirPath = "";
        if (fileType.equalsIgnoreCase("faces")) {

            dirPath = StoragePaths.facesDir;
        } else if (fileType.equalsIgnoreCase("files")) {

            dirPath = mContext.getFilesDir().getPath();
        } else if (fileType.equalsIgnoreCase("log")) {
            dirPath = StoragePaths.rootDir;

            File file = new File(StoragePaths.rootDir + "jni.log");

            File fileDir = file.getParentFile();
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
        } else if (fileType.equalsIgnoreCase("callback")) {
            dirPath = StoragePaths.rootDir;

            File file = new File(StoragePaths.rootDir + "callback.log");

            File fileDir = file.getParentFile();
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
        }
        return dirPath;
    }

    public String GetImSetupString(String domain, String name, String file) {
        String retString = "";
        Properties mySet = LoadConfig(mContext.getFilesDir().getPath() + "/" + file);
        if (null == mySet) {
            Log.d("[GetImSetupString]", "null==theProperties");
            return retString;
        }
        // Keys have the form "[domain]name", so domain "D" with name "N" looks up "[D]N"; an
        // absent key becomes an empty string.
        retString = (String) mySet.get("[" + domain + "]" + name);
        if (null == retString) {
            retString = "";
        }

        // For the four server address and port names, a non-null value from the cached login info
        // replaces the ini value.
        LoginInfo loginInfo = CacheDataHelper.getInstance().getLoginServerInfo();
        if (null != loginInfo) {
            if (name.equals("FLServerAddressTelecom")) {
                if (null != loginInfo.loginServerAddress && !retString.equals(loginInfo.loginServerAddress)) {
                    retString = loginInfo.loginServerAddress;
                }
            }

            if (name.equals("FLServerPortTelecom")) {
                if (null != loginInfo.loginServerPort && !retString.equals(loginInfo.loginServerPort)) {
                    retString = loginInfo.loginServerPort;
                }
            }

            if (name.equals("verifyAddressTelecom")) {
                if (null != loginInfo.verifyServerAddress && !retString.equals(loginInfo.verifyServerAddress)) {
                    retString = loginInfo.verifyServerAddress;
                }
            }

            if (name.equals("verifyPortTelecom")) {
                if (null != loginInfo.verifyServerPort && !retString.equals(loginInfo.verifyServerPort)) {
                    retString = loginInfo.verifyServerPort;
                }
            }
        }

        // Keeps only the text before the first colon, so "host:8000" gives "host"; an empty string
        // stays empty.
        String[] arrayInfo = retString.split(":");
        if (arrayInfo.length > 0) {
            retString = arrayInfo[0];
        }
        return retString;
    }

    public String GetTelephonyDeviceId() {

        // Returns an empty string, never null, when there is no telephony service or no device id.
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (null == tm) {
            return "";
        }

        String uid = tm.getDeviceId();
        if (null == uid) {
            return "";
        }

        return uid;
    }

    static int nCount = 0;

    /**
     * Each call opens the file in append mode, writes the timestamp, a tab and the text ending in
     * CRLF, then closes it; errors are printed and swallowed. Nothing is written while
     * MyApplication.running is false.
     */
    public static void LogToFile(String fileName, String logstring) {
        if (MyApplication.running == false) {
            return;
        }
        BufferedWriter osw = null;
        try {
            osw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName, true)));
            osw.write(new Timestamp(System.currentTimeMillis()).toString());
            osw.write("\t");
            osw.write(logstring);
            osw.write("\r\n");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (osw != null) {
                try {
                    osw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
