/*
 * Stand-in for libbspatch.so (binary patching for app updates). The Java code declares no
 * native methods for it; it only has to load.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    return JNI_VERSION_1_6;
}
