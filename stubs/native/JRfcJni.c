/*
 * Stand-in for the native RFC library libJRfcJni.so (the real one can't be had): every native
 * method of the com.sap.rfc.jni classes but JServerFunc's nConstructTemplates and nCleanUp, which
 * have nothing to do, forwards to a static method of com.sap.rfc.jni.RfcLibrary in stubs/, which
 * does the work in-process. The headers come from "javac -h".
 */
#include <jni.h>

#include "com_sap_rfc_jni_JListener.h"
#include "com_sap_rfc_jni_JRfcConnection.h"
#include "com_sap_rfc_jni_JRfcHandleManager.h"
#include "com_sap_rfc_jni_JRfcModule.h"
#include "com_sap_rfc_jni_JRfcTable.h"
#include "com_sap_rfc_jni_JServerFunc.h"

#define LIBRARY "com/sap/rfc/jni/RfcLibrary"
#define CONNECTION "Lcom/sap/rfc/jni/JRfcConnection;"
#define MODULE "Lcom/sap/rfc/jni/JRfcModule;"
#define ROW "Lcom/sap/rfc/IRow;"
#define STRING "Ljava/lang/String;"

/* The method of RfcLibrary, or NULL with the Java exception pending. */
static jmethodID method(JNIEnv *env, jclass *library, const char *name, const char *signature)
{
    *library = (*env)->FindClass(env, LIBRARY);
    if (*library == NULL) {
        return NULL;
    }
    return (*env)->GetStaticMethodID(env, *library, name, signature);
}

#define FORWARD(type, name, signature, ...) \
    jclass library; \
    jmethodID id = method(env, &library, name, signature); \
    if (id == NULL) { \
        return 0; \
    } \
    return (*env)->CallStatic##type##Method(env, library, id, __VA_ARGS__)

#define FORWARD_VOID(name, signature, ...) \
    jclass library; \
    jmethodID id = method(env, &library, name, signature); \
    if (id != NULL) { \
        (*env)->CallStaticVoidMethod(env, library, id, __VA_ARGS__); \
    }

/* ---- com.sap.rfc.jni.JRfcConnection */

JNIEXPORT void JNICALL Java_com_sap_rfc_jni_JRfcConnection_nRfcOpen(JNIEnv *env, jobject self)
{
    FORWARD_VOID("open", "(" CONNECTION ")V", self);
}

JNIEXPORT void JNICALL Java_com_sap_rfc_jni_JRfcConnection_nRfcClose(JNIEnv *env, jobject self)
{
    FORWARD_VOID("close", "(" CONNECTION ")V", self);
}

JNIEXPORT void JNICALL Java_com_sap_rfc_jni_JRfcConnection_nRfcAbort(JNIEnv *env, jobject self, jstring text)
{
    FORWARD_VOID("close", "(" CONNECTION ")V", self);
}

/* ---- com.sap.rfc.jni.JRfcModule */

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JRfcModule_nCall(JNIEnv *env, jobject self)
{
    FORWARD(Int, "call", "(" MODULE ")I", self);
}

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JRfcModule_nCallReceive(JNIEnv *env, jobject self)
{
    FORWARD(Int, "callReceive", "(" MODULE ")I", self);
}

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JRfcModule_nReceive(JNIEnv *env, jobject self)
{
    FORWARD(Int, "receive", "(" MODULE ")I", self);
}

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JRfcModule_nListen(JNIEnv *env, jobject self)
{
    FORWARD(Int, "listen", "(" MODULE ")I", self);
}

JNIEXPORT jstring JNICALL Java_com_sap_rfc_jni_JRfcModule_nCreateTransID(JNIEnv *env, jobject self)
{
    FORWARD(Object, "createTransID", "(" MODULE ")" STRING, self);
}

JNIEXPORT void JNICALL Java_com_sap_rfc_jni_JRfcModule_nIndirectCall(JNIEnv *env, jobject self)
{
    FORWARD_VOID("indirectCall", "(" MODULE ")V", self);
}

/* ---- com.sap.rfc.jni.JRfcTable */

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JRfcTable_nNewTable(JNIEnv *env, jobject self, jstring name, jint length)
{
    FORWARD(Int, "newTable", "(" STRING "I)I", name, length);
}

JNIEXPORT void JNICALL Java_com_sap_rfc_jni_JRfcTable_nDeleteTable(JNIEnv *env, jobject self, jint table)
{
    FORWARD_VOID("deleteTable", "(I)V", table);
}

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JRfcTable_nGetRowCount(JNIEnv *env, jobject self, jint table)
{
    FORWARD(Int, "getRowCount", "(I)I", table);
}

JNIEXPORT jobject JNICALL Java_com_sap_rfc_jni_JRfcTable_nGetRow(JNIEnv *env, jobject self, jint table, jint index)
{
    FORWARD(Object, "getRow", "(Lcom/sap/rfc/ITable;II)" ROW, self, table, index);
}

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JRfcTable_nAppendRow(JNIEnv *env, jobject self, jint table, jobject row)
{
    FORWARD(Int, "appendRow", "(I" ROW ")I", table, row);
}

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JRfcTable_nInsertRow(JNIEnv *env, jobject self, jint table, jint index, jobject row)
{
    FORWARD(Int, "insertRow", "(II" ROW ")I", table, index, row);
}

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JRfcTable_nUpdateRow(JNIEnv *env, jobject self, jint table, jint index, jobject row)
{
    FORWARD(Int, "updateRow", "(II" ROW ")I", table, index, row);
}

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JRfcTable_nDeleteRow(JNIEnv *env, jobject self, jint table, jint index)
{
    FORWARD(Int, "deleteRow", "(II)I", table, index);
}

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JRfcTable_nDeleteAllRows(JNIEnv *env, jobject self, jint table)
{
    FORWARD(Int, "deleteAllRows", "(I)I", table);
}

/* ---- com.sap.rfc.jni.JRfcHandleManager */

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JRfcHandleManager_nInstallStructure(JNIEnv *env, jobject self, jobject info)
{
    FORWARD(Int, "installStructure", "(Lcom/sap/rfc/ComplexInfo;)I", info);
}

/* ---- com.sap.rfc.jni.JServerFunc */

JNIEXPORT void JNICALL Java_com_sap_rfc_jni_JServerFunc_nConstructTemplates(JNIEnv *env, jobject self, jstring name)
{
    /* The stand-in takes interfaces from its dictionary when a call comes; nothing to build. */
}

JNIEXPORT void JNICALL Java_com_sap_rfc_jni_JServerFunc_nCleanUp(JNIEnv *env, jobject self, jstring connectInfo)
{
    /* Nothing native is held for a server function. */
}

JNIEXPORT void JNICALL Java_com_sap_rfc_jni_JServerFunc_nInstallFunction(JNIEnv *env, jobject self, jstring name, jstring docu)
{
    FORWARD_VOID("installFunction", "(" STRING ")V", name);
}

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JServerFunc_nRaise(JNIEnv *env, jobject self, jint handle, jstring exception)
{
    FORWARD(Int, "raise", "(I" STRING "Z)I", handle, exception, JNI_FALSE);
}

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JServerFunc_nRaiseTables(JNIEnv *env, jobject self, jint handle, jint utility, jstring exception)
{
    FORWARD(Int, "raise", "(I" STRING "Z)I", handle, exception, JNI_TRUE);
}

/* ---- com.sap.rfc.jni.JListener */

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JListener_nAccept(JNIEnv *env, jobject self, jobjectArray args)
{
    FORWARD(Int, "accept", "([" STRING ")I", args);
}

JNIEXPORT jint JNICALL Java_com_sap_rfc_jni_JListener_nListen(JNIEnv *env, jobject self, jint handle)
{
    FORWARD(Int, "listen", "(I)I", handle);
}

JNIEXPORT void JNICALL Java_com_sap_rfc_jni_JListener_nDispatch(JNIEnv *env, jobject self, jint handle)
{
    FORWARD_VOID("dispatch", "(Lcom/sap/rfc/jni/JListener;I)V", self, handle);
}
