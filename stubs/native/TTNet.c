/*
 * Stand-in for libTTNet.so, the app's network library (room/IM server connection).
 * Regist keeps the JniHelper object; sendCmdFromJavaToCpp hands each JSON command to the Java
 * server stand-in standin.server.ServerStandIn.exchange(byte[]) and delivers every answer, in
 * order, through JniHelper.recvCmdFromCppToJava(byte[]) on the calling thread.
 * ConfigManager.RegistJavaToJni asks nothing: the server stand-in is reached in-process, so the
 * server addresses of imsetup.ini are not read, and no voice or video engine is started.
 */
#include <jni.h>

static jclass server;          /* standin/server/ServerStandIn, found with the app's class loader */
static jmethodID exchange;     /* static byte[][] exchange(byte[]) */
static jobject helper;         /* the registered JniHelper */
static jmethodID recv;         /* void recvCmdFromCppToJava(byte[]) */

static int check(JNIEnv *env)
{
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
        return 1;
    }
    return 0;
}

/* Runs in JNI_OnLoad or during a Java->native call, so FindClass uses the app's class loader. */
static void findServer(JNIEnv *env)
{
    jclass c = (*env)->FindClass(env, "standin/server/ServerStandIn");
    if (check(env) || c == NULL)
        return;
    exchange = (*env)->GetStaticMethodID(env, c, "exchange", "([B)[[B");
    if (check(env) || exchange == NULL)
        return;
    server = (*env)->NewGlobalRef(env, c);
    (*env)->DeleteLocalRef(env, c);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK)
        return JNI_ERR;
    findServer(env);
    return JNI_VERSION_1_6;
}

JNIEXPORT void JNICALL Java_com_welvevia_tt_bean_json_parser_JniHelper_Regist(JNIEnv *env, jobject self)
{
    jclass c = (*env)->GetObjectClass(env, self);
    recv = (*env)->GetMethodID(env, c, "recvCmdFromCppToJava", "([B)V");
    if (check(env) || recv == NULL)
        return;
    if (helper != NULL)
        (*env)->DeleteGlobalRef(env, helper);
    helper = (*env)->NewGlobalRef(env, self);
}

JNIEXPORT void JNICALL Java_com_welvevia_tt_bean_json_parser_JniHelper_sendCmdFromJavaToCpp___3B(JNIEnv *env, jclass cls, jbyteArray cmd)
{
    jobjectArray answers;
    jsize i, n;
    if (server == NULL)
        findServer(env);
    if (server == NULL || helper == NULL || cmd == NULL)
        return;
    answers = (jobjectArray) (*env)->CallStaticObjectMethod(env, server, exchange, cmd);
    if (check(env) || answers == NULL)
        return;
    n = (*env)->GetArrayLength(env, answers);
    for (i = 0; i < n; i++) {
        jobject a = (*env)->GetObjectArrayElement(env, answers, i);
        if (a != NULL) {
            (*env)->CallVoidMethod(env, helper, recv, a);
            check(env);
            (*env)->DeleteLocalRef(env, a);
        }
    }
    (*env)->DeleteLocalRef(env, answers);
}

JNIEXPORT void JNICALL Java_com_welvevia_tt_ui_manager_ConfigManager_RegistJavaToJni(JNIEnv *env, jobject self)
{
}
