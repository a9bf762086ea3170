/*
 * Stand-in for the app's missing native library "lib" (ui.NativeBridge). It gives the cipher and
 * the keys of the dictionary files that this project made itself: AES, which needs no IV, and a
 * 16-byte key for each dictionary code, one for the word trie and one for the prefix trie.
 */
#include <jni.h>
#include <string.h>

#define KEY_LENGTH 16

static const unsigned char DICTIONARY_BASE[KEY_LENGTH] = {
    0x4e, 0x6f, 0x75, 0x6e, 0x63, 0x72, 0x61, 0x66, 0x74, 0x2d, 0x77, 0x6f, 0x72, 0x64, 0x73, 0x31
};
static const unsigned char PREFIXAL_BASE[KEY_LENGTH] = {
    0x4e, 0x6f, 0x75, 0x6e, 0x63, 0x72, 0x61, 0x66, 0x74, 0x2d, 0x70, 0x72, 0x65, 0x66, 0x78, 0x32
};

/* The base key with the dictionary code's bytes folded in, so each code has its own key. */
static jbyteArray make_key(JNIEnv *env, jstring code, const unsigned char *base)
{
    unsigned char key[KEY_LENGTH];
    const char *chars = (*env)->GetStringUTFChars(env, code, NULL);
    size_t length = strlen(chars);
    jbyteArray result;
    int i;

    memcpy(key, base, KEY_LENGTH);
    for (i = 0; i < KEY_LENGTH && length > 0; i++)
        key[i] ^= (unsigned char) chars[i % length];
    (*env)->ReleaseStringUTFChars(env, code, chars);

    result = (*env)->NewByteArray(env, KEY_LENGTH);
    (*env)->SetByteArrayRegion(env, result, 0, KEY_LENGTH, (const jbyte *) key);
    return result;
}

JNIEXPORT jbyteArray JNICALL
Java_com_solbebex_mikeherasimov_nouncraft_ui_NativeBridge_dictionaryKey(JNIEnv *env, jobject self, jstring code)
{
    return make_key(env, code, DICTIONARY_BASE);
}

JNIEXPORT jbyteArray JNICALL
Java_com_solbebex_mikeherasimov_nouncraft_ui_NativeBridge_prefixalKey(JNIEnv *env, jobject self, jstring code)
{
    return make_key(env, code, PREFIXAL_BASE);
}

JNIEXPORT jstring JNICALL
Java_com_solbebex_mikeherasimov_nouncraft_ui_NativeBridge_getAlgorithm(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, "AES");
}
