/*
 * Stand-in for libandroid_voice.so, the voice engine behind com.welvevia.tt.engine.VoiceEngine:
 * a device that accepts every call and plays no sound.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_welvevia_tt_engine_VoiceEngine_SendSignalToVoiceEngine(JNIEnv *env, jobject self)
{
}

JNIEXPORT void JNICALL Java_com_welvevia_tt_engine_VoiceEngine_InitVoiceSo(JNIEnv *env, jobject self)
{
}

JNIEXPORT void JNICALL Java_com_welvevia_tt_engine_VoiceEngine_StartVoiceEngine(JNIEnv *env, jobject self, jbyteArray ip, jint account, jint port, jint group)
{
}

JNIEXPORT void JNICALL Java_com_welvevia_tt_engine_VoiceEngine_StopVoiceEngine(JNIEnv *env, jobject self)
{
}
