/*
 * Stand-in for libandroid_video.so, the video decoder/renderer behind
 * com.welvevia.tt.engine.VideoEngine. Init succeeds (0) and no frames are ever delivered.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_welvevia_tt_engine_VideoEngine_Init(JNIEnv *env, jobject self, jstring ip, jshort port, jint userId)
{
    return 0;
}

JNIEXPORT void JNICALL Java_com_welvevia_tt_engine_VideoEngine_Uninit(JNIEnv *env, jobject self)
{
}

JNIEXPORT void JNICALL Java_com_welvevia_tt_engine_VideoEngine_RegistJavaClassToJni(JNIEnv *env, jobject self)
{
}
