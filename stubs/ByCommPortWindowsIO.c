/*
 * Stand-in for the printer's native Windows port drivers (ByCommPortWindowsParallelIO and
 * ByCommPortWindowsUSBIO) and for the printer itself: the port is a file, and the file with ".in"
 * added to its name holds what the printer sends back. Built once for each port class, named by
 * -DPORT_CLASS=ByCommPortWindowsParallel or -DPORT_CLASS=ByCommPortWindowsUSB.
 */
#include <jni.h>
#include <fcntl.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define JNI_NAME(cls, name)	Java_com_alratia_jpos192_comm_##cls##_##name
#define JNI_FUNCTION(cls, name)	JNI_NAME(cls, name)
#define PORT(name)	JNI_FUNCTION(PORT_CLASS, name)

/* the port file and its ".in" file, by port index */
typedef struct {
	FILE *out;
	FILE *in;
} Port;

static Port *ports;
static jint portCount;

static Port *portAt(jint index)
{
	return index >= 0 && index < portCount ? &ports[index] : NULL;
}

static void throwPortException(JNIEnv *env, const char *message)
{
	jclass cls = (*env)->FindClass(env, "com/alratia/jpos192/comm/BySharedPortException");
	jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;I)V");
	jobject ex = (*env)->NewObject(env, cls, init, (*env)->NewStringUTF(env, message), 1);
	(*env)->Throw(env, (jthrowable)ex);
}

JNIEXPORT jboolean JNICALL PORT(openPortJni)(JNIEnv *env, jobject port, jstring portName, jstring params)
{
	jint index = (*env)->CallIntMethod(env, port,
		(*env)->GetMethodID(env, (*env)->GetObjectClass(env, port), "getPortIndex", "()I"));
	const char *name = (*env)->GetStringUTFChars(env, portName, NULL);
	char *inName = malloc(strlen(name) + 4);
	strcat(strcpy(inName, name), ".in");
	/* the port file must exist: it is opened for appending, never created */
	int fd = open(name, O_WRONLY | O_APPEND);
	FILE *out = fd < 0 ? NULL : fdopen(fd, "ab");
	if (out == NULL) {
		throwPortException(env, "OpenError");
	} else {
		if (index >= portCount) {
			ports = realloc(ports, (index + 1) * sizeof(Port));
			memset(ports + portCount, 0, (index + 1 - portCount) * sizeof(Port));
			portCount = index + 1;
		}
		ports[index].out = out;
		ports[index].in = fopen(inName, "rb");
	}
	free(inName);
	(*env)->ReleaseStringUTFChars(env, portName, name);
	return out != NULL;
}

JNIEXPORT void JNICALL PORT(closePortJni)(JNIEnv *env, jobject port, jint index)
{
	Port *p = portAt(index);
	if (p != NULL && p->out != NULL) {
		fclose(p->out);
		p->out = NULL;
	}
	if (p != NULL && p->in != NULL) {
		fclose(p->in);
		p->in = NULL;
	}
}

JNIEXPORT jboolean JNICALL PORT(writeToPortJni)(JNIEnv *env, jobject port, jint index, jbyteArray buffer, jint start, jint size)
{
	Port *p = portAt(index);
	if (p == NULL || p->out == NULL) {
		return JNI_FALSE;
	}
	jbyte *bytes = malloc(size > 0 ? size : 1);
	(*env)->GetByteArrayRegion(env, buffer, start, size, bytes);
	jboolean written = !(*env)->ExceptionCheck(env)
		&& fwrite(bytes, 1, size, p->out) == (size_t)size && fflush(p->out) == 0;
	free(bytes);
	return written;
}

/* fills buffer from what the printer sent; the timeout is not waited for */
JNIEXPORT jboolean JNICALL PORT(readFromPortJni)(JNIEnv *env, jobject port, jint index, jbyteArray buffer, jint nTimeout)
{
	Port *p = portAt(index);
	if (p == NULL || p->in == NULL) {
		return JNI_FALSE;
	}
	jsize length = (*env)->GetArrayLength(env, buffer);
	jbyte *bytes = malloc(length > 0 ? length : 1);
	size_t got = fread(bytes, 1, length, p->in);
	(*env)->SetByteArrayRegion(env, buffer, 0, got, bytes);
	free(bytes);
	return got == (size_t)length;
}

/* the printer's 4-byte power status reply; gives how many bytes came */
JNIEXPORT jint JNICALL PORT(getPowerStatusJni)(JNIEnv *env, jobject port, jint index, jbyteArray pbuf)
{
	Port *p = portAt(index);
	jbyte reply[4];
	if (p == NULL || p->in == NULL) {
		return 0;
	}
	size_t got = fread(reply, 1, 4, p->in);
	(*env)->SetByteArrayRegion(env, pbuf, 0, got, reply);
	return got;
}
